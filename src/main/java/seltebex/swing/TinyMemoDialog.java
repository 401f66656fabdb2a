/*
 * Dialog with a scrollable text area for showing and editing a string. setText puts the string
 * into both the area and the result field; OK copies the area's text into the result, while Cancel
 * or closing the window leaves the result as it was set.
 */
package seltebex.swing;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * 文字列を表示・編集するダイアログです。<br>
 * OK で閉じると getText() は編集後の文字列を、キャンセル(または窓を閉じた)ときは
 * setText() で渡された文字列(渡されていなければ null)を返します。
 */
public class TinyMemoDialog extends JDialog {

    /**
     * Result returned by getText; null until setText or OK.
     */
    private String _text;
    private JTextArea _area = new JTextArea();

    public TinyMemoDialog() {
        super();
        init();
    }

    public TinyMemoDialog(Frame owner, boolean modal) {
        super(owner, modal);
        init();
    }

    private void init() {
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setSize(400, 300);
        setLocationRelativeTo(getOwner());

        JButton ok = new JButton("OK");
        JButton cancel = new JButton("取消");
        ok.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Only OK copies the edited text; Cancel leaves the text passed to setText.
                _text = _area.getText();
                dispose();
            }
        });
        cancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        });
        JPanel buttons = new JPanel();
        buttons.add(ok);
        buttons.add(cancel);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(new JScrollPane(_area), BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
    }

    public void setText(String text) {
        _text = text;
        _area.setText(text);
        // Caret at the start so a long text shows from its first line.
        _area.setCaretPosition(0);
    }

    public String getText() {
        return _text;
    }
}
