/*
 * Base dialog: the constructor sets the layout, calls initialize, puts the component from
 * getCenter in the middle and a row of OK and Cancel buttons at the bottom, then centers the
 * dialog on its owner. Each button sets the flag read by isOk and disposes the dialog; closing the
 * window leaves the flag false.
 */
package seltebex.swing;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * OK/キャンセルのボタンを下に持つダイアログです。<br>
 * コンストラクタで initialize() を呼び、getCenter() の部品を中央に置きます。
 * OK で閉じたときだけ isOk() が true になります。
 */
public abstract class TinyOKCancelDialog extends JDialog {

    private boolean _ok;

    public TinyOKCancelDialog(Frame owner, boolean modal) {
        super(owner, modal);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        getContentPane().setLayout(new BorderLayout());
        // initialize and getCenter run inside this superclass constructor, before the subclass's
        // field initializers, so subclass fields they read are still null or zero.
        initialize();
        getContentPane().add(getCenter(), BorderLayout.CENTER);
        getContentPane().add(createButtons(), BorderLayout.SOUTH);
        // Centering comes last so it uses the size initialize set.
        setLocationRelativeTo(owner);
    }

    /**
     * 大きさなどを設定します。
     */
    protected abstract void initialize();

    /**
     * 中央に置く部品を作ります。
     */
    protected abstract Component getCenter();

    public boolean isOk() {
        return _ok;
    }

    private JPanel createButtons() {
        JButton ok = new JButton("OK");
        JButton cancel = new JButton("取消");
        ok.setMargin(new Insets(0, 0, 0, 0));
        cancel.setMargin(new Insets(0, 0, 0, 0));
        ok.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                _ok = true;
                dispose();
            }
        });
        cancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                _ok = false;
                dispose();
            }
        });
        // GridLayout(1, 2) gives both buttons the same width across the bottom.
        JPanel buttons = new JPanel(new GridLayout(1, 2));
        buttons.add(ok);
        buttons.add(cancel);
        return buttons;
    }
}
