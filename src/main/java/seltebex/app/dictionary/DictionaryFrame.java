/*
 * An internal window titled Dictionary, resizable, maximizable and iconifiable but not closable,
 * holding one 200 by 100 drop pane on the controller's dictionary.
 */
package seltebex.app.dictionary;

import javax.swing.JInternalFrame;

public class DictionaryFrame extends JInternalFrame{
    DictionaryControler _controler;
    
    public DictionaryFrame(DictionaryControler controler){
	super("Dictionary", true, false, true, true);
        _controler = controler;
	setBounds(10,10,200,100);
	init();
    }

    private void init(){
	getContentPane().add(new DictionaryDropFilePane(_controler.getDictionary()));
    }
}
