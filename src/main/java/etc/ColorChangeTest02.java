/*
 * Copies a source image into a target pixel by pixel, keeping red, green and blue and setting
 * alpha to 255 minus red, so red 0 is opaque and red 255 fully transparent; cloneBufferedImage
 * makes a blank ARGB target of the source's size.
 */
package etc;

import java.awt.image.BufferedImage;
import java.awt.image.WritableRaster;

public class ColorChangeTest02 {

	/**
	 * _imageを src と同じ大きさのそのままのバッファとする。色は変換しない
	 * @param src
	 * @return
	 */
	public static BufferedImage cloneBufferedImage(BufferedImage src) {
		return new BufferedImage(src.getWidth(), src.getHeight(), BufferedImage.TYPE_INT_ARGB);
	}
	
	public static void copy(BufferedImage src, BufferedImage target) {
		
		double[] d = new double[4];
		WritableRaster srcWR = src.getRaster();
		WritableRaster tgtWR = target.getRaster();

		for (int y = 0; y < src.getHeight(); y++) {
			for (int x = 0; x < src.getWidth(); x++) {
				//holizontal scan
				double[] dd = srcWR.getPixel(x, y, (double[])null);
				d[0] = dd[0];
				d[1] = dd[1];
				d[2] = dd[2];
				d[3] = -dd[0] + 255;//alpha from the inverted red channel
				tgtWR.setPixel(x, y, d);
			}
		}
	}
}
