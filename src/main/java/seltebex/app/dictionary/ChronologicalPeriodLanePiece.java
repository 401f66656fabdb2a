/*
 * Lays out and draws a lane of periods, each with a start and an end value, against a base piece
 * that maps values to world Y. resetPreferredWidth collects three captions per period (start, end
 * and the period's own caption) and takes the widest. resetThisViewRect places the lane between
 * the first period's start and the last period's end and computes view Ys for both boundaries and
 * their captions. draw then rules a line at each boundary and writes the three captions. A base
 * piece must be set through setBasePiece before layout, otherwise layout throws
 * UnsupportedOperationException.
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
import seltebex.dictionary.chronological.TinyChronologicalPeriod;
import seltebex.dictionary.chronological.TinyChronologicalPeriodTable;
import seltebex.piece2d.piece.AbstractRectPiece;

/**
 * 
 * 世界年表のピース
 * 
 *
 */
public class ChronologicalPeriodLanePiece extends AbstractRectPiece implements ChronologicalBasePieceInner {
  private TinyChronologicalPeriodTable _table;

  private ChronologicalBasePiece _basePiece;
  private boolean _dictionarydata;

  private int _fontWorldSize = 10;

  private Color color = Color.BLACK;

  private Font _worldFont;
  private Font _viewFont;

  /**
   * Column indexes into the per-period arrays; index 2 of the caption arrays holds the period's
   * own caption and its midpoint Y.
   */
  private static final int FROM = 0;
  private static final int TO = 1;

  // 年月日のビューY座標[][0]..FROM [][1]....TO
  private int[][] _w_viewTopY;
  // 年月日の文字の左上のY座標
  // [][0]..from [][1]..to [2]..その中間点
  private int[][] _w_viewCaptionTopY;

  /**
   * Per period: start caption, end caption, period caption; filled only by resetPreferredWidth,
   * which draw therefore depends on.
   */
  private String[][] _w_word;

  /**
   * Widest of all captions plus 2 world units; 0 until resetPreferredWidth runs.
   */
  private double _preferredWidth = 0.0;

  public ChronologicalPeriodLanePiece() {
    // 辞書関連のクラスではない場合の中身が存在しない場合の表を作る
    _table = new TinyChronologicalPeriodTable("\u7121\u540d\u5e74\u8868");
    _dictionarydata = false;
  }

  public ChronologicalPeriodLanePiece(TinyChronologicalPeriodTable table) {
    if (table == null) {
      throw new NullPointerException("table is null.");
    }
    _table = table;

    // 辞書関連のクラスとして作られている。
    this._dictionarydata = true;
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

    // Three captions per row, so every caption, not only the boundaries, counts toward the width.
    _w_word = new String[_table.size()][3];

    this._preferredWidth = 0.0;
    for (int i = 0; i < _table.size(); i++) {
      TinyChronologicalPeriod period = _table.get(i);

      _w_word[i][FROM] = period.getFromDateCaption();
      _w_word[i][TO] = period.getToDateCaption();
      _w_word[i][2] = period.getCaption();

      // Each of the three captions is measured in the world-size font and the largest width wins.
      // Example: widths 20, 35 and 50 give 52 after the margin.
      Rectangle2D r2From = this._worldFont.getStringBounds(_w_word[i][FROM], g2.getFontRenderContext());
      if (_preferredWidth < r2From.getWidth()) {
        _preferredWidth = r2From.getWidth();
      }

      Rectangle2D r2To = this._worldFont.getStringBounds(_w_word[i][TO], g2.getFontRenderContext());
      if (_preferredWidth < r2To.getWidth()) {
        _preferredWidth = r2To.getWidth();
      }

      Rectangle2D r2Text = this._worldFont.getStringBounds(_w_word[i][2], g2.getFontRenderContext());
      if (_preferredWidth < r2Text.getWidth()) {
        _preferredWidth = r2Text.getWidth();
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
      Rectangle2D r = this._worldFont.getStringBounds("a", g2.getFontRenderContext());
      // Counts one row height per period. Example: 4 periods with row height 12 need at least 48
      // world units.
      double minHeight = r.getHeight() * this._table.size();
      if (this.getWorldHeight() < minHeight) {
        this.setWorldHeight(minHeight);
      }

      // Rebuilt on each layout pass at the current scale, truncated to int.
      _viewFont = new Font(this._worldFont.getName(), this._worldFont.getStyle(), (int) (_fontWorldSize * scale));

      if (_basePiece == null) {
        throw new UnsupportedOperationException();
      }

      // An empty table clears both Y arrays after updating the view rectangle; draw then has
      // nothing to loop over.
      if (_table.size() == 0) {
        resetWorldToView(tinyView, scale);
        _w_viewTopY = null;
        _w_viewCaptionTopY = null;
        return;
      }
      // The lane spans from the first period's start to the last period's end, plus one row height
      // so the last end caption fits. Example: 10 and 90 with row height 12 give a lane at 10 that
      // is 92 tall.
      double innerWorldFromY = _basePiece.convertInnerWorldY(_table.first().getFrom());
      double innerWorldToY = _basePiece.convertInnerWorldY(_table.last().getTo());
      double innerWorldHeight = (innerWorldToY - innerWorldFromY) + (r.getHeight());

      this.setWorldY(innerWorldFromY);
      // Width comes from resetPreferredWidth; it is 0 if that has not run.
      this.setWorldWidth(this._preferredWidth);
      this.setWorldHeight(innerWorldHeight);

      resetWorldToView(tinyView, scale);

      // 実際に管理するビューY座標の配列と、文字のViewY座標の配列
      _w_viewTopY = new int[_table.size()][2];
      _w_viewCaptionTopY = new int[_table.size()][3];

      _table.getPeriodSize();

      // 縦位置を求める
      for (int i = 0; i < _table.size(); i++) {
        TinyChronologicalPeriod period = _table.get(i);
        BigDecimal from = period.getFrom();
        BigDecimal to = period.getTo();

        // Each boundary gets a line Y and a caption top Y from convertStringTopY.
        double worldFromY = _basePiece.convertInnerWorldY(from);
        double worldFromStirngY = convertStringTopY(worldFromY, r);

        double worldToY = _basePiece.convertInnerWorldY(to);
        double worldToStirngY = convertStringTopY(worldToY, r);

        _w_viewTopY[i][FROM] = tinyView.convIntY_WorldToView(worldFromY);
        _w_viewTopY[i][TO] = tinyView.convIntY_WorldToView(worldToY);

        _w_viewCaptionTopY[i][FROM] = tinyView.convIntY_WorldToView(worldFromStirngY);
        _w_viewCaptionTopY[i][TO] = tinyView.convIntY_WorldToView(worldToStirngY);

        // The period's caption sits halfway between the two boundary captions, using integer
        // division. Example: 40 and 101 give 70.
        _w_viewCaptionTopY[i][2] = (_w_viewCaptionTopY[i][FROM] + _w_viewCaptionTopY[i][TO]) / 2;
      }
    }
  }

  public void draw(Graphics2D g2, TinyWorldView tinyView, double scale) {
    drawBaseRect(g2, tinyView, scale);
    g2.setFont(this._viewFont);
    int x = (int) this.getViewX() + 1;
    for (int i = 0; i < _table.size(); i++) {
      // A horizontal rule at each boundary spans the view width, starting at the same 1-unit inset
      // as the text.
      g2.drawLine(x, _w_viewTopY[i][FROM], x + (int) this.getViewWidth(), _w_viewTopY[i][FROM]);
      g2.drawLine(x, _w_viewTopY[i][TO], x + (int) this.getViewWidth(), _w_viewTopY[i][TO]);
      g2.drawString(_w_word[i][FROM], x, _w_viewCaptionTopY[i][FROM]);
      g2.drawString(_w_word[i][TO], x, _w_viewCaptionTopY[i][TO]);
      g2.drawString(_w_word[i][2], x, _w_viewCaptionTopY[i][2]);
    }
  }

  public Strings getLoaderData(String dir) {
    Strings ret = new TinyStrings();
    // Only the class tag and the fields from getDefaultLoaderData are written, not the periods.
    ret.add("Class=ChronologicalPeriodLanePiece," + getDefaultLoaderData());
    return ret;
  }

  public void showEditDialog(JFrame _parent) {
  }
}
