package seltebex.piece2d.piece;

import java.awt.geom.Point2D;

/**
 * 図示用のポイントを表す情報。
 * 
 *　－＜TIP＞－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－
 *　－
 *　－　＜p＞
 *　－　　C1も座標もC2も全てWorld系の座標を表します。
 *　－　　これをViewに変換する際は全ての座標を基準に変換してください。
 *　－　　＜/p＞
 *　－
 *　－　＜pre＞
 *　－　C1（前の制御点）  座標      C2（後ろの制御点）
 *　－　　　　○－－－－－□－－－－－○
 *　－　＜/pre＞
 *　－
 *　＜/TIP＞－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－
 *
 */
public class DrawPoint {
	/**
	 * preControl and aftControl start as null, and only pt is allocated.
	 */
	Point2D.Double preControl;
	Point2D.Double pt = new Point2D.Double();
	Point2D.Double aftControl;
}
