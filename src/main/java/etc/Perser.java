/*
 * Splits a parameter string into tokens separated by spaces, where a token in double quotes may
 * hold spaces and is returned without its quotes; main prints the tokens of a sample.
 */
package etc;

import seltebex.Strings;
import seltebex.TinyStrings;

public class Perser {
	public static final String D_QUOT = "\""; 
	public static final String SPACE = " "; 
	public static final String DQ_SPACE = "\" "; 

	public static void main(String[] args) {
		Perser p = new Perser();
		Strings ret = p.decode("\"b\" s");
		System.out.println("start");
		System.out.println(ret.flat());
		System.out.println("end");
	}
	
	/**
	 * For main's input, the quote-space at 2 gives token b, then s remains with no space and ends
	 * the loop. A quoted last token with no closing quote throws.
	 */
	private Strings decode(String param) {
		int index = 0;
		Strings ret = new TinyStrings();
		param = param.trim();
		while (param.length() > 0) {
			if (param.charAt(0) == '\"') {
				int dquot = param.indexOf(DQ_SPACE, index);
				
				if (dquot >= 0) {
					System.out.println("dquot=" + dquot);
					ret.add(param.substring(1, dquot));
					param = param.substring(dquot + 1).trim();
					
				} else {
					if (param.charAt(param.length() - 1) != '\"') {
						throw new IllegalArgumentException("\"pers err." );
					} else {
						ret.add(param.substring(1, param.length()-1));
						break;
					}
				}
			} else {
				int space = param.indexOf(SPACE, index);
				if (space >= 0) {
					ret.add(param.substring(0, space).trim());
					param = param.substring(space + 1).trim();
				} else {
					ret.add(param);
					break;
				}
			}
		}
		return ret;
	}
}
