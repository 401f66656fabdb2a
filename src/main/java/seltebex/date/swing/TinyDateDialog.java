/*
 * Modal dialog with one text field: ok parses the trimmed text with TinyDate.load, stores the
 * result and hides, while a failed parse warns and keeps the dialog open; cancel hides with
 * isOkClose false.
 */
package seltebex.date.swing;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import seltebex.date.TinyDate;

/**
 * 日付を入力するモーダルダイアログ。
 * 表記はTinyDate.loadが読むもの(1990年、1990年3月5日、1990年3月、1990年春、19世紀、1990年代、前54年、現在)。
 * okで読めない表記なら警告して閉じない。
 */
@SuppressWarnings("serial")
public class TinyDateDialog extends JDialog {
    /**
     * okで閉じたときtrue。
     */
    public boolean isOkClose = false;

    private TinyDate _date;
    private JTextField _txtDate = new JTextField(16);

    public TinyDateDialog(Dialog owner) {
        // Modal, so a caller's setVisible(true) blocks until ok or cancel hides the dialog.
        super(owner, true);
        setTitle("Date");

        JButton btnOk = new JButton("ok");
        JButton btnCancel = new JButton("cancel");

        JPanel panelBtn = new JPanel();
        panelBtn.add(btnOk);
        panelBtn.add(btnCancel);

        getContentPane().add(new JLabel("例) 1990年3月5日, 1990年3月, 1990年春, 19世紀, 1990年代, 前54年"),
                BorderLayout.NORTH);
        getContentPane().add(_txtDate, BorderLayout.CENTER);
        getContentPane().add(panelBtn, BorderLayout.SOUTH);
        // Pressing Enter in the text field triggers ok.
        getRootPane().setDefaultButton(btnOk);

        btnOk.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                ok();
            }
        });
        btnCancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                isOkClose = false;
                setVisible(false);
            }
        });

        pack();
        // Runs after pack so centering uses the final size.
        setLocationRelativeTo(owner);
    }

    private void ok() {
        String text = _txtDate.getText().trim();
        try {
            _date = TinyDate.load(text);
        } catch (IllegalArgumentException e) {
            JOptionPane.showMessageDialog(this,
                    new StringBuffer(text).append(" は日付として読めません。").toString(),
                    "Date", JOptionPane.WARNING_MESSAGE);
            return;
        }
        // Set before hiding, so the caller sees it as soon as setVisible(true) returns.
        isOkClose = true;
        setVisible(false);
    }

    /**
     * okで閉じたときの日付。それ以外はnull。
     */
    public TinyDate getDate() {
        return _date;
    }
}
