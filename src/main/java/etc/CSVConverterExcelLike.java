package etc;

import java.util.ArrayList;
import java.util.List;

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
			boolean hasComma = data[i].indexOf(",") >= 0;
			
			// Every quote is doubled, e.g. a"b becomes a""b. A field with a quote, space,
			// newline or comma is then wrapped in quotes.
			String s = data[i].replaceAll("\\\"", "\"\"");
			if (hasDQ || hasSpace || hasN || hasComma) {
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
	
	/**
	 * Inverse of encode: a quote opens and closes a quoted field, a doubled quote inside it is one
	 * quote, and commas and newlines inside it are kept.
	 */
	public String[] decode(String line) {
		List list = new ArrayList();
		StringBuffer sb = new StringBuffer();
		boolean inQuot = false;
		for (int i = 0; i < line.length(); i++) {
			char c = line.charAt(i);
			if (inQuot && c == '"' && i + 1 < line.length() && line.charAt(i + 1) == '"') {
				sb.append(c);
				i++;
			} else if (c == '"') {
				inQuot = !inQuot;
			} else if (c == ',' && !inQuot) {
				list.add(sb.toString());
				sb = new StringBuffer();
			} else {
				sb.append(c);
			}
		}
		list.add(sb.toString());
		return (String[]) list.toArray(new String[0]);
	}
}
