/*
 * An internal frame that splits an ItemListPanel on the left and an ItemPropertyPanel on the
 * right. Clicking a list row tells the controller to select that item and shows its note, dates
 * and relations on the right. A right-click also opens a popup menu, and each menu action calls
 * the controller with the current list selection.
 */
package seltebex.app.dictionary;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JInternalFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;

/**
 * 項目名一覧を表示する。
 * 
 *  
 */
public class ItemListFrame extends JInternalFrame {

	private JSplitPane jSplitPane1 = new JSplitPane();

	private ItemListPanel panel;

	private JPopupMenu menu = new JPopupMenu();
	private JMenuItem menu_addItem = new JMenuItem("addItem");
	private JMenuItem menu_rename = new JMenuItem("rename");
	private JMenuItem menu_addRelation = new JMenuItem("addRelation");
	private JMenuItem menu_addLabel = new JMenuItem("addLabel");
	private JMenuItem menu_addDate = new JMenuItem("addDate");
	
	/**
	 * Owned by this frame and filled only from list_mouseClicked.
	 */
	private ItemPropertyPanel propertyPanel = new ItemPropertyPanel();

	public ItemListFrame(DictionaryControler controler) {
		this("ItemList",true,true,true,true,controler);
	}

	private ItemListFrame(String title, boolean resizable, boolean closable,
			boolean maximizable, boolean iconifiable, DictionaryControler controler) {

		super(title, resizable, closable, maximizable, iconifiable);
		panel = new ItemListPanel(controler);
		
		init();
	}

	private void init() {
		this.setTitle("ItemList");
		this.setSize(new Dimension(400,350));
		this.getContentPane().setLayout(new BorderLayout());

		jSplitPane1.setOrientation(JSplitPane.HORIZONTAL_SPLIT);
		
		getContentPane().add(jSplitPane1, BorderLayout.CENTER);
		jSplitPane1.add(panel,JSplitPane.LEFT);
		jSplitPane1.add(propertyPanel,JSplitPane.RIGHT);
		
		// The listener sits on the panel's public list directly, so clicks on the search controls
		// are not handled here.
		panel.list.addMouseListener(
			new MouseAdapter(){
				public void mouseClicked(MouseEvent e){
					list_mouseClicked(e);
				}
			}
		);



		menu.add(menu_addItem);
		menu.add(menu_rename);
		menu.add(menu_addRelation);
		menu.add(menu_addLabel);
		menu.add(menu_addDate);
		menu_addItem.addActionListener(
			new ActionListener(){
				public void actionPerformed(ActionEvent e){
					addItem();
				}
			});
		menu_rename.addActionListener(
			new ActionListener(){
				public void actionPerformed(ActionEvent e){
					rename();
				}
			});
		menu_addRelation.addActionListener(
			new ActionListener(){
				public void actionPerformed(ActionEvent e){
					addRelation();
				}
			});
		menu_addLabel.addActionListener(
			new ActionListener(){
				public void actionPerformed(ActionEvent e){
					addLabel();
				}
			});
		menu_addDate.addActionListener(
			new ActionListener(){
				public void actionPerformed(ActionEvent e){
					addDate();
				}
			});

		
		// setSize has already run, so getWidth() is 400 and the divider starts at 200.
		jSplitPane1.setDividerLocation(this.getWidth()/2);
		// The property panel's own vertical divider is placed later, on its first resize.
		propertyPanel.resetDividerLocation();
	}

	
	public DictionaryViewer getViewer(){
		return panel;
	}


	/**
	 * The popup is shown before the selection check, so it opens even with an empty selection.
	 * Each click, either button, re-selects the current row and reloads the property panel.
	 */
	final void list_mouseClicked(MouseEvent e){
	    if(SwingUtilities.isRightMouseButton(e)){
	        menu.show(e.getComponent(),e.getX(),e.getY());
	    }
		Object o = panel.list.getSelectedValue();
		if(o == null)
			return;
		panel.getControler().select((String)o);
		propertyPanel.showItem((String)o,panel.getControler());
	}

	/**
	 * Works without a selection and passes null as the first argument, as every menu action here
	 * does.
	 */
	private void addItem(){
	    panel.getControler().addItem(null);
	}

	private void rename(){
		Object o = panel.list.getSelectedValue();
		if(o == null)
			return;
	    panel.getControler().renameItem(null,(String)o);
	}
	
	/**
	 * Unlike rename, label and date, this runs with no selection as well, passing null as the item
	 * name.
	 */
	private void addRelation(){
		Object o = panel.list.getSelectedValue();
		if(o == null)
		    panel.getControler().addRelation(null,null);
		else
		    panel.getControler().addRelation(null,(String)o);
	}
	/**
	 * Needs a selected item, and the click is ignored otherwise.
	 */
	private void addLabel(){
		Object o = panel.list.getSelectedValue();
		if(o == null)
			return;
	    panel.getControler().addField(null,(String)o);
	}
	
	private void addDate(){
		Object o = panel.list.getSelectedValue();
		if(o == null)
			return;
	    panel.getControler().addDate(null,(String)o);
	}
	
	
}
