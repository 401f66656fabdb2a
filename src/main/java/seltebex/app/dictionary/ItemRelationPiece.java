/*
 * Draws a line between two RelationPiece labels and ties it to a relation string, so the line can
 * be saved as one comma-separated record and rebuilt from it. getLoaderData writes the two item
 * names and the relation. loadItemRelationPiece reads the same keys back, splits the relation at
 * the bridge marker and asks the DictionaryPaper for the RelationPiece at each end.
 */
package seltebex.app.dictionary;

import seltebex.Strings;
import seltebex.TinyLoader;
import seltebex.TinyLoaderList;
import seltebex.TinyStrings;
import seltebex.dictionary.TinyDictionaryItemRelation;
import seltebex.piece2d.piece.SimpleLinePiece;

public class ItemRelationPiece extends SimpleLinePiece{
	
	/**
	 * Simple class name, the text after the last dot, written as the Class= tag of each saved
	 * record.
	 */
	public static String LOADER_NAME = ItemRelationPiece.class.getName().
		substring(ItemRelationPiece.class.getName().lastIndexOf(".") + 1);
	
	private String _relation;
		
	public ItemRelationPiece(RelationPiece from, RelationPiece to, String relation) {
		super(from,to);
		_relation = relation;
	}
	
	public RelationPiece getFromPiece() {
		return (RelationPiece) getFrom();
	}
	
	public RelationPiece getToPiece() {
		return (RelationPiece) getTo();
	}
	
	public String getFromName() {
		return getFromPiece().getItemrPiece().getItemName();
	}
	
	public String getToName() {
		return getToPiece().getItemrPiece().getItemName();
	}

	/**
	 * True only when both item names and the relation string match exactly; a line with from and
	 * to swapped does not match.
	 */
	public boolean is(String nameA, String nameB, String relationTypeName) {
		if(getFromName().equals(nameA) && getToName().equals(nameB) &&
				_relation.equals(relationTypeName)) return true;
		return false;
	}

	public Strings getLoaderData(String dir) {
		// Every field, the last included, ends with a comma, e.g.
		// "Class=ItemRelationPiece,from=A,to=B,relationName=r,"; commas in the names are escaped.
		String data = 
			new StringBuffer("Class=").append(LOADER_NAME).append(",")
				.append("from").append("=").append(TinyLoader.escape(getFromName())).append(",")
				.append("to").append("=").append(TinyLoader.escape(getToName())).append(",")
				.append("relationName").append("=").append(TinyLoader.escape(_relation)).append(",")
			.toString();
		Strings result = new TinyStrings();
		result.add(data);
		return result;
	}
	
	/**
	 * relationName is "leftType..rightType", the texts of the two RelationPieces the line joins.
	 */
	public static ItemRelationPiece loadItemRelationPiece(
		TinyLoaderList list, DictionaryPaper dPaper) {
		// Reads the next record in the list, whose keys must be the ones getLoaderData writes:
		// from, to and relationName.
		TinyLoader loader = list.moveNextAndGet();
		String relation = loader.get("relationName");
		// If the bridge is absent, index is -1 and the substring call below throws
		// StringIndexOutOfBoundsException. Otherwise the text left of the bridge names the from
		// label, the text right of it names the to label, and the whole string stays the line's
		// relation.
		int index = relation.indexOf(TinyDictionaryItemRelation.RELATION_BRIDGE);
		return new ItemRelationPiece(
			dPaper.loadRelationPiece(loader.get("from"), relation.substring(0, index)),
			dPaper.loadRelationPiece(loader.get("to"),
				relation.substring(index + TinyDictionaryItemRelation.RELATION_BRIDGE.length())),
			relation);
	}	
}
