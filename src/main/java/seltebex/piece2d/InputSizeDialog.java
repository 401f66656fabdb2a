/*
 * A small dialog where the user enters a width and a height as whole numbers. The caller seeds
 * both fields with setWidth and setHeight, shows the dialog, and then reads the results with
 * getInputWidth and getInputHeight.
 */
package seltebex.piece2d;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import seltebex.swing.TinyNumericText;

/**
 * The content pane is a one-column grid with two rows. Each row is a panel with a label on the
 * left and a text field filling the rest. The first row holds the width field and the second row
 * holds the height field.
 */
public class InputSizeDialog
    extends JDialog
{
    private JTextField txtHeight = new TinyNumericText();
    private JTextField txtWidth = new TinyNumericText();
    
    public InputSizeDialog(Frame owner, boolean modal)
    {
        super( owner, modal );
        
        init();
    }
    
    private void init()
    {
        // The dialog opens at a fixed size of 100 by 80 pixels.
        this.setSize( new Dimension(100,80) );
        
        GridLayout mainGridLayout = new java.awt.GridLayout();
        mainGridLayout.setColumns( 1 );
        mainGridLayout.setRows( 2 );
        this.getContentPane().setLayout( mainGridLayout );
        
        JPanel panel1 = new javax.swing.JPanel();
        JPanel panel2 = new javax.swing.JPanel();
        getContentPane().add( panel1 );
        getContentPane().add( panel2 );
        
        panel1.setLayout( new BorderLayout() );
        panel2.setLayout( new BorderLayout() );
        panel1.add( new JLabel("よこ"), BorderLayout.WEST );
        panel2.add( new JLabel("たて"), BorderLayout.WEST );
        
        panel1.add( txtWidth, BorderLayout.CENTER );
        panel2.add( txtHeight, BorderLayout.CENTER );
    }

    /**
     * Named apart from the window's getHeight, which layout and painting call for its size.
     */
    public int getInputHeight() {
        // Integer.parseInt throws NumberFormatException when the field is empty or does not hold
        // an integer, so callers get either a parsed value or that exception.
        return Integer.parseInt( txtHeight.getText() );
    }

    public void setHeight(int value) {
        txtHeight.setText( String.valueOf(value) );
    }

    public int getInputWidth() {
        return Integer.parseInt( txtWidth.getText() );
    }

    public void setWidth(int value) {
        txtWidth.setText( String.valueOf(value) );
    }
}
