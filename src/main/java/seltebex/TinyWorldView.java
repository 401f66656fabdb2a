/*
 * Holds a world rectangle and a view rectangle and maps coordinates linearly between them, per
 * axis, by offset and ratio; any setter changes the mapping for every later conversion.
 */
package seltebex;

/**
 * ワールド座標の矩形とビュー座標の矩形を持ち、その間で座標を変換します。
 */
public class TinyWorldView {

    private double _worldX;
    private double _worldY;
    private double _worldWidth;
    private double _worldHeight;

    private double _viewX;
    private double _viewY;
    private double _viewWidth;
    private double _viewHeight;

    public double getWorldX() {
        return _worldX;
    }
    public void setWorldX(double x) {
        _worldX = x;
    }
    public double getWorldY() {
        return _worldY;
    }
    public void setWorldY(double y) {
        _worldY = y;
    }
    public double getWorldWidth() {
        return _worldWidth;
    }
    public void setWorldWidth(double width) {
        _worldWidth = width;
    }
    public double getWorldHeight() {
        return _worldHeight;
    }
    public void setWorldHeight(double height) {
        _worldHeight = height;
    }

    /**
     * Sets the whole world rectangle in one call instead of four setters.
     */
    public void setWorldRect(double x, double y, double width, double height) {
        _worldX = x;
        _worldY = y;
        _worldWidth = width;
        _worldHeight = height;
    }

    public double getViewX() {
        return _viewX;
    }
    public void setViewX(double x) {
        _viewX = x;
    }
    public double getViewY() {
        return _viewY;
    }
    public void setViewY(double y) {
        _viewY = y;
    }
    public double getViewWidth() {
        return _viewWidth;
    }
    public void setViewWidth(double width) {
        _viewWidth = width;
    }
    public double getViewHeight() {
        return _viewHeight;
    }
    public void setViewHeight(double height) {
        _viewHeight = height;
    }

    public double convertX_WorldToView(double x) {
        // Example: world x 0 width 100, view x 10 width 200, so world 25 maps to 10 + 25 * 200 /
        // 100 = 60.
        return _viewX + (x - _worldX) * _viewWidth / _worldWidth;
    }
    public double convertY_WorldToView(double y) {
        // With a zero world size the double division yields Infinity or NaN rather than throwing.
        return _viewY + (y - _worldY) * _viewHeight / _worldHeight;
    }
    /**
     * The cast truncates toward zero, so 59.9 becomes 59 and -0.5 becomes 0.
     */
    public int convIntY_WorldToView(double y) {
        return (int) convertY_WorldToView(y);
    }

    public double convertX_ViewToWorld(double x) {
        // Inverse of convertX_WorldToView: with the numbers above, view 60 maps back to 0 + 50 *
        // 100 / 200 = 25.
        return _worldX + (x - _viewX) * _worldWidth / _viewWidth;
    }
    public double convertY_ViewToWorld(double y) {
        return _worldY + (y - _viewY) * _worldHeight / _viewHeight;
    }
}
