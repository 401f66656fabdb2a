/*
 * List of text lines that can draw itself at a zoom factor and round-trip through the loader
 * format. That format is one comma-separated header line holding the class name, text size, colour
 * and line count, followed by the lines themselves.
 */
package seltebex.piece2d;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;

import seltebex.Strings;
import seltebex.TinyLoader;
import seltebex.TinyLoaderList;
import seltebex.TinyStrings;

public class DrawableStrings extends TinyStrings {
    /**
     * Simple class name, taken after the last dot of the full name and written as the Class entry
     * of the header.
     */
    public static String LOADER_NAME = DrawableStrings.class.getName().substring(
		DrawableStrings.class.getName().lastIndexOf(".") + 1);

	private int _textSize = 10;
	public Color color = Color.BLACK;
	public Font font;//描画時のみに利用され、描画時に生成

/**
 * テキストサイズ取得.
 */
public int getFontSize(){
	return _textSize;
}

/**
 * Graphics2D上への描画.
 */
public void draw(Graphics2D g2d, double zoom, double startX, double startY ){

	// Example: size 10 at zoom 1.25 gives 12.5, which the cast makes a 12-point font. Baselines
	// step by the unrounded 12.5, so they fall at startY+12.5 and startY+25, each truncated to an
	// int.
	double w_fontsize = _textSize * zoom;

	if( font == null ) font = new Font(g2d.getFont().getName(), g2d.getFont().getStyle(),  (int)w_fontsize);
	g2d.setFont(font);
	g2d.setColor(color);
	int x = (int)startX;
	int y;
	for(int i=0; i < size(); i++){
		y = (int)(startY + (w_fontsize*(i+1)));
		g2d.drawString(getString(i), x, y);
	}
}

	public Strings getLoaderData() {
		String w_define =
			new StringBuffer()
				.append("Class=")
				.append(LOADER_NAME)
				.append(",")
				.append("textSize").append("=").append(_textSize)
				.append(",")
				.append("color").append("=").append( color.getRGB() )
				.append(",")
				.append("lineCount").append("=").append( size() )
				.append(",")
				.toString();

		Strings result = new TinyStrings();
		result.add(w_define);

		result.addAll(this);

		return result;

	}
	
	public static DrawableStrings load(TinyLoaderList pcArrayList) {
		TinyLoader w_Def = pcArrayList.moveNextAndGet();

		DrawableStrings result = new DrawableStrings();
		result._textSize = w_Def.getInt("textSize");
		result.color = new Color(w_Def.getInt("color"));
		// lineCount says how many of the following loader lines belong to this object, so
		// getLoaderData and this reader must keep the header-then-lines order.
		int w_count = w_Def.getInt("lineCount");

		for(int i=0; i < w_count; i++){		
			result.add(pcArrayList.moveNextAndGetString());
		}


		return result;
	}

	
}
