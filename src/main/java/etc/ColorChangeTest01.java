/*
 * Tints an image toward white per channel: copy writes each source pixel to the target with red,
 * green and blue moved toward 255 by their own rates and alpha copied as is; cloneBufferedImage
 * makes a blank ARGB target of equal size.
 */
package etc;

import java.awt.image.BufferedImage;
import java.awt.image.WritableRaster;

public class ColorChangeTest01 {

	/**
	 * _imageを src と同じ大きさのそのままのバッファとする。色は変換しない
	 * @param src
	 * @return
	 */
	public static BufferedImage cloneBufferedImage(BufferedImage src) {
		return new BufferedImage(src.getWidth(), src.getHeight(), BufferedImage.TYPE_INT_ARGB);
	}
	
	public static void copy(BufferedImage src, BufferedImage target, double r, double g, double b) {
		
		double[] d = new double[4];
		WritableRaster srcWR = src.getRaster();
		WritableRaster tgtWR = target.getRaster();

		for (int y = 0; y < src.getHeight(); y++) {
			for (int x = 0; x < src.getWidth(); x++) {
				//holizontal scan
				double[] dd = srcWR.getPixel(x, y, (double[])null);
				d[0] = cnv(dd[0], r);
				d[1] = cnv(dd[1], g);
				d[2] = cnv(dd[2], b);
				d[3] = dd[3];
				tgtWR.setPixel(x, y, d);
			}
		}
	}
	//Rate 0 - 1
	private static double cnv(double color, double rate) {
		// Example: color 100 and rate 0.5 give 255 - 155 * 0.5 = 177.5, while rate 0 gives 255.
		double s = (-color + 255);
		s *= rate;
		return 255 - s;
	}
}
