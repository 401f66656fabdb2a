/*
 * A panel that lists dictionary item names, implementing DictionaryViewer. The list is rebuilt
 * only by refleshView(), which the find button triggers and which the controller can call. With a
 * parent name set, only that item's children are listed; otherwise all items. A non-empty search
 * field switches either case to keyword search. ItemListDialog and ItemListFrame both embed it and
 * read the list or selection.
 */
package seltebex.app.dictionary;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import seltebex.dictionary.TinyDictionary;

/**
 * 項目名一覧を表示する。
 * 
 *  
 */
public class ItemListPanel extends JPanel implements DictionaryViewer{

	/**
	 * Package-private, so ItemListFrame reaches it through getControler().
	 */
	DictionaryControler _controler;

	private BorderLayout borderLayout = new BorderLayout();
	private JScrollPane scroll = new JScrollPane();
	/** 一覧表示 */
	public JList list = new JList();

	private JPanel northPanel = new JPanel();
	private JTextField txtParent = new JTextField();
	private JButton btnParentSearch = new JButton("...");
	private JTextField txtSearch = new JTextField();
	private JButton btnSearch = new JButton("find");

	public ItemListPanel(DictionaryControler controler) {
		_controler = controler;
		init();
	}

	/**
	 * The parent name is set before any refresh and made read-only, so every later search stays
	 * within that item's children.
	 */
	public ItemListPanel(DictionaryControler controler,String parentItemName) {
		this(controler);

		txtParent.setText(parentItemName);
		txtParent.setEditable(false);
	}

	private void init() {
		this.setSize(new Dimension(200,400));
		this.setLayout(borderLayout);
		this.add(scroll, BorderLayout.CENTER);

		this.add(northPanel, BorderLayout.NORTH);
		GridLayout gridLayout = new GridLayout();
		northPanel.setLayout(gridLayout);
		gridLayout.setColumns(1);
		gridLayout.setRows(2);
		//Parent
		JPanel northPanel1 = new JPanel();
		northPanel1.setLayout(new BorderLayout());
		JLabel label = new JLabel("Parent");
		northPanel1.add(label, BorderLayout.WEST);
		northPanel1.add(txtParent, BorderLayout.CENTER);
		northPanel1.add(btnParentSearch, BorderLayout.EAST);
		//Search
		JPanel northPanel2 = new JPanel();
		northPanel2.setLayout(new BorderLayout());
		northPanel2.add(txtSearch, BorderLayout.CENTER);
		northPanel2.add(btnSearch, BorderLayout.EAST);

		northPanel.add(northPanel1);
		northPanel.add(northPanel2);
		
		scroll.getViewport().add(list);

		// 検索ボタン
	btnSearch.addActionListener(
					new ActionListener(){
							public void actionPerformed(ActionEvent e){
								refleshView();
							}
					}
			);
		
	}
		
	
	public void showItem(String itemName){
	}
	
	/**
	 * Picks one of four lookups. A non-empty parent gives children (by keyword or all), and an
	 * empty one gives all items (by keyword or all). For example, Parent "P" with an empty search
	 * lists searchAllChildItemName("P").
	 */
	public void refleshView(){
		TinyDictionary d = _controler.getDictionary();
		DefaultListModel md;
		if(txtParent.getText().length() > 0){
			md = this.createItemNameModelByParent(d,txtParent.getText(),txtSearch.getText());
		}
		else
			md = this.createItemNameModel(d,txtSearch.getText());
		// The whole model is replaced, so any earlier selection is dropped.
		this.list.setModel(md);
		
		
	}

	//項目名一覧を取得
	/* 文字指定により絞込み */
	private DefaultListModel createItemNameModel(TinyDictionary d,String search){
	    // Names are added in the iteration order of the returned collection, with no sorting here.
	    DefaultListModel md = new DefaultListModel();
		Iterator itr;
		if(search.length() > 0){
			itr = d.searchAllItemNameByKeyword(search).iterator();
		}
		else
			itr = d.getItemNameSet().iterator();

		while(itr.hasNext()){
			String itemName = (String)itr.next();
		    md.addElement(itemName);
		}
	    return md;
	}
	/* 親項目の子から文字指定により絞込み */
	private DefaultListModel createItemNameModelByParent(TinyDictionary d,String parent,String search){
		// Same as createItemNameModel, but the dictionary search is limited to the children of
		// parent.
		DefaultListModel md = new DefaultListModel();
		Iterator itr;
		if(search.length() > 0){
			itr = d.searchAllChildItemNameByKeyword(parent,search).iterator();
		}
		else
			itr = d.searchAllChildItemName(parent).iterator();
		while(itr.hasNext()){
			String itemName = (String)itr.next();
		    md.addElement(itemName);
		}
	    return md;
	}
	
	/**　選択された行のキーを取得する */
	public String getSelectItemName(){
		// Returns null when nothing is selected, which ItemListDialog.getName() passes on to its
		// callers.
		Object o = list.getSelectedValue();
		if(o == null)
			return null;
		else
			return (String)o;
	}
	
	/**
	 * Lets holders of the panel reach the same controller without keeping their own reference.
	 */
	public DictionaryControler getControler(){
		return _controler;
	}
}
