package seltebex.piece2d;

import java.awt.Color;
import java.awt.Graphics2D;

import javax.swing.JFrame;

import seltebex.Strings;
import seltebex.TinyWorldView;

/*
 * Piece2D represents the object draw onto Java2D
 *
 * It is used most often to draw the contents of the
 * Paper.
 */
public interface Piece2D{
	/**
	 * Piece2DList.setAllUniqueName sets this to the piece's list index as a string ("0", "1",
	 * ...), so keys change whenever z-order changes.
	 */
	public void setUniqueKey(String key);
	public void destroyViewRect();
	public void destroyViewRectIfNeed();
	public boolean isViewRebuilded();
	/**
	 * Takes scaled (view) coordinates. Piece2DList uses it for hit testing and takes the first
	 * piece that returns true.
	 */
	public boolean containForViewRect(double scaled_x, double scaled_y);

	public boolean resizeable();
	public boolean isSelected();
	public void setSelected(boolean f);

	/**
	 * drawScale is the paper's current scale. World geometry is mapped to the view through
	 * worldView.
	 */
	public void draw(java.awt.Graphics2D g, TinyWorldView worldView,double drawScale);

	public void resetViewRect(Graphics2D g, TinyWorldView worldView, double drawScale);

	//--------------------------
	// Set Get Geometryr properties
	//--------------------------
	/**
	 * Returns x position of Piece
	 * @return x of rect
	 */
	public double getWorldX() ;

	/** Set x position. */
	public void setWorldX(double value);

	/**
	 * Returns y position of Piece
	 * @return y of rect
	 */
	public double getWorldY() ;

	/** Set y position. */
	public void setWorldY(double value);

	/**
	 * Returns width of Piece
	 * @return width of Piece
	 */
	public double getWorldWidth() ;

	/** Set width of Piece */
	public void setWorldWidth(double value);

	/**
	 * Returns height of Piece
	 * @return height of rect
	 */
	public double getWorldHeight() ;

	/** Set height of Piece */
	public void setWorldHeight(double value);

	//--------------------------
	//rect on display
	//--------------------------
	public double getViewX();
	public double getViewY();
	public double getViewWidth() ;
	public double getViewHeight() ;

	/**
	 * Edge midpoints, corners and the center of the view rect, in view coordinates.
	 */
	public double getViewTopX();
	public double getViewTopY();
	public double getViewBottomX();
	public double getViewBottomY();
	public double getViewLeftX();
	public double getViewLeftY();
	public double getViewRightX();
	public double getViewRightY();
	public double getViewCenterX();
	public double getViewCenterY();

	//--------------------------
	//operation
	//--------------------------
	public void trans(double tx, double ty);
	/**
	 * addW and addH are passed through unchanged from Piece2DList.addSizeSelectedPieces.
	 */
	public void addSize(double addX,double addY, double addW,double addH);

	//--------------------------
	//color
	//--------------------------
	/** Set the front color of Piece */
	public void setFrontColor(Color value);
	/** Returns the front color of Piece */
	public Color getFrontColor();

	/** Set the back color of Piece */
	public void setBackColor(Color value);
	/** Returns the back color of Piece */
	public Color getBackColor();

	/** Set the text color of Piece */
	public void setTextColor(Color value);
	/** Returns the text color of Piece */
	public Color getTextColor();

	// Linking
	public void setSatelliteBridge(SatelliteBridge value);
  public boolean hasSatelliteBridge();

	//--------------------------
	//dialog
	//--------------------------
	public void showEditDialog(JFrame parent);

	//--------------------------
	//Load
	//--------------------------
	public Strings getLoaderData(String workingDir);
  
}
