/*
 * Shows six file drop targets, one per kind of dictionary data, and feeds each dropped file into a
 * shared TinyDictionary through the matching TinyDictionaryConsole import. The drop callback marks
 * the pane changed, and setDictionary clears that mark. The standalone main builds a frame over a
 * dictionary loaded from an optional file argument. When that window closes after any drop, the
 * whole dictionary is written out as text into a TinyMemoDialog before the program exits.
 */
package seltebex.app.dictionary;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;

import javax.swing.JFrame;

import seltebex.TinyStrings;
import seltebex.TinyToolKit;
import seltebex.dictionary.TinyDictionary;
import seltebex.dictionary.TinyDictionaryConsole;
import seltebex.dictionary.TinyDictionaryIO;
import seltebex.swing.TinyFileDropableGridPanel;
import seltebex.swing.TinyMemoDialog;

/**
 dictionary file read drop 
*/
public class DictionaryDropFilePane extends TinyFileDropableGridPanel {

    private static final String TREE = "Tree";
    private static final String FIELD = "Field";
    private static final String RELATION = "Relation";
    private static final String NOTE = "Note";
    private static final String DATE = "Date";
    private static final String PERIOD = "Period";
    
    private TinyDictionary _dictionary;
    private TinyDictionaryConsole _console = new TinyDictionaryConsole();
    
    public DictionaryDropFilePane(TinyDictionary dictionary){
	// Three rows of two titles. droped matches on these same constants, so any new title also
	// needs its own branch there.
	super(new String[][]{{TREE, FIELD},
			     {RELATION, NOTE},
			     {DATE,PERIOD}});
	_dictionary = dictionary;
    }
    
    public void setDictionary(TinyDictionary dictionary){
        _dictionary = dictionary;
        // A freshly set dictionary counts as unchanged, so closing right after this shows no dump.
        _change = false;
    }
    
    public TinyDictionary getDictionary(){
	return _dictionary;
    }
      
    /**
     * The cell's title picks the console method that reads fileName into _dictionary. A title
     * matching none throws IllegalArgumentException, which is not caught here, so _change is left
     * as it was.
     */
    protected void droped(String title, int row, int col, String fileName){
	try{
	    if(title.equals(TREE)){
		_console.addTree(_dictionary, fileName);
	    }else if(title.equals(FIELD)){
		_console.addField(_dictionary, fileName);
	    }else if(title.equals(RELATION)){
		_console.addRelation(_dictionary, fileName);
	    }else if(title.equals(NOTE)){
		_console.addNote(_dictionary, fileName);
	    }else if(title.equals(DATE)){
		_console.addDate(_dictionary, fileName);
	    }else if(title.equals(PERIOD)){
		_console.addPeriod(_dictionary, fileName);
	    }else{
		throw new IllegalArgumentException(title + " is known..");
	    } 
	}catch(java.io.IOException e){
	    e.printStackTrace();
	}
        // Reached after a successful read and also after an IOException caught above.
        _change = true;
    }

    private boolean _change;
    
    public boolean isChange(){
        return _change;
    }

    public static void main(String[] args){
        String fileName;
        if(args.length == 0){
            fileName = null;
        }else{
            fileName = args[0];
        }
	JFrame frame = createDictionaryDropFileFrame(fileName);
	frame.setSize(200, 200);
	frame.show();
    }

    private static   JFrame createDictionaryDropFileFrame(String fileName){
        TinyDictionary dictionary = new TinyDictionary();
        // Without an argument the frame starts on an empty dictionary. A load failure shows a
        // warning and goes on with the dictionary as it is at that point.
        if(fileName != null){
            TinyDictionaryIO io = new TinyDictionaryIO();
            try{
                io.addData(dictionary, TinyStrings.loadFile(fileName));
            }catch(java.io.IOException e){
                TinyToolKit.showWarningDialog(null,  e.getMessage());
                e.printStackTrace();
            }
        }
	JFrame frame = new MyFrame(dictionary);
	return frame;
    }
    
    static class MyFrame extends JFrame{
        DictionaryDropFilePane _pane;
	public MyFrame(TinyDictionary d){
	    _pane = new DictionaryDropFilePane(d);
	    getContentPane().add(_pane);
	    addWindowListener(new WindowAdapter(){
		    public void windowClosing(WindowEvent e){
                        // Runs before System.exit so the dump dialog appears while the program is
                        // still alive. With no change nothing is shown and the program exits at
                        // once.
                        callClose();
			System.exit(0);
		    }
		});
	}
        
        final void callClose(){
            if(_pane.isChange()){
                TinyMemoDialog dialog =
                    new TinyMemoDialog(this,  true);
                TinyDictionaryIO io = new TinyDictionaryIO();
                dialog.setText(io.saveData(_pane.getDictionary()).flat());
                dialog.show();
            }
        }
    }
}
