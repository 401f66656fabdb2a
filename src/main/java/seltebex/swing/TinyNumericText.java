/*
 * Text field whose document drops each character outside 0-9 from every insertion, so typed or
 * pasted text keeps only its digits.
 */
package seltebex.swing;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

/**
 * 数字(0-9)だけを受け付けるテキストフィールドです。
 */
public class TinyNumericText extends JTextField {

    public TinyNumericText() {
        super();
    }

    /**
     * JTextField calls createDefaultModel when it builds its document, so the filter applies from
     * the start.
     */
    protected Document createDefaultModel() {
        return new PlainDocument() {
            public void insertString(int offs, String str, AttributeSet a)
                throws BadLocationException {
                if (str == null) {
                    return;
                }
                StringBuffer buf = new StringBuffer();
                for (int i = 0; i < str.length(); i++) {
                    char c = str.charAt(i);
                    if ('0' <= c && c <= '9') {
                        buf.append(c);
                    }
                }
                // e.g. pasting "1a2-3" inserts "123"; text with no digits inserts an empty string.
                super.insertString(offs, buf.toString(), a);
            }
        };
    }
}
