/*
 * Converts between a row of field strings and one CSV text line.
 */
package etc;

public interface CSVConverter {
	public String encode(String[] data);
	public String[] decode(String line);
}
