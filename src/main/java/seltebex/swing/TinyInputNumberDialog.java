/*
 * Dialog that picks a decimal value with a JSlider working in tenths: each setter multiplies by 10
 * and rounds to an int, and getValue divides by 10. A label above the slider shows the current
 * value and is refreshed on every slider change. OK or Cancel stores the outcome in a flag and
 * disposes the dialog; closing the window disposes it and leaves the flag unchanged.
 */
package seltebex.swing;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * スライダーで小数の値を選ぶダイアログです。<br>
 * スライダーは値の 1/10 刻みで動きます(目盛りの間隔もその単位です)。
 * OK で閉じたときだけ isCloseOk() が true になります。
 */
public class TinyInputNumberDialog extends JDialog {

    /** スライダーの 1 目盛りは値の 1/10 */
    private static final double UNIT = 10.0;

    private JSlider _slider = new JSlider();
    private JLabel _label = new JLabel("", SwingConstants.CENTER);
    private boolean _closeOk;

    public TinyInputNumberDialog(Frame owner, boolean modal) {
        super(owner, modal);
        init();
    }

    private void init() {
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setSize(300, 150);
        setLocationRelativeTo(getOwner());

        _slider.setPaintTicks(true);
        _slider.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                showValue();
            }
        });
        // Shows the initial value once, since the listener only fires on later changes.
        showValue();

        JButton ok = new JButton("OK");
        JButton cancel = new JButton("取消");
        ok.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // The flag is read after a modal dialog returns; dispose ends the modal wait.
                _closeOk = true;
                dispose();
            }
        });
        cancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                _closeOk = false;
                dispose();
            }
        });
        JPanel buttons = new JPanel();
        buttons.add(ok);
        buttons.add(cancel);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(_label, BorderLayout.NORTH);
        getContentPane().add(_slider, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
    }

    private void showValue() {
        _label.setText(String.valueOf(getValue()));
    }

    private int toSlider(double value) {
        // Rounds to the nearest tenth; e.g. 1.25 gives 12.5, and Math.round makes it 13, read back
        // as 1.3.
        return (int)Math.round(value * UNIT);
    }

    /**
     * Set minimum and maximum before setValue, because JSlider keeps its value inside the current
     * range.
     */
    public void setMinimum(double value) {
        _slider.setMinimum(toSlider(value));
    }

    public void setMaximum(double value) {
        _slider.setMaximum(toSlider(value));
    }

    public void setValue(double value) {
        _slider.setValue(toSlider(value));
    }

    /**
     * Tick spacing is in slider units, i.e. tenths: 10 puts a major tick at each whole value.
     */
    public void setMajorTickSpacing(int n) {
        _slider.setMajorTickSpacing(n);
    }

    public void setMinorTickSpacing(int n) {
        _slider.setMinorTickSpacing(n);
    }

    public boolean isCloseOk() {
        return _closeOk;
    }

    public double getValue() {
        // Slider 23 gives 2.3; the value moves in steps of 0.1.
        return _slider.getValue() / UNIT;
    }
}
