package seltebex.piece2d.piece;

import java.util.ArrayList;
import java.util.List;

/**
 * DrawPointのリスト。
 * 
 *　－＜TIP＞－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－
 *　－
 *　－　＜p＞
 *　－　　クリック＆ドラッグでＤｒａｗＰｉｅｃｅを描画する場合は座標の連続的操作が必要になる為、
 *　－　　それをまとめておくための機能を提供しています。
 *　－　　＜/p＞
 *　－　
 *　－　＜p＞
 *　－　　ＤｒａｗＰｉｅｃｅは基本的にＣＡＤ的なベクター塗画像描画を行うための
 *　－　　ＰｉｅｃｅのＩｍｐｌｅｍｅｎｔｔｅｒです。
 *　－　　＜/p＞
 *　－　
 *　－　＜p＞
 *　－　　その＜b＞ＣＡＤ機能の使用用途としては簡単な作図＜/b＞を想定しています。
 *　－　　＜/p＞
 *　－　
 *　＜/TIP＞－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－
 *　
 */
public class DrawPointList {
	
	/**
	 * The list is raw and get casts to DrawPoint, so only DrawPoint values may be stored.
	 */
	private List _list = new ArrayList();
	
	/**
	 * リストに登録されている要素の数を返します。
	 * @return　リストに登録されている要素の数。
	 */
	public int size() {
		return _list.size();
	}
	
	/**
	 * 指定されたindexのＤｒａｗＰｏｉｎｔを返します。
	 * @param index index。
	 * @return ＤｒａｗＰｏｉｎｔ
	 */
	public DrawPoint get(int index) {
		return (DrawPoint)_list.get(index);
	}
	
	/**
	 * 指定されたＤｒａｗＰｏｉｎｔをリストに追加します。
	 * @param drawPoint 指定されたＤｒａｗＰｏｉｎｔ
	 * @return 追加されたらtrue、追加されなかったらfalse。
	 */
	public boolean add(DrawPoint drawPoint) {
		return _list.add(drawPoint);
	}
	
	/**
	 * Matching uses identity (==), not equals. The first match is returned, or -1 if none.
	 */
	public int getIndex(DrawPoint drawPoint) {
		for(int i=0;i<_list.size();i++) {
			DrawPoint o = this.get(i);
			if(o==drawPoint) {
				return i;
			}
		}
		return -1;
	}
	
	public void remove(int index) {
		_list.remove(index);
	}

	public void remove(DrawPoint drawPoint) {
		int index = getIndex(drawPoint);
		// Removing a point that is not in the list does nothing.
		if(index==-1) { return; }
		remove(index);
	}

}
