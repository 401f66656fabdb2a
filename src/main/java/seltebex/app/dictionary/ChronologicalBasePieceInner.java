/*
 * Pieces placed in a ChronologicalBasePiece, which sets itself as their base and resets their
 * preferred width before each rebuild.
 */
package seltebex.app.dictionary;

import java.awt.Graphics2D;

import seltebex.TinyWorldView;
import seltebex.piece2d.Piece2D;

public interface ChronologicalBasePieceInner extends Piece2D {
	
	void setBasePiece(ChronologicalBasePiece basePiece);
	
	void resetPreferredWidth(Graphics2D g2, TinyWorldView tinyView, double scale);
	
	double getPreferredWidth();
}
