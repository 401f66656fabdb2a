/*
 * Captures a listener, a target number and a color when built, and execute forwards all three
 * unchanged, so each menu choice needs its own instance.
 */
package seltebex;

import java.awt.Color;

/**
 * 色を選んだことをリスナーに伝えるコマンドです。
 */
public class TinyCommandSelectColor implements TinyCommand {

    /**
     * 色の選択を受け取るリスナーです。nは何の色か(1:線色 2:背景色 3:文字色)を表します。
     */
    public interface Listener {
        void cmdSelectColor(int n, Color c);
    }

    private final Listener _listener;
    private final int _n;
    private final Color _color;

    public TinyCommandSelectColor(Listener listener, int n, Color color) {
        _listener = listener;
        _n = n;
        _color = color;
    }

    public void execute() {
        _listener.cmdSelectColor(_n, _color);
    }
}
