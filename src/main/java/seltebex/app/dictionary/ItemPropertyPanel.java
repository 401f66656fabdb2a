/*
 * A read-only property view for one dictionary item. The top shows its name, a vertical split
 * holds its note above and a list below. showItem fills the list with the item's dates first, then
 * relations where the item is on the left, then relations where it is on the right.
 */
package seltebex.app.dictionary;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import seltebex.dictionary.TinyDictionary;
import seltebex.dictionary.TinyDictionaryItemDate;
import seltebex.dictionary.TinyDictionaryItemRelation;
import seltebex.dictionary.TinyDictionaryItemRelationList;

/**
 * 項目のプロパティ。
 *  
 */
public class ItemPropertyPanel extends JPanel {
	private BorderLayout borderLayout1 = new BorderLayout();

	private JTextField lblName = new JTextField();
	private JSplitPane jSplitPane1 = new JSplitPane();
	private JScrollPane topScrool = new JScrollPane();
	private JTextArea noteArea = new JTextArea();
	private JScrollPane bottomScroll = new JScrollPane();
	/**
	 * A single model reused across calls, cleared at the start of each showItem so entries from
	 * the previous item do not remain.
	 */
	private DefaultListModel listModel = new DefaultListModel();
	private JList listRelation = new JList();
    
	public ItemPropertyPanel() {
		init();
	}
	private void init(){
	    this.setLayout(borderLayout1);


		jSplitPane1.setOrientation(JSplitPane.VERTICAL_SPLIT);
		
		this.add(jSplitPane1,BorderLayout.CENTER);
		jSplitPane1.add(topScrool, JSplitPane.TOP);
		jSplitPane1.add(bottomScroll, JSplitPane.BOTTOM);
		
		// At construction the panel has no size yet, so this starts the divider at 0 until
		// resetDividerLocation acts.
		jSplitPane1.setDividerLocation(this.getHeight()/2);
		topScrool.getViewport().add(noteArea);
		bottomScroll.getViewport().add(listRelation);
		
		noteArea.setLineWrap(true);
		noteArea.setEditable(false);
		
		lblName.setEditable(false);

		this.setBackground(Color.white);

		this.add(lblName, BorderLayout.NORTH);
	}

	/**
	 * The listener removes itself on its first resize, so later resizes or user drags of the
	 * divider are not overridden.
	 */
	public void resetDividerLocation(){
		// The note area at the top gets 60% of the height, once the split pane has one.
		jSplitPane1.addComponentListener(new ComponentAdapter(){
			public void componentResized(ComponentEvent e){
				jSplitPane1.removeComponentListener(this);
				jSplitPane1.setDividerLocation(0.6);
			}
		});
	}

	/**
	 * Reads the note, dates and relations from the controller's dictionary at call time, and
	 * nothing is cached between items.
	 */
	public void showItem(String itemName,DictionaryControler controler){
		lblName.setText(itemName);
		noteArea.setText(controler.getDictionary().getNote(itemName));

		
		TinyDictionary d = controler.getDictionary();

		listModel.clear();
		// 日付
		TinyDictionaryItemDate[] array = d.getContainDate(itemName);
		for(int i=0;i<array.length;i++){
			TinyDictionaryItemDate date = array[i];
			// Each date row is shown as "dateCaption:caption".
			listModel.addElement(date.getDateCaption()+":"+date.getCaption());
		}
		// 項目があるものが左の場合
		TinyDictionaryItemRelationList listA = d.getAllRelationItemIsLeft(itemName);
		for(int i=0;i<listA.size();i++){
		    TinyDictionaryItemRelation r = listA.get(i);
		    // getFromAViewData() is used where the item is side A (left), and getFromBViewData()
		    // below where it is side B (right).
		    listModel.addElement(r.getFromAViewData());
		}
		// 項目があるものが右の場合
		TinyDictionaryItemRelationList listB = d.getAllRelationItemIsRight(itemName);
		for(int i=0;i<listB.size();i++){
		    TinyDictionaryItemRelation r = listB.get(i);
		    listModel.addElement(r.getFromBViewData());
		}
		
		listRelation.setModel(listModel);
	}

}
