/*
 * Shows a type name as an unframed label that follows its ItemPiece through a satellite bridge at
 * offset (0, -15), where RelationPiece uses (0, 15).
 */
package seltebex.app.dictionary;

import seltebex.piece2d.piece.LabelPiece;
import seltebex.piece2d.piece.SimpleSatelliteBridge;

public class ItemTypePiece extends LabelPiece{
	
	private ItemPiece _targetPiece;
	
	public ItemTypePiece(ItemPiece targetPiece, String typeName) {
		_targetPiece = targetPiece;
		setText(typeName);
		setDrawRect(false);
		setSatelliteBridge(new SimpleSatelliteBridge(targetPiece, this, 0.0d, -15.0d));
	}

	public ItemPiece getTargetPiece() {
		return _targetPiece;
	}
	
	public String getAnotherItemName() {
		return getText();
	}
}
