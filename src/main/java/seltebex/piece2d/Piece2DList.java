/*
 * Holds the pieces in a list where add inserts at index 0, so the newest piece comes first. Hit
 * testing scans from index 0 and so finds newer pieces before older ones that overlap them.
 * Operations on the selection walk the whole list, and the z-order commands take the selected
 * pieces out and put them back at one end. Saving writes a header with the count followed by each
 * piece's records; loading reads them back through a TinyLoaderList and picks the piece type by
 * class name.
 */
package seltebex.piece2d;

import java.util.ArrayList;
import java.util.List;

import seltebex.Strings;
import seltebex.TinyLoader;
import seltebex.TinyLoaderList;
import seltebex.TinyStrings;
import seltebex.piece2d.piece.LabelPiece;
import seltebex.piece2d.piece.TextPiece;

/**
 * Piece2D collection.
 *
 */
public class Piece2DList{
	/**
	 * The simple class name, such as "Piece2DList", written as the Class= value of the header
	 * line.
	 */
	public static String LOADER_NAME = Piece2DList.class.getName().substring(Piece2DList.class.getName().lastIndexOf(".") + 1);

	//--------------------------
	// Fields
	//--------------------------
	/** The inner list. */
	private List _list = new ArrayList();

	//--------------------------
	// Methods
	//--------------------------
	public void setAllUniqueName(){
		// Keys become the index strings "0", "1" and so on, so the saved keys follow the current
		// list order.
		for(int i = 0;i < this._list.size();i++){
			Piece2D o = this.get(i);
      o.setUniqueKey(String.valueOf(i));
		}
	}

	public int size(){ return this._list.size(); }

	public Piece2D get(int i){ return (Piece2D)this._list.get(i); }

	public void add(Piece2D p){ 
    this._list.add(0,p);
  }
  
  /**
   * Matches by identity (==), not equals, and returns -1 when the piece is absent.
   */
  public int getIndex(Piece2D piece2D){
    for(int i = 0;i < this._list.size();i++){
      Piece2D o = this.get(i);
      if(o == piece2D){
        return i; 
      }
    }
    return -1;
  }

	/** Removes the element at the index. */
	public void remove(int i){
		this._list.remove(i);
	}

	public void remove(Piece2D p){
		int i = this.getIndex(p);
		// Removing a piece that is not in the list does nothing.
		if(i == -1){ return; }
		this.remove(i);
	}

	public void resetViweRect(){
		for(int i = 0;i < this._list.size();i++){
			Piece2D p = this.get(i);
			p.destroyViewRect();
		}
	}
	/**
	 * 対象の要素を保持するrectを取得する
	 * @return 要素が見つからなければ-1
	 */
	public int seekContainsIndexForScaled(double scaledX,double scaledY){
		for(int i = 0;i < this._list.size();i++){
			Piece2D p = this.get(i);
			if(p.containForViewRect(scaledX,scaledY)){ return i; }
		}
		return -1;
	}

	public void transSelectedPieces(double tx,double ty){
		for(int i = 0;i < this._list.size();i++){
			Piece2D p = this.get(i);
			if(!p.isSelected()){ continue; }
			p.trans(tx,ty);
		}
	}

	public void addSizeSelectedPieces(double addX,double addY,double addW,double addH){
		for(int i = 0;i < this._list.size();i++){
			Piece2D p = this.get(i);
			if(!p.isSelected()){ continue; }
			p.addSize(addX,addY,addW,addH);
		}
	}

	public void setAllSelectedFlag(boolean f){
		for(int i = 0;i < this._list.size();i++){
			Piece2D p = this.get(i);
			p.setSelected(f);
		}
	}

  /**
   * getSelectedPiecies returns the selection reversed, and each piece is then put back at index 0,
   * so the selected pieces keep their relative order. Example: A,B,C with A and C selected gives
   * C,A; after the moves the list is A,C,B.
   */
  public void moveFirstSelectedPieciesZOrder(){
  	Piece2DList list = this.getSelectedPiecies();
  	for(int i = 0;i < list.size();i++){
  		Piece2D p = list.get(i);
  		this.remove(p);
  		this._list.add(0,p);
  	}
  }
  
  /**
   * The same reversed selection is appended to the end. Example: A,B,C with A and C selected gives
   * B,C,A.
   */
  public void moveLastSelectedPieciesZOrder(){
  	Piece2DList list = this.getSelectedPiecies();
  	for(int i = 0;i < list.size();i++){
  		Piece2D p = list.get(i);
  		this.remove(p);
  		this._list.add(p);
  	}
  }
	/**
	 * Because add inserts at index 0, the result is in the opposite order to this list.
	 */
	private Piece2DList getSelectedPiecies(){
		Piece2DList list = new Piece2DList();
		for(int i = 0;i < this._list.size();i++){
			Piece2D p = this.get(i);
			if(p.isSelected()){
				list.add(p);
			}
		}
		return list;
	}
	
	//--------------------------
	//Loader
	//--------------------------
	public Strings getLoaderData(String workingDir){
		// Header "Class=Piece2DList,size=N," followed by each piece's own lines, from the last
		// (bottom) piece to the first, so that load, adding each at index 0, keeps the order.
		String line = "Class=" + Piece2DList.LOADER_NAME
		 		+ "," + "size" + "=" + this.size() + ",";
		
		Strings rtn = new TinyStrings();
		rtn.add(line);
		for(int i = this.size() - 1;-1 < i;i--){
			rtn.addAll(this.get(i).getLoaderData(workingDir));
		}
		return rtn;
	}

  /**
   * Each piece is added at index 0, so the records, written bottom first, give the saved order.
   */
  public static Piece2DList load(TinyLoaderList lines){
    // The first record is the header, and its size field says how many piece records follow.
    TinyLoader currentLoader = lines.moveNextAndGet();
    Piece2DList plist = new Piece2DList();
    int count = currentLoader.getInt("size");
    for(int i = 0;i < count;i++){
			TinyLoader loader = lines.moveNextAndGet();
      // The next record is only looked at to learn the class type; stepping back lets the piece's
      // own load start from that record.
      lines.back(); //loadでロケーションを戻して呼び出す
			Piece2D p = Piece2DList.load(loader,lines);
			// For an unknown type the loader moves past one line and goes on, and that record
			// still counts toward size.
			if(p == null){ lines.moveNextAndGetString(); continue; }
			plist.add(p);
		}
		return plist;
  }

	/**
	 * Only TextPiece and LabelPiece are recognized. Any other class type yields null, and the list
	 * load skips its line.
	 */
	public static Piece2D load(TinyLoader currentPieceLoader,TinyLoaderList list){
		if(currentPieceLoader.getClassType().equals(TextPiece.LOADER_NAME)){
			return TextPiece.load(list);
    }
		if(currentPieceLoader.getClassType().equals(LabelPiece.LOADER_NAME)){
			return LabelPiece.load(list);
    }
    return null;
	}
}
