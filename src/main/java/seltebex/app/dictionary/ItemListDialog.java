/*
 * A modal picker that wraps an ItemListPanel with OK and Cancel buttons. Both buttons only hide
 * the dialog, so the caller's show() returns and it can then read isOk() and the selected name.
 */
package seltebex.app.dictionary;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * 項目名一覧を表示する。
 * 
 *  
 */
public class ItemListDialog extends JDialog {

    private ItemListPanel panel;
    
    private JPanel southPanel = new JPanel();
	private JButton btnOk = new JButton("ok");
	private JButton btnCancel = new JButton("cancel");
	
    /**
     * Starts false, so closing the window without pressing a button reads as not OK.
     */
    private boolean okEnd;
	
	public ItemListDialog(Dialog dialog,boolean modal,DictionaryControler controler) {
		super(dialog,modal);
		panel = new ItemListPanel(controler);
		init();
		if(dialog != null){
			this.setLocation(dialog.getX(),dialog.getY());
		}
	}
	public ItemListDialog(Frame frame,boolean modal,DictionaryControler controler) {
		super(frame,modal);
		panel = new ItemListPanel(controler);
		init();
		if(frame != null){
			this.setLocation(frame.getX(),frame.getY());
		}
	}

	/** 親項目が指定されている場合 */
	public ItemListDialog(Frame frame,boolean modal,DictionaryControler controler,String parentName) {
		super(frame,modal);
		panel = new ItemListPanel(controler,parentName);
		init();
		if(frame != null){
			this.setLocation(frame.getX(),frame.getY());
		}
	}


	private void init() {
	    this.setSize(new Dimension(200,400));
		this.getContentPane().setLayout(new BorderLayout());
		this.getContentPane().add(panel, BorderLayout.CENTER);
		this.getContentPane().add(southPanel, BorderLayout.SOUTH);
		southPanel.add(btnOk);
		southPanel.add(btnCancel);
		btnOk.addActionListener(
			new ActionListener(){
				public void actionPerformed(ActionEvent e){
					okEnd = true;
					ItemListDialog.this.hide();
				}
			}
		);
		btnCancel.addActionListener(
			new ActionListener(){
				public void actionPerformed(ActionEvent e){
					okEnd = false;
					ItemListDialog.this.hide();
				}
			}
		);
		
	}
	
	/**
	 * Exposes the list panel so the controller can refresh it as a DictionaryViewer.
	 */
	public DictionaryViewer getViewer(){
		return panel;
	}

	public boolean isOk(){
	    return okEnd;
	}
	
	/**
	 * Returns null when no row is selected, even after OK, so callers check for null as well as
	 * isOk().
	 */
	public String getName(){
	    return panel.getSelectItemName();
	}
}
