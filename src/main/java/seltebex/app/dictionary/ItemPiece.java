/*
 * A label piece that shows one dictionary item name on a white background. It writes itself as a
 * single loader line tagged with its simple class name, and loadItemPiece rebuilds it from the
 * next loader, using the saved "label" as the item name.
 */
package seltebex.app.dictionary;

import java.awt.Color;

import seltebex.Strings;
import seltebex.TinyLoader;
import seltebex.TinyLoaderList;
import seltebex.TinyStrings;
import seltebex.piece2d.piece.AbstractRectPiece;
import seltebex.piece2d.piece.LabelPiece;

/**
 * 項目を表示する。
 * 
 *  
 */
public class ItemPiece extends LabelPiece{

	/**
	 * Takes the text after the last dot of the class name, so this is "ItemPiece". It is the tag
	 * written as Class= on save.
	 */
	public static String LOADER_NAME = ItemPiece.class.getName().substring(ItemPiece.class.getName().lastIndexOf(".")+1);

	private String _itemName;

	public ItemPiece(String itemName) {
		super();
				
		_itemName = itemName;
		
		this.setText(_itemName);
		this.setBackColor(Color.WHITE);
	}

	/** 項目名を取得する。*/
	public String getItemName(){
		return _itemName;
	}

	/**
	 * Produces one line, "Class=ItemPiece," followed by the inherited default loader data.
	 */
	public Strings getLoaderData(String dir){
		String s = "Class="+LOADER_NAME+","+this.getDefaultLoaderData();
		Strings ret = new TinyStrings();
		ret.add(s);
		return ret;
	}
	/** ロード */
	public static ItemPiece loadItemPiece(TinyLoaderList list)
	{
		// Advances the list by one entry, so pieces must be loaded in the same order they were
		// saved.
		TinyLoader loader = list.moveNextAndGet();
		String name = loader.get("label");

		ItemPiece rect = new ItemPiece(name);

		// The rectangle data is applied after construction, so the saved geometry and other saved
		// settings replace the constructor's defaults.
		AbstractRectPiece.load(rect,loader);
		// The saved color is a packed int turned back into a Color.
		rect.setTextColor(new Color(loader.getInt("textColor")));
		
		return rect;
	}


	
}
