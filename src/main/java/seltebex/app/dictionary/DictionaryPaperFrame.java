/*
 * An internal window that shows a DictionaryPaper in a scrolling paint panel tied to the
 * controller. Its menus open, save and print the paper, change its display scale, resize it and
 * pick colors. Every menu command acts on the same scroll panel, and resizing works on the paper
 * held by the paint panel.
 */
package seltebex.app.dictionary;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;

import seltebex.piece2d.CommandChangeScale;
import seltebex.piece2d.CommandLoad;
import seltebex.piece2d.CommandPrint;
import seltebex.piece2d.CommandSave;
import seltebex.piece2d.InputSizeDialog;
import seltebex.piece2d.PaperPaintPanel;
import seltebex.swing.TinyColorMenu;
import seltebex.swing.TinyMenuItem;

public class DictionaryPaperFrame extends JInternalFrame{
    DictionaryControler _controler;
    /**
     * Starts as an 800 by 600 world. The field initializers build the paper and its paint panel
     * before the constructor body runs.
     */
    private DictionaryPaper paper =  new DictionaryPaper(800, 600);
    private PaperPaintPanel ppp = new PaperPaintPanel(paper);
    private DictionaryPaperPaintScrollPanel paperPanel ;
    private JPanel editPanel = new JPanel();
    private BorderLayout borderLayout1 = new BorderLayout();
    private JMenuBar menuBar = new JMenuBar();
    private JMenu menu_file = new JMenu("ファイル");
    private JMenuItem menu_file_load ;
    private JMenuItem menu_file_save;
    private JMenuItem menu_file_print;
    private JMenuItem menu_file_resize = new JMenuItem("ファイルサイズ");
    private JMenu  menu_view  = new JMenu("表示");
    private JMenuItem menu_view_sizeUp ;
    private JMenuItem menu_view_size ;
    private JMenuItem menu_view_sizeDown;
    private JMenuItem menu_view_input_size;
    private JMenu menu_edit = new JMenu("編集");
    
    public DictionaryPaperFrame(DictionaryControler controler){
	super("Paper", true, true, true, true);
        _controler = controler;
        // Made before initMenus, since every command object takes paperPanel when it is built;
        // created after it, they would hold null.
        paperPanel = new DictionaryPaperPaintScrollPanel(null, ppp, _controler);
	initMenus();
	initControls();
	// The frame opens at 500 by 400, smaller than the paper's 800 by 600 world size.
	initSize(500, 400);
    }
    
    private void initMenus(){
	menu_file_load = new TinyMenuItem("開く", new CommandLoad(paperPanel));
	menu_file_save = new TinyMenuItem("保存", new CommandSave(paperPanel));
	menu_file_print = new TinyMenuItem("印刷", new  CommandPrint(paperPanel));
	menu_view_sizeUp = new TinyMenuItem("Size*2", new CommandChangeScale(2.0, paperPanel));
	menu_view_size = new TinyMenuItem("Size", new CommandChangeScale(1.0, paperPanel));
	menu_view_sizeDown = new TinyMenuItem("Siz/2", new CommandChangeScale(0.5, paperPanel));
	menu_view_input_size = new TinyMenuItem("Input Size", new CommandChangeScale(paperPanel, true));
    }
    
    private void initSize(int width, int height){
	setSize(new Dimension(width, height));
    }
    
    private void initControls(){
	
	getContentPane().setLayout(borderLayout1);
	getContentPane().add(paperPanel, BorderLayout.CENTER);
	getContentPane().add(editPanel, BorderLayout.EAST);
	setJMenuBar(menuBar);
	editPanel.setBorder(BorderFactory.createEtchedBorder());
	menuBar.add(menu_file);
	menu_file.add(menu_file_load);
	menu_file.add(menu_file_save);
	menu_file.add(menu_file_print);
	menu_file.add(menu_file_resize);
	menuBar.add(menu_view);
	menu_view.add(menu_view_sizeUp);
	menu_view.add(menu_view_size);
	menu_view.add(menu_view_sizeDown);
	menu_view.add(menu_view_input_size);
	menuBar.add(menu_edit);
	menu_edit.add(new TinyColorMenu(1, paperPanel));
	menu_edit.add(new TinyColorMenu(2, paperPanel));
	menu_edit.add(new TinyColorMenu(3, paperPanel));
	
	// The resize item is wired by hand here because it is a plain JMenuItem, unlike the
	// TinyMenuItem commands built in initMenus.
	menu_file_resize.addActionListener(new ActionListener(){
		public void actionPerformed(ActionEvent e){
		    resizePaper();
		}
	    });
    }
    
    private void resizePaper(){
	// The dialog starts with the current world size cut to whole numbers, so a width of 800.7
	// shows as 800. The new size is read as soon as show returns, and paperPanel.resetScale
	// follows.
	InputSizeDialog dialog = new InputSizeDialog(null, true);
	dialog.setWidth((int)ppp.getPaper().getWorldWidth());
	dialog.setHeight((int)ppp.getPaper().getWorldHeight());
	dialog.show();
	ppp.getPaper().setWorldSize(dialog.getInputWidth(), dialog.getInputHeight());
	paperPanel.resetScale();    
    }

}
