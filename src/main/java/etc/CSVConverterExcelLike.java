package etc;

public class CSVConverterExcelLike implements CSVConverter {
	public static final String D_QUOT = "\""; 
	public static void main(String[] args) {
		String[] array = new String[]{"a", " b", "\"", "\"\"", "\n", "d"};
		
		CSVConverterExcelLike c = new CSVConverterExcelLike();
		System.out.println(c.encode(array));
	}
	
	public String encode(String[] data) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < data.length; i++) {
			boolean hasDQ = data[i].indexOf("\"") >= 0;
			boolean hasSpace = data[i].indexOf(" ") >= 0;
			boolean hasN =    data[i].indexOf("\n") >= 0;
			
			// Every quote is doubled, e.g. a"b becomes a""b. A field with a quote, space or
			// newline is then wrapped in quotes.
			String s = data[i].replaceAll("\\\"", "\"\"");
			if (hasDQ || hasSpace || hasN) {
				sb.append("\"" + s + "\"");
			} else {
				sb.append(s);
			}
			
			// No comma after the last field.
			if (i < data.length - 1) {
				sb.append(",");
			}
		}
		return sb.toString();
	}
	
	public String[] decode(String line) {
		return null;
	}
}
