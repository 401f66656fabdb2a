/*
 * Lays out and draws a vertical lane of dated captions, one row per item of a chronological table.
 * resetPreferredWidth measures every caption in a 10-unit world font to get the lane width.
 * resetThisViewRect turns each item's value into a world Y and then a view Y for the row and for
 * its caption, and draw writes the captions at those view positions. Without a base piece the rows
 * are spread by value between the lane's own top and bottom; with one, the base piece maps each
 * value to a world Y and the lane is moved and sized to cover its first and last rows. The world
 * font is built lazily from the graphics context's current font by whichever of the two reset
 * methods runs first.
 */
package seltebex.app.dictionary;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.math.BigDecimal;

import javax.swing.JFrame;

import seltebex.Strings;
import seltebex.TinyStrings;
import seltebex.TinyWorldView;
import seltebex.dictionary.chronological.SimpleChronologicalItem;
import seltebex.dictionary.chronological.TinyChronologicalItem;
import seltebex.dictionary.chronological.TinyChronologicalTable;
import seltebex.piece2d.piece.AbstractRectPiece;

/**
 * 
 * 世界年表のピース
 *
 */
public class ChronologicalLanePiece extends AbstractRectPiece implements ChronologicalBasePieceInner {
  /**
   * Rows in table order; layout reads first() and last() as the two ends of the value range.
   */
  private TinyChronologicalTable _table;

  /**
   * When set, layout maps values through this piece instead of spreading rows inside the lane;
   * null until setBasePiece is called.
   */
  private ChronologicalBasePiece _basePiece;
  private boolean _dictionarydata;

  /**
   * Font size in world units; the view font is this times the scale, truncated to int, so scale
   * 1.5 gives 15 and any scale below 0.1 gives 0.
   */
  private int _fontWorldSize = 10;

  private Color color = Color.BLACK;

  private Font _worldFont;
  private Font _viewFont;

  // 年月日のビューY座標
  private int[] _w_viewY;
  // 年月日の文字の左上のY座標
  private int[] _w_viewCaptionTopY;
  /**
   * Caption text per row, read by draw; filled by resetPreferredWidth and filled again by the
   * layout path that has no base piece.
   */
  private String[] _w_word;

  /**
   * Widest caption width plus 2 world units; stays 0 until resetPreferredWidth runs, and the
   * base-piece layout copies it into the world width.
   */
  private double _preferredWidth = 0.0;

  /**
   * Starts with a new empty table under a fixed name, which createCenturyPlane then fills.
   */
  public ChronologicalLanePiece() {
    // 辞書関連のクラスではない場合の中身が存在しない場合の表を作る
    _table = new TinyChronologicalTable("\u7121\u540d\u5e74\u8868");
    _dictionarydata = false;
  }

  /**
   * A null table is rejected at once rather than failing later in size() or in layout.
   */
  public ChronologicalLanePiece(TinyChronologicalTable table) {
    if (table == null) {
      throw new NullPointerException("table is null.");
    }
    _table = table;

    // 辞書関連のクラスとして作られている。
    this._dictionarydata = true;
  }

  public int size() {
    return _table.size();
  }

  public BigDecimal getValue(int index) {
    return _table.get(index).getValue();
  }

  public String getFullCaption(int index) {
    return _table.get(index).getFullCaption();
  }

  /**
   * Reads the arrays built by resetThisViewRect, so a layout pass on a non-empty table must come
   * first.
   */
  public int getViewY(int index) {
    return _w_viewY[index];
  }

  public int getViewCaptionTopY(int index) {
    return _w_viewCaptionTopY[index];
  }

  public TinyChronologicalTable getTable() {
    return _table;
  }

  public void setBasePiece(ChronologicalBasePiece base) {
    _basePiece = base;
  }

  public void resetPreferredWidth(Graphics2D g2, TinyWorldView tinyView, double scale) {
    if (this._worldFont == null) {
      this._worldFont = new Font(
          g2.getFont().getName(),
          g2.getFont().getStyle(),
          _fontWorldSize);
    }

    // Rebuilt at the table's current size so rows added since the last call also get captions.
    _w_word = new String[_table.size()];

    this._preferredWidth = 0.0;
    for (int i = 0; i < _table.size(); i++) {
      TinyChronologicalItem date = _table.get(i);
      _w_word[i] = date.getFullCaption();

      // Widths are measured in the world-size font, so the result is in world units whatever the
      // scale. Example: captions 30 and 45 wide give a preferred width of 47.
      Rectangle2D r2 = this._worldFont.getStringBounds(_w_word[i], g2.getFontRenderContext());
      if (_preferredWidth < r2.getWidth()) {
        _preferredWidth = r2.getWidth();
      }
    }

    _preferredWidth += 2;
  }

  public double getPreferredWidth() {
    return _preferredWidth;
  }

  protected void resetThisViewRect(Graphics2D g2, TinyWorldView tinyView, double scale) {
    // Fontの作成
    if (this._worldFont == null) {
      this._worldFont = new Font(
          g2.getFont().getName(),
          g2.getFont().getStyle(),
          _fontWorldSize);
    }

    // 文字の縦幅のフィッティング
    if (this.isViewRebuilded() == false) {
      // The height of a single "a" serves as the row height for every caption.
      Rectangle2D r = this._worldFont.getStringBounds("a", g2.getFontRenderContext());
      // Example: a row height of 12 and 5 rows need at least 60 world units, so a shorter lane is
      // stretched to 60 and a taller one is kept.
      double minHeight = r.getHeight() * this._table.size();
      if (this.getWorldHeight() < minHeight) {
        this.setWorldHeight(minHeight);
      }

      // Rebuilt on each layout pass so the drawn text follows the current scale.
      _viewFont = new Font(this._worldFont.getName(), this._worldFont.getStyle(), (int) (_fontWorldSize * scale));

      if (_basePiece == null) {
        // 世界座標での計算
        double innerWorldFromY = this.getWorldY() + 1;
        double innerWorldToY = (this.getWorldY() + this.getWorldHeight()) - r.getHeight() - 1;
        double innerWorldHeight = (innerWorldToY - innerWorldFromY);

        // The view rectangle is updated before the empty-table return, so an empty lane still gets
        // its view rectangle.
        resetWorldToView(tinyView, scale);
        if (_table.size() == 0) {
          // Only the caption array is cleared here; draw loops over size(), so it reads nothing
          // for an empty table.
          _w_viewCaptionTopY = null;
          return;
        }

        // 実際に管理するビューY座標の配列と、文字のViewY座標の配列
        _w_viewY = new int[_table.size()];
        _w_viewCaptionTopY = new int[_table.size()];
        _w_word = new String[_table.size()];

        BigDecimal height = _table.getPeriodSize();

        // 縦位置を求める
        for (int i = 0; i < _table.size(); i++) {
          TinyChronologicalItem date = _table.get(i);
          BigDecimal value = date.getValue();
          // percent is (value - first value) / period size, rounded to 10 places, so the first row
          // maps to the top inset. A zero period size (one row, or all rows at one value) puts every
          // row there.
          double percent = height.signum() == 0 ? 0 : value.subtract(_table.first().getValue()).divide(height, 10, BigDecimal.ROUND_HALF_UP).doubleValue();

          // Continuing the example, a percent of 0.5 puts the row at world Y 1 + 86 × 0.5 = 44.
          double worldY = innerWorldFromY + innerWorldHeight * percent;
          double worldStirngY = convertStringTopY(worldY, r);

          // The row's own Y and its caption's top Y are kept apart: the first is the exact value
          // position, the second comes from convertStringTopY using the row height.
          _w_viewY[i] = tinyView.convIntY_WorldToView(worldY);

          _w_viewCaptionTopY[i] = tinyView.convIntY_WorldToView(worldStirngY);

          this._w_word[i] = date.getFullCaption();
        }
      } else {
        // スライスのある場合の座標計算
        if (_table.size() == 0) {
          resetWorldToView(tinyView, scale);
          _w_viewCaptionTopY = null;
          return;
        }
        // Both ends come from the base piece, so positions follow its mapping rather than this
        // lane's own height.
        double innerWorldFromY = _basePiece.convertInnerWorldY(_table.first().getValue());
        double innerWorldToY = _basePiece.convertInnerWorldY(_table.last().getValue());
        // One row height is added so the last caption fits below its point. Example: ends at 20
        // and 80 with row height 12 give a lane starting at 20 that is 72 tall.
        double innerWorldHeight = (innerWorldToY - innerWorldFromY) + (r.getHeight());

        this.setWorldY(innerWorldFromY);
        // Uses the width from resetPreferredWidth, so that call must come first or the lane gets
        // width 0.
        this.setWorldWidth(this._preferredWidth);
        this.setWorldHeight(innerWorldHeight);

        // Called after the world rectangle is moved and resized so the view rectangle matches the
        // new bounds.
        resetWorldToView(tinyView, scale);

        // 実際に管理するビューY座標の配列と、文字のViewY座標の配列
        _w_viewY = new int[_table.size()];
        _w_viewCaptionTopY = new int[_table.size()];

        _table.getPeriodSize();

        // 縦位置を求める
        for (int i = 0; i < _table.size(); i++) {
          TinyChronologicalItem date = _table.get(i);
          BigDecimal value = date.getValue();

          double worldY = _basePiece.convertInnerWorldY(value);
          double worldStirngY = convertStringTopY(worldY, r);

          _w_viewY[i] = tinyView.convIntY_WorldToView(worldY);

          _w_viewCaptionTopY[i] = tinyView.convIntY_WorldToView(worldStirngY);
        }
      }
    }
  }

  /**
   * Uses the font and caption Y positions from the last layout pass, so resetThisViewRect must
   * have run for a non-empty table.
   */
  public void draw(Graphics2D g2, TinyWorldView tinyView, double scale) {
    drawBaseRect(g2, tinyView, scale);
    g2.setFont(this._viewFont);
    // Captions start 1 unit inside the left edge of the view rectangle.
    int x = (int) this.getViewX() + 1;
    for (int i = 0; i < _table.size(); i++) {
      g2.drawString(_w_word[i], x, _w_viewCaptionTopY[i]);
    }
  }

  public Strings getLoaderData(String dir) {
    Strings ret = new TinyStrings();
    ret.add("Class=ChronologicalLanePiece," + getDefaultLoaderData());
    return ret;
  }

  public void showEditDialog(JFrame _parent) {
  }

  /**
   * Builds a lane with one item per number from from to to inclusive, each captioned with the
   * number followed by a fixed suffix. Example: 3 and 5 give three items, from equal to to gives
   * one, and to below from throws. No base piece is set.
   */
  static public ChronologicalLanePiece createCenturyPlane(int from, int to) {
    if (to < from) {
      throw new IllegalArgumentException("to < from from=" + from + ",to=" + to);
    }

    ChronologicalLanePiece piece = new ChronologicalLanePiece();
    for (int i = from; i < to + 1; i++) {
      piece.getTable().add(
          new SimpleChronologicalItem(i + "\u4e16\u7d00"));
    }
    return piece;
  }
}
