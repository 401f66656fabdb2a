/*
 * Collects three values for a relation: an item name A, a label taken from the dictionary's field
 * set, and a date. The six grid rows hold the A field with its picker, the label combo, the date
 * caption with its picker, two empty labels, and the buttons. The "..." buttons open nested modal
 * dialogs (an item list and a date picker) and write the result back into this dialog. OK is
 * accepted only once a date and a label are set. After show() returns, callers check isOk and then
 * read getLabelName and getDate.
 */
package seltebex.app.dictionary;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.Locale;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import seltebex.date.TinyDate;
import seltebex.date.swing.TinyDateDialog;
import seltebex.dictionary.TinyDictionary;

/**
 * A->date->B　の　日付入力．
 * 
 */
public class InputDateDialog
    extends JDialog
{

    //======================================================        
    //    
    //    member value
    //    
    //======================================================        
    private GridLayout mainGridLayout = new GridLayout();

    private JPanel panelA = new JPanel();
    private JPanel panelB = new JPanel();
    private JPanel panelRelation = new JPanel();
    private JPanel panelBtn = new JPanel();
    
    //A->B
    private JTextField txtA = new JTextField();
    /**
     * Filled once, at init, from the dictionary's field set.
     */
    private JComboBox cmbDateLabels = new JComboBox();
    
    //Date
    private JLabel lblDate = new JLabel();
    /**
     * Opens the date picker; the chosen date's caption is shown in lblDate.
     */
    private JButton btnDate = new JButton("...");
    
    /**
     * Both lblAtoB and lblBtoA are set to empty text; they still take up a grid row each.
     */
    private JLabel lblAtoB = new JLabel();
    private JButton btnA = new JButton("...");

    private JLabel lblBtoA = new JLabel();

    private JButton btnOk = new JButton("ok");
    private JButton btnCancel = new JButton("cancel");

    /**
     * Stays null until a date is picked, and the OK handler checks for that.
     */
    private TinyDate _date;
    private DictionaryControler _controler;

    //
    //    end
    //
    private boolean okEnd = false;

    //======================================================        
    //    
    //    constructors
    //    
    //======================================================        
    /**
     * コンストラクタ
     */
    public InputDateDialog(
        Frame owner
        , boolean modal
        , DictionaryControler controler
        )
    {
        // The owner may be null; it is passed to JDialog unchanged.
        super(owner, modal);
        _controler = controler;
        // init fills the label combo from _controler, so the controller must be assigned before
        // this call and must not be null.
        init();

        // With no owner the dialog keeps its default location; otherwise its top-left corner is
        // placed at the owner's.
        if(owner != null){
            setLocation(owner.getX(), owner.getY());
        }
    }

    //======================================================        
    //    
    //    init
    //    
    //======================================================        
    private void init()
    {
        setTitle("Label");
        setSize(new Dimension(300, 220));

        // One column of six rows, matching the six components added to the content pane below, in
        // that order.
        mainGridLayout.setColumns(1);
        mainGridLayout.setRows(6);
        
        setLocale(Locale.getDefault());
        getContentPane().setLayout(mainGridLayout);
        
        //----------------------
        // Aのアイテム
        //----------------------
        txtA.setText("");
        panelA.setLayout(new BorderLayout());
        panelB.setLayout(new BorderLayout());
        panelRelation.setLayout(new BorderLayout());

        btnA.setHorizontalTextPosition(SwingConstants.TRAILING);
        btnA.setMargin(new Insets(2, 2, 2, 2));
            
        lblAtoB.setText("");
        lblBtoA.setText("");
    
        getContentPane().add(panelA, null);
        panelA.add(txtA, BorderLayout.CENTER);
        panelA.add(btnA, BorderLayout.EAST);

        getContentPane().add(panelB, null);
        panelB.add(cmbDateLabels, BorderLayout.CENTER);
        getContentPane().add(panelRelation, null);
        
        btnDate.setMargin(new Insets(2, 2, 2, 2));
        panelRelation.add(lblDate, BorderLayout.CENTER);
        panelRelation.add(btnDate, BorderLayout.EAST);
    
        // The two empty labels take up grid rows four and five.
        getContentPane().add(lblAtoB, null);
        getContentPane().add(lblBtoA, null);
        getContentPane().add(panelBtn, null);
    
        btnOk.setMargin(new Insets(2, 2, 2, 2));
        btnCancel.setMargin(new Insets(2, 2, 2, 2));
        panelBtn.add(btnOk);
        panelBtn.add(btnCancel);
            
        // Runs after the components are placed, so the combo already sits in its row when its
        // model is set.
        createCmbDateLabels();

        btnOk.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e)
            {
                // OK is ignored until a date has been picked and a label chosen, so isOk() being
                // true implies getDate() and getLabelName() are not null.
                if(_date == null || cmbDateLabels.getSelectedItem() == null)
                {
                    return;
                }
            
                // Only a valid OK sets okEnd; closing the window by its frame button leaves it
                // false.
                okEnd = true;
                hide();
            }
        });
    
        //Btnキャンセル
        btnCancel.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e)
            {
                // Cancel resets okEnd, so a dialog reused after an earlier OK reports false.
                okEnd = false;
                hide();
            }
        });
    
        //
        // A,B
        //
        btnA.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e)
            {
                showA();
            }
        });
    
        //
        // date
        //
        btnDate.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e)
            {
                showDate();
            }
        });
    
            
    }

    /**
     * データベースからcmbを埋める．
     */
    private void createCmbDateLabels()
    {
        // Entries follow the iteration order of the field set. DefaultComboBoxModel selects the
        // first element added, so a non-empty set starts with a selection, and an empty set leaves
        // none.
        DefaultComboBoxModel mdl = new DefaultComboBoxModel();
        TinyDictionary d = _controler.getDictionary();
        for(Iterator itr = d.getFieldSet().iterator(); itr.hasNext();)
        {
            mdl.addElement( itr.next() );
        }
        
        cmbDateLabels.setModel(mdl);
    }

    //======================================================        
    //    
    //    operation
    //    
    //======================================================        
    /**
     * Aのアイテムを選ぶ．
     */
    private void showA()
    {
        // This dialog is the owner, so the item list opens over it and blocks until it is closed.
        ItemListDialog dialog = new ItemListDialog(this, true, _controler);
        dialog.show();
        if(!dialog.isOk()){
            return;
        }

        String name = dialog.getName();
        if(name == null){
            return;
        }
        
        // Only a confirmed, non-null name overwrites the A field.
        txtA.setText(name);
    }

    /**
     * 日付を選ぶ．
     */
    private void showDate()
    {
        TinyDateDialog dialog = new TinyDateDialog(this);
        dialog.show();
        // isOkClose is read as a field of the date dialog, not through a method.
        if(!dialog.isOkClose){
            return;
        }
        // A cancelled pick keeps the earlier date, and its caption stays shown.
        _date = dialog.getDate();
        lblDate.setText(_date.getCaption());
    }

    /**
     * ok end?
     */
    public boolean isOk()
    {
        // False unless the last close came from an OK press that passed its checks.
        return okEnd;
    }
    //======================================================        
    //    
    //    properties
    //    
    //======================================================        
    /**
     * owner name
     */
    public void setOwnerName(String name)
    {
        // Prefills the A field, which the user can still edit or replace with the picker.
        txtA.setText(name);
    }

    /**
     * label name
     */
    public String getLabelName()
    {
        // Needs a selected entry, as OK does. With an empty field set getSelectedItem() is null.
        return cmbDateLabels.getSelectedItem().toString();
    }
    
    /**
     * date
     */
    public TinyDate getDate()
    {
        // Null until a date has been picked; after an accepted OK it is never null.
        return _date;
    }
}
