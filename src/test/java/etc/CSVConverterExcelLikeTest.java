/*
 * Tests CSVConverterExcelLike: encoding then decoding an array gives it back, and decoding keeps
 * quoted commas, doubled quotes and newlines within one field.
 */
package etc;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class CSVConverterExcelLikeTest {

	@Test
	public void decodeIsTheInverseOfEncode() {
		CSVConverterExcelLike c = new CSVConverterExcelLike();
		String[] array = new String[]{"a", " b", "\"", "\"\"", "\n", "", "x, y", "a,b", "d"};
		assertArrayEquals(array, c.decode(c.encode(array)));
	}

	@Test
	public void decodeKeepsCommasAndNewlinesInsideQuotes() {
		CSVConverterExcelLike c = new CSVConverterExcelLike();
		// The trailing comma after the second field yields a third, empty field.
		assertArrayEquals(new String[]{"a,b", "say \"hi\"\nbye", ""},
				c.decode("\"a,b\",\"say \"\"hi\"\"\nbye\","));
	}
}
