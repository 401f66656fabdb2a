/*
 * Edits an item name together with two flags, one for a String label and one for a date label, all
 * prefilled from the constructor arguments. The OK and cancel buttons record the choice and hide
 * the dialog; after show() returns, callers read isOk and then the name and the flags. OK does no
 * checking, so an empty name or any mix of flags is returned as entered.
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
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * A->label->Bの，A名前入力．
 * 
 */
public class InputItemDialog
    extends JDialog
{

    //======================================================        
    //    
    //    member value
    //    
    //======================================================        
    private GridLayout mainGridLayout = new GridLayout();

    private JPanel panelName = new JPanel();
    private JPanel panelOptions = new JPanel();
    private JPanel panelBtn = new JPanel();

    //A->B
    private JTextField txtName = new JTextField();
    private JCheckBox boxStringLabel = new JCheckBox("String用ラベル");
    private JCheckBox boxDateLabel = new JCheckBox("日付用ラベル");
    
    //button
    private JButton btnOk = new JButton("ok");
    private JButton btnCancel = new JButton("cancel");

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
    public InputItemDialog(
        Frame owner
        , boolean modal
        , String oldName
        , boolean isString
        , boolean isDate
        )
    {
        // The owner may be null; modal decides whether show() blocks the caller.
        super(owner, modal);
        // The old name serves as both the window title and the starting text of the name field.
        init(oldName, isString, isDate);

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
    private void init(String oldName, boolean isString, boolean isDate)
    {
        setTitle(oldName);
        setSize(new Dimension(300, 120));

        // Three rows: the name field, the two check boxes, and the buttons.
        mainGridLayout.setColumns(1);
        mainGridLayout.setRows(3);
        
        setLocale(Locale.getDefault());
        getContentPane().setLayout(mainGridLayout);
        
        //Name
        panelName.setLayout(new BorderLayout());
        getContentPane().add(panelName, null);
        panelName.add(txtName, BorderLayout.CENTER);
        txtName.setText(oldName);
        
        getContentPane().add(panelOptions, null);
        panelOptions.add(boxStringLabel);
        panelOptions.add(boxDateLabel);
        // The flags can be preset independently; both or neither may be checked.
        boxStringLabel.setSelected(isString);
        boxDateLabel.setSelected(isDate);
            
        getContentPane().add(panelBtn, null);
        panelBtn.add(btnOk);
        panelBtn.add(btnCancel);

        btnOk.setMargin(new Insets(2, 2, 2, 2));
        btnCancel.setMargin(new Insets(2, 2, 2, 2));
    
        btnOk.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e)
            {
                // Accepts the current text and flags without checking them.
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
    }

    //======================================================        
    //    
    //    properties
    //    
    //======================================================        
    /**
     * ok end?
     */
    public boolean isOk()
    {
        return okEnd;
    }

    /**
     * owner name
     */
    public void setOwnerName(String name)
    {
        // Replaces the text field's contents, including the old name set by the constructor.
        txtName.setText(name);
    }

    /**
     * item name
     */
    public String getName()
    {
        // Overrides Component.getName, so it returns the text field's contents rather than the
        // component's own name. The result may be empty.
        return txtName.getText();
    }
    
    /**
     * True when the String label box is checked at the time of the call.
     */
    public boolean isStringLavel()
    {
        return boxStringLabel.isSelected();
    }
    
    /**
     * True when the date label box is checked at the time of the call.
     */
    public boolean isDateLavel()
    {
        return boxDateLabel.isSelected();
    }
}
