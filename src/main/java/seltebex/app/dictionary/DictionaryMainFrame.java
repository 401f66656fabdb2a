/*
 * Builds the main application window: a file menu with load, save, sample and data display, and a
 * view menu that opens an item list or a paper. Each menu item only forwards to one method of the
 * DictionaryDesktop given to the constructor, and the frame itself keeps no data.
 */
package seltebex.app.dictionary;

import javax.swing.JFrame;

public class DictionaryMainFrame extends JFrame{
    private javax.swing.JMenuBar menu = new javax.swing.JMenuBar();
    private javax.swing.JMenu menu_file = new javax.swing.JMenu("file");
    private javax.swing.JMenuItem menu_file_load = new javax.swing.JMenuItem("load");
    private javax.swing.JMenuItem menu_file_save = new javax.swing.JMenuItem("save");
    private javax.swing.JMenuItem menu_file_sample = new javax.swing.JMenuItem("open sample");
    private javax.swing.JMenuItem menu_file_showData = new javax.swing.JMenuItem("showData");
    private javax.swing.JMenu menu_view = new javax.swing.JMenu("view");
    private javax.swing.JMenuItem menu_view_openItemList = new javax.swing.JMenuItem("open ItemList");
    private javax.swing.JMenuItem menu_view_openPaper = new javax.swing.JMenuItem("open Paper");
    private DictionaryDesktop deskTop;
    
    public DictionaryMainFrame(DictionaryDesktop deskTop){
	super();
	// Must be set before init, because the menu listeners read this field each time they are
	// clicked.
	this.deskTop = deskTop;
	init();
    }
    
    private void init(){
	// Closing the window ends the JVM at once, with no save step in between.
	addWindowListener(new java.awt.event.WindowAdapter(){
		public void windowClosing(java.awt.event.WindowEvent e){
		    System.exit(0);
		}
	    });
	// The window starts at 500 by 600 pixels and is titled TinyChronological whatever is loaded.
	setSize(new java.awt.Dimension(500,600));
	setTitle("TinyChronological");
	menu.add(menu_file);
	menu_file.add(menu_file_load);
	menu_file.add(menu_file_save);
	menu_file.add(menu_file_sample);
	menu_file.add(menu_file_showData);
	menu.add(menu_view);
	menu_view.add(menu_view_openItemList);
	menu_view.add(menu_view_openPaper);
	
	menu_file_load.addActionListener(new java.awt.event.ActionListener(){
		public void actionPerformed(java.awt.event.ActionEvent event){
		    deskTop.load();
		}
	    });
	menu_file_save.addActionListener(new java.awt.event.ActionListener(){
		public void actionPerformed(java.awt.event.ActionEvent event){
		    deskTop.save();
		}
	    });
	menu_file_sample.addActionListener(new java.awt.event.ActionListener(){
		public void actionPerformed(java.awt.event.ActionEvent event){
		    deskTop.opemSample();
		}
	    });
	menu_file_showData.addActionListener(new java.awt.event.ActionListener(){
		public void actionPerformed(java.awt.event.ActionEvent event){
		    deskTop.showData();
		}
	    });
	
	menu_view_openItemList.addActionListener(new java.awt.event.ActionListener(){
		public void actionPerformed(java.awt.event.ActionEvent event){
		    deskTop.createNewItemList();
		}
	    });
	menu_view_openPaper.addActionListener(new java.awt.event.ActionListener(){
		public void actionPerformed(java.awt.event.ActionEvent event){
		    deskTop.createNewPaper();
		}
	    });
        
        setJMenuBar(menu);
    }
}
