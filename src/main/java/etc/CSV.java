/*
 * Splits one comma-separated line into fields with decord, where a field that starts with a double
 * quote runs to the next quote-comma pair and keeps its quotes; main prints the fields of a sample
 * line.
 */
package etc;

import java.util.ArrayList;
import java.util.List;

public class CSV {

	static final String COMMA = ",";
	static final String D_QUOT = "\""; 
	
	public static void main(String[] args) {
		List list = new ArrayList();
		String[] array = new String[0];
		
		CSV csv = new CSV();
		csv.decord("a,\"\",\",\",  d,", list);
		String[] cvs = (String[])list.toArray(array);
		System.out.println("start");
		for (int i = 0; i < list.size(); i++) {
			System.out.println("[" + i + "][" + list.get(i) + "]");
		}
		System.out.println(cvs.length);
		System.out.println("end");
	}
	/**
	 * main's line yields five fields: a, the two-quote field, the quoted comma with its quotes,
	 * two spaces then d, and an empty field after the trailing comma. Empty input adds nothing.
	 */
	private void decord(String s, List list) {
		int index = 0;
		while (index < s.length()) {
			if (s.substring(index, index+1).equals(D_QUOT)) {
				int nextDQ = s.indexOf("\",", index+1);
				if (nextDQ < 0) {//if no tail, end.
					list.add(s.substring(index));
					return;
				}
				list.add(s.substring(index, nextDQ + 1));
				index = nextDQ + 2;
				if (s.length() <= index) {//end.
					list.add(s.substring(index));
					return;
				}
			} else {
				int comma = s.indexOf(COMMA, index);
				if (comma < 0) {//end.
					list.add(s.substring(index));
					return;
				}
				list.add(s.substring(index, comma));
				index = comma + 1;
				if (s.length() <= index) {//end.
					list.add(s.substring(index));
					return;
				}
			}
		}
	}
}
