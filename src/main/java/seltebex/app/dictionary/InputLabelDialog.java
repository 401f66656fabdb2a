/*
 * Collects three strings for a labelled relation: an item name A, a label name, and a free-text
 * value. Each of the two "..." buttons opens a modal item list that writes the chosen name into
 * its field; the value is typed by hand. The OK and cancel buttons set okEnd and hide the dialog
 * without checking the fields. After show() returns, callers check isOk and read getLabelName and
 * getValue, which may be empty strings.
 */
package seltebex.app.dictionary;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Locale;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * A->label->Bの，label入力．
 * 
 */
public class InputLabelDialog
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
    private JTextField txtLabelName = new JTextField();
    private JTextField txtValue = new JTextField();
    
    private JLabel lblAtoB = new JLabel();
    private JButton btnA = new JButton();
    private JButton btnB = new JButton();

    private JLabel lblBtoA = new JLabel();

    private JButton btnOk = new JButton("ok");
    private JButton btnCancel = new JButton("cancel");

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
    public InputLabelDialog(
        Frame owner
        , boolean modal
        , DictionaryControler controler
        )
    {
        // The owner may be null; modal decides whether show() blocks the caller.
        super(owner, modal);
        _controler = controler;
        // The controller is assigned first because the picker buttons pass it to ItemListDialog.
        init();

        // With no owner the default location is kept; otherwise the dialog opens at the owner's
        // top-left corner.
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
        
        // Six rows in one column: A, label, value, two empty labels, and the buttons.
        mainGridLayout.setColumns(1);
        mainGridLayout.setRows(6);

        setLocale(Locale.getDefault());
        getContentPane().setLayout(mainGridLayout);
    
        //
        // Aのアイテム
        //
        txtA.setText("");
        txtLabelName.setText("");
        panelA.setLayout(new BorderLayout());
        panelB.setLayout(new BorderLayout());
        panelRelation.setLayout(new BorderLayout());
        
        // Both picker buttons get small margins so they stay narrow beside their text fields.
        btnA.setHorizontalTextPosition(SwingConstants.TRAILING);
        btnA.setMargin(new Insets(2, 2, 2, 2));
        btnA.setText("...");

        btnB.setMargin(new Insets(2, 2, 2, 2));
        btnB.setText("...");
            
        lblAtoB.setText("");
        lblBtoA.setText("");
    
        getContentPane().add(panelA, null);
        panelA.add(txtA, BorderLayout.CENTER);
        panelA.add(btnA, BorderLayout.EAST);
            
        getContentPane().add(panelB, null);
        panelB.add(txtLabelName, BorderLayout.CENTER);
        panelB.add(btnB, BorderLayout.EAST);
            
        // The value row has no picker; its text is typed by the user.
        getContentPane().add(panelRelation, null);
        panelRelation.add(txtValue, BorderLayout.CENTER);
            
        // The empty labels fill grid rows four and five.
        getContentPane().add(lblAtoB, null);
        getContentPane().add(lblBtoA, null);
        getContentPane().add(panelBtn, null);
    
        btnOk.setMargin(new Insets(2, 2, 2, 2));
        btnCancel.setMargin(new Insets(2, 2, 2, 2));
        panelBtn.add(btnOk);
        panelBtn.add(btnCancel);

        btnOk.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e)
            {
                // OK accepts whatever the fields hold, so empty text reaches the getters.
                okEnd = true;
                hide();
            }
        });
    
        //Btnキャンセル
        btnCancel.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e)
            {
                // Cancel clears okEnd; closing the window by its frame button also leaves it false
                // unless OK was pressed earlier.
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
    
        btnB.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e)
            {
                showB();
            }
        });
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
        // This dialog owns the item list, which blocks until it is closed.
        ItemListDialog dialog = new ItemListDialog(this, true, _controler);
        dialog.show();
        if(!dialog.isOk()){
            return;
        }

        String name = dialog.getName();
        if(name == null){
            return;
        }
        
        txtA.setText(name);
    }

    /**
     * ラベルを選ぶ．
     */
    private void showB()
    {
        // The label name is chosen from the same item list used for A.
        ItemListDialog dialog = new ItemListDialog(this, true, _controler);
        dialog.show();
        if(!dialog.isOk()){
            return;
        }

        String name = dialog.getName();
        if(name == null){
            return;
        }
        
        // Only a confirmed, non-null choice overwrites the label field.
        txtLabelName.setText(name);
    }

    /**
     * ok end?
     */
    public boolean isOk()
    {
        // False unless the last close came from OK.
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
        // Prefills the A field, which the user can still change.
        txtA.setText(name);
    }

    /**
     * label name
     */
    public String getLabelName()
    {
        // Returns the field text as it stands, whether typed or picked.
        return txtLabelName.getText();
    }
    
    /**
     * value
     */
    public String getValue()
    {
        // Returns the typed value; it may be empty.
        return txtValue.getText();
    }
}
