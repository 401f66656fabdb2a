/*
 * A modal dialog for entering a relation between two dictionary items, A and B. The relation is
 * picked from a combo box filled from the dictionary's relation set. Each item name can be typed
 * or picked from an ItemListDialog. Two labels preview the relation by adding the left or right
 * part of the relation name to each item name, and they are refreshed when a field loses focus, an
 * item is picked or the combo selection changes. After the modal show() returns, the caller reads
 * isOk() and the three getters.
 */
package seltebex.app.dictionary;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import seltebex.dictionary.TinyDictionaryItemRelation;

/**
 * 関連を入力する。
 * 
 *  
 */
public class InputRelationDialog extends JDialog {

	private GridLayout mainGridLayout = new GridLayout();

	private JPanel panelA = new JPanel();
	private JPanel panelB = new JPanel();
	private JPanel panelRelation = new JPanel();
	private JPanel panelBtn = new JPanel();
	
	private JTextField txtA = new JTextField();
	private JTextField txtB = new JTextField();
	private JComboBox cmbRelation = new JComboBox();
	private JLabel lblAtoB = new JLabel();
	private JButton btnA = new JButton();
	private JButton btnB = new JButton();
	private JLabel lblBtoA = new JLabel();
	private JButton btnOk = new JButton("ok");
	private JButton btnCancel = new JButton("cancel");

	/**
	 * Supplies the dictionary for the relation list and is passed on to each ItemListDialog opened
	 * from the "..." buttons.
	 */
	private DictionaryControler _controler;

	/**
	 * Starts false and is set true only by OK when a relation is selected, so Cancel or an OK with
	 * no relation leaves isOk() false.
	 */
	private boolean okEnd;
	/**
	 * Cached combo selection that resetSample() splits; it is null while nothing is selected.
	 */
	private String _relation;
	

	/**
	 * The dialog opens at the parent frame's top-left corner; with a null frame, Swing's default
	 * location is kept.
	 */
	public InputRelationDialog(Frame frame, boolean modal, DictionaryControler controler) {
		super(frame,modal);
		_controler = controler;
		init();
		if(frame != null){
			this.setLocation(frame.getX(),frame.getY());
		}

	}

	private void init() {
		this.setTitle("Relation");
		this.setSize(new Dimension(300,220));

		// There are six rows, one each for the A field, the B field, the relation combo, the two
		// preview labels and the button row, all added in that order below.
		mainGridLayout.setColumns(1);
		mainGridLayout.setRows(6);
		this.setLocale(Locale.getDefault());
		this.getContentPane().setLayout(mainGridLayout);

		txtA.setText("");
		txtB.setText("");

		panelA.setLayout(new BorderLayout());
		panelB.setLayout(new BorderLayout());
		panelRelation.setLayout(new BorderLayout());
		btnA.setHorizontalTextPosition(javax.swing.SwingConstants.TRAILING);
		btnA.setMargin(new Insets(2, 2, 2, 2));
		btnA.setText("...");
		btnB.setMargin(new Insets(2, 2, 2, 2));
		btnB.setText("...");
		lblAtoB.setText("");
		lblBtoA.setText("");
		this.getContentPane().add(panelA, null);
		panelA.add(txtA, BorderLayout.CENTER);
		panelA.add(btnA, BorderLayout.EAST);
		this.getContentPane().add(panelB, null);
		panelB.add(txtB, BorderLayout.CENTER);
		panelB.add(btnB, BorderLayout.EAST);
		this.getContentPane().add(panelRelation, null);
		panelRelation.add(cmbRelation, BorderLayout.CENTER);
		this.getContentPane().add(lblAtoB, null);
		this.getContentPane().add(lblBtoA, null);
		this.getContentPane().add(panelBtn, null);
		
		btnOk.setMargin(new Insets(2, 2, 2, 2));
		btnCancel.setMargin(new Insets(2, 2, 2, 2));
		panelBtn.add(btnOk);
		panelBtn.add(btnCancel);

		
		// This must run before any listener can call resetSample(), because it sets _relation
		// through resetCmbRelation(). If the relation set is empty, _relation stays null and
		// resetSample() leaves the previews as they are.
		createRelationCombo();

		txtA.addFocusListener(
			new FocusListener(){
				public void focusGained(FocusEvent e){
				}
				public void focusLost(FocusEvent e){
					resetSample();
				}
			}
		);
		txtB.addFocusListener(
			new FocusListener(){
				public void focusGained(FocusEvent e){
				}
				public void focusLost(FocusEvent e){
					resetSample();
				}
			}
		);
		cmbRelation.addItemListener(
			new ItemListener(){
				public void itemStateChanged(ItemEvent e){
					resetCmbRelation();
				}
			}
		);
		btnOk.addActionListener(
			new ActionListener(){
				public void actionPerformed(ActionEvent e){
					// hide() ends the caller's modal show(). The dialog is not disposed, so isOk()
					// and the name getters can still be read afterwards. With no relation to
					// choose, OK is ignored.
					if(cmbRelation.getSelectedItem() == null){
						return;
					}
					okEnd = true;
					InputRelationDialog.this.hide();
				}
			}
		);
		btnCancel.addActionListener(
			new ActionListener(){
				public void actionPerformed(ActionEvent e){
					okEnd = false;
					InputRelationDialog.this.hide();
				}
			}
		);
		btnA.addActionListener(
			new java.awt.event.ActionListener() {
			    public void actionPerformed(java.awt.event.ActionEvent e) {
			        showA();
			    }
			});
		btnB.addActionListener(
			new java.awt.event.ActionListener() {
			    public void actionPerformed(java.awt.event.ActionEvent e) {
			        showB();
			    }
			});


	}

	/**
	 * Copies the relation names in the set's iteration order, so the model's first element becomes
	 * the initial selection when the set is not empty, and _relation is primed from it.
	 */
	private void createRelationCombo() {
		DefaultComboBoxModel model = new DefaultComboBoxModel();
		Set relationSet = _controler.getDictionary().getRelationSet();
		Iterator itr = relationSet.iterator();
		while(itr.hasNext()){
			model.addElement(itr.next());
		}
		cmbRelation.setModel(model);
		resetCmbRelation();
	}
	/**
	 * The item picker is modal, so this blocks until it closes, and the A field changes only on OK
	 * with a selected name.
	 */
	private void showA(){
		ItemListDialog dialog = new ItemListDialog(this, true, _controler);
		dialog.show();
		if(! dialog.isOk()){
			return;
		}
		String name = dialog.getName();
		if(name == null)
			return;
		txtA.setText(name);

		resetSample();
	}
	/**
	 * Same flow as showA(), but the chosen name goes into the B field.
	 */
	private void showB(){
		ItemListDialog dialog = new ItemListDialog(this,true,_controler);
		dialog.show();
		if(! dialog.isOk()){
			return;
		}
		String name = dialog.getName();
		if(name == null)
			return;
		txtB.setText(name);

		resetSample();
	}


	/**
	 * Fired for both the deselect and the select events of one change, so the preview is
	 * recomputed twice and the second call uses the final value.
	 */
	private void resetCmbRelation(){
	    _relation = (String)cmbRelation.getSelectedItem();
	    resetSample();
	}

	/**
	 * Splits the relation name around TinyDictionaryItemRelation.RELATION_BRIDGE. For example,
	 * with a bridge written as "~" and the relation "parent~child", A "x" and B "y" give the
	 * previews "xparent" and "ychild".
	 */
	private void resetSample(){
		if(_relation == null){
			return;
		}
		// indexOf finds the first occurrence, so any later copies of the bridge stay in the right
		// part.
		int index = _relation.indexOf(TinyDictionaryItemRelation.RELATION_BRIDGE);
		String leftType = _relation.substring(0,index);
		String rightType = _relation.substring(index+TinyDictionaryItemRelation.RELATION_BRIDGE.length());
		lblAtoB.setText(txtA.getText()+leftType);
		lblBtoA.setText(txtB.getText()+rightType);
	}
    
    /** OKが選択された場合 true */
    public boolean isOk(){
        return okEnd;
    }

    /**
     * Lets a caller prefill item A before showing the dialog, with the preview updated at once.
     */
    public void setAName(String name ){
        txtA.setText(name);
        resetSample();
    }
    public String getAName(){
	    return txtA.getText();
	}

	public String getBName(){
	    return txtB.getText();
	}
	/**
	 * Reads the combo directly rather than the cached _relation, and returns null if the relation
	 * set was empty.
	 */
	public String getRelationName(){
	    return (String)cmbRelation.getSelectedItem();
	}


}
