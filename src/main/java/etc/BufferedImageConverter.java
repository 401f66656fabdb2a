/*
 * Holds one ARGB image: cloneBufferedImage makes a blank one of the source's size, copying no
 * pixels, and getImage returns null before that call.
 */
package etc;

import java.awt.image.BufferedImage;

public class BufferedImageConverter {

	BufferedImage _image;

	/**
	 * _imageを src と同じ大きさのそのままのバッファとする。色は変換しない
	 * @param src
	 */
	public void cloneBufferedImage(BufferedImage src) {
		_image = new BufferedImage(src.getWidth(), src.getHeight(), BufferedImage.TYPE_INT_ARGB);
	}
	
	public BufferedImage getImage() {
		return _image;
	}
	
}
