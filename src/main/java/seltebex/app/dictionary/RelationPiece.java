package seltebex.app.dictionary;

import seltebex.Strings;
import seltebex.TinyStrings;
import seltebex.piece2d.piece.LabelPiece;
import seltebex.piece2d.piece.SimpleSatelliteBridge;

public class RelationPiece extends LabelPiece{
	
	private ItemPiece _itemPiece;
	
	public RelationPiece(ItemPiece itemPiece, String relationName) {
		_itemPiece = itemPiece;
		setText(relationName);
		setDrawRect(false);
		// Follows itemPiece at offset (0, 15), the opposite side to ItemTypePiece's (0, -15).
		setSatelliteBridge(new SimpleSatelliteBridge(itemPiece, this, 0.0d, 15.0d));
	}

	public ItemPiece getItemrPiece() {
		return _itemPiece;
	}
	
	public String getRelationName() {
		return getText();
	}

	/**
	 * "Class=RelationPiece" has no piece loader, so the list load skips it; the loader of its
	 * ItemRelationPiece builds it again on its item.
	 */
	public Strings getLoaderData(String dir) {
		Strings ret = new TinyStrings();
		ret.add("Class=RelationPiece," + getDefaultLoaderData());
		return ret;
	}
}
