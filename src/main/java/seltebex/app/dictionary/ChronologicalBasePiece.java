/*
 * Represents a date span as a rectangle whose height maps dates to world Y values, with _dateFrom
 * near the top. It may hold a back lane, which supplies boundary lines and captions, and a list of
 * inner pieces laid out against the same scale. resetThisViewRect must run before draw: it builds
 * the fonts, the inner Y range and view positions, then lays out the lane and the inner pieces;
 * draw paints the base rectangle, the lane's lines and captions, then the inner pieces in list
 * order.
 */
package seltebex.app.dictionary;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;

import seltebex.Strings;
import seltebex.TinyStrings;
import seltebex.TinyWorldView;
import seltebex.date.TinyDate;
import seltebex.piece2d.piece.AbstractRectPiece;
import seltebex.piece2d.piece.SimpleSatelliteBridge;

/**
 * ex) -500 ...-2000
 * 
 * calss ChronologicalBasePiece
 */
public class ChronologicalBasePiece extends AbstractRectPiece {

	private TinyDate _dateFrom;//inclusive
	private TinyDate _dateTo;//exclusive
	private BigDecimal _dateHeight;//differ _dateTo - _dateFrom

	/**
	 * Holds only pieces given to add, cast back to ChronologicalBasePieceInner on every read; the
	 * same piece added twice is listed twice.
	 */
	private List _list = new ArrayList();
	
	private ChronologicalLanePiece _backLane;
	/**
	 * Font size in world units; the view font uses it times scale, truncated, so 10 at scale 1.5
	 * gives 15.
	 */
	private int _fontWorldSize = 10;
	private Color color = Color.BLACK;
	
	private Font _worldFont;
	private Font _viewFont;

	//inner();
	private double _w_innerWorldFromY;
	/**
	 * World Y range onto which the date span maps, set in resetThisViewRect; both values stay 0
	 * until then, so convertInnerWorldY returns 0.
	 */
	private double _w_innerWorldToY;
	//outer();
	private double _w_worldFromY;
	private double _w_worldToY;
	private int _w_viewFromY;
	private int _w_viewToY;

	/**
	 * @param from inclusive
	 * @param to   exclusive
	 * @return 
	 */
	public static ChronologicalBasePiece createCenturyBase(int from, int to) {
		// Builds the lane and both dates from the century numbers, each date parsed by
		// TinyDate.load from the number followed by the century suffix.
		ChronologicalLanePiece inner = ChronologicalLanePiece.createCenturyPlane(from, to);
		TinyDate fromDate = TinyDate.load(from + "\u4e16\u7d00");//世紀
		TinyDate toDate = TinyDate.load(to + "\u4e16\u7d00");//世紀
		ChronologicalBasePiece base = new ChronologicalBasePiece(fromDate, toDate);
		base.setBackLane(inner);
		return base;
	}

	public ChronologicalBasePiece(TinyDate from, TinyDate to) {
		_dateFrom = from;
		_dateTo = to;
		// Computed once. If from equals to, this is zero and convertPercent gives 0.
		_dateHeight = _dateTo.getValue().subtract(_dateFrom.getValue());
	}
	
	/**
	 * Fraction of the span from _dateFrom, truncated to 10 decimals, e.g. from 0, to 100, value 25
	 * gives 0.25. Values outside the span give results below 0 or above 1; a span of zero gives 0.
	 */
	public double convertPercent(BigDecimal b) {
		if (_dateHeight.signum() == 0) {
			return 0;
		}
		return b.subtract(_dateFrom.getValue()).divide(_dateHeight, 10, BigDecimal.ROUND_DOWN).doubleValue();
	}
	
	/**
	 * Linear map of the date fraction onto the inner range; range 11 to 189 with fraction 0.25
	 * gives 11 + 0.25 * 178 = 55.5.
	 */
	public double convertInnerWorldY(BigDecimal b) {
		return convertPercent(b) * (_w_innerWorldToY - _w_innerWorldFromY) + _w_innerWorldFromY;
	}
	
	public void add(ChronologicalBasePieceInner piece) {
		piece.setBasePiece(this);
		_list.add(piece);
		piece.setSatelliteBridge(new SimpleSatelliteBridge(this, piece, 0, 15));
		
		destroyViewRect();
	}
	
	public void setBackLane(ChronologicalLanePiece piece) {
		// Replaces any earlier lane, and unlike add it requests no view rebuild.
		piece.setBasePiece(this);
		_backLane = piece;
	}
	
	protected void resetThisViewRect(Graphics2D g2, TinyWorldView tinyView, double scale) {
		if (_worldFont == null) {
			_worldFont = new Font(g2.getFont().getName(), g2.getFont().getStyle(), _fontWorldSize);
		}
		if (! isViewRebuilded()) {

			Rectangle2D fromRect = _worldFont.getStringBounds(_dateFrom.toString(), g2.getFontRenderContext());
			Rectangle2D toRect = _worldFont.getStringBounds(_dateTo.toString(), g2.getFontRenderContext());
			
			//世界高の検査
			double minHeight = fromRect.getHeight() + toRect.getHeight();
			// Example: if each label is 12 high, a world height below 24 is raised to 24 so both
			// date labels fit.
			if (getWorldHeight() < minHeight) {
				setWorldHeight(minHeight);
			}
			//inner();
			_viewFont = new Font(_worldFont.getName(), _worldFont.getStyle(), (int)(_fontWorldSize * scale));
			Rectangle2D r = _worldFont.getStringBounds("a", g2.getFontRenderContext());
			_w_innerWorldFromY = getWorldY() + 1;
			// The last inner Y stops one text-line height, measured on "a", plus 1 above the
			// bottom, and the first inner Y starts 1 below the top.
			_w_innerWorldToY = getWorldY() + getWorldHeight() - r.getHeight() - 1;
			_w_worldFromY = convertStringTopY(_w_innerWorldFromY, r);
			_w_worldToY = convertStringTopY(_w_innerWorldToY, r);
			resetWorldToView(tinyView, scale);
			_w_viewFromY = tinyView.convIntY_WorldToView(_w_worldFromY);
			_w_viewToY = tinyView.convIntY_WorldToView(_w_worldToY);
			
			if (_backLane != null) {//ref 外部メソッド
				_backLane.resetPreferredWidth(g2, tinyView, scale);
				
				_backLane.destroyViewRect();
				_backLane.setWorldX(0);//全域
				_backLane.resetViewRect(g2, tinyView, scale);
			}
			
			//inner();
			for (int i = 0; i < _list.size(); i++) {
				ChronologicalBasePieceInner piece = (ChronologicalBasePieceInner)_list.get(i);
				piece.resetPreferredWidth(g2, tinyView, scale);
			}
			
			// All preferred widths are computed before this pass rebuilds any inner view rect.
			for (int i = 0; i < _list.size(); i++) {
				ChronologicalBasePieceInner piece = (ChronologicalBasePieceInner)_list.get(i);
				piece.destroyViewRect();
				piece.resetViewRect(g2, tinyView, scale);
			}
		}
	}

	public void draw(Graphics2D g2, TinyWorldView tinyView, double scale) {
		drawBaseRect(g2, tinyView, scale);
		
		if (_backLane != null) {
			// _viewFont is set only in resetThisViewRect, so that method must have run first.
			g2.setFont(_viewFont);

			//世紀などの縦の境界の線を描く
			for (int i = 0; i < _backLane.size(); i++) {
				int y = _backLane.getViewY(i);
				g2.drawLine(
					(int)getViewX(), 
					y, 
					(int)getViewRightX(), 
					y
				);
				g2.drawString(
					_backLane.getFullCaption(i),
					(int)getViewX(), 
					_backLane.getViewCaptionTopY(i)
				);
			}
		}
		//inner();
		for (int i = 0; i < _list.size(); i++) {
			ChronologicalBasePieceInner piece = (ChronologicalBasePieceInner)_list.get(i);
			piece.draw(g2, tinyView, scale);
		}
	}

	public Strings getLoaderData(String dir) {
		Strings ret = new TinyStrings();
		ret.add("Class=ChronologicalBasePiece," + getDefaultLoaderData());
		return ret;
	}

	public void showEditDialog(JFrame _parent) {
	}
}
