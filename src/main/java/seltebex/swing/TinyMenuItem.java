/*
 * Menu item that runs its TinyCommand's execute each time the item fires an action, as when it is
 * chosen.
 */
package seltebex.swing;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

import seltebex.TinyCommand;

/**
 * 選ぶとコマンドを実行するメニュー項目です。
 */
public class TinyMenuItem extends JMenuItem {

    private TinyCommand _command;

    public TinyMenuItem(String text, TinyCommand command) {
        super(text);
        _command = command;
        addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                _command.execute();
            }
        });
    }
}
