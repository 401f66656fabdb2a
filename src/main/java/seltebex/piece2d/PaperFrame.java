/*
 * The main window: an editable paper panel in the centre and an empty etched panel on the right.
 * The File, View and Edit menus route to command objects built around the scroll panel. The paper
 * is a demo paper created when the frame's fields are initialised. The File menu's size item opens
 * a modal InputSizeDialog, applies the entered width and height to the paper's world size, and
 * resets the panel's scale.
 */
package seltebex.piece2d;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.UIManager;

import seltebex.swing.TinyColorMenu;
import seltebex.swing.TinyMenuItem;

public class PaperFrame
    extends JFrame
{
    /**
     * Field initialisers run in declaration order. ppp must be declared before paperPanel, and
     * paperPanel before the menu items whose commands receive it; otherwise they would be handed
     * null.
     */
    private PaperPaintPanel ppp =
        new PaperPaintPanel( ABC.createDemoPaper( new javax.swing.JPanel() ) );
    private DemoPaperPaintScrollPanel paperPanel =
        new DemoPaperPaintScrollPanel( this,ppp );
    private JPanel editPanel = new JPanel();
    private BorderLayout borderLayout1 = new BorderLayout();
    private JMenuBar menuBar = new JMenuBar();
    private JMenu menu_file = new JMenu("ファイル");
    private JMenuItem menu_file_load = new TinyMenuItem("開く",
                                                        new CommandLoad(paperPanel) );
    private JMenuItem menu_file_save = new TinyMenuItem("保存",
                                                        new CommandSave(paperPanel) );
    private JMenuItem menu_file_print = new TinyMenuItem("印刷",
                                                         new CommandPrint(paperPanel) );
    private JMenuItem menu_file_resize = new JMenuItem("ファイルサイズ");
    private JMenu menu_view = new JMenu("表示");
    private JMenuItem menu_view_sizeUp =
        new TinyMenuItem("Size*2", new CommandChangeScale(2.0, paperPanel) );
    private JMenuItem menu_view_size =
        new TinyMenuItem("Size", new CommandChangeScale(1.0, paperPanel) );
    private JMenuItem menu_view_sizeDown =
        new TinyMenuItem("Siz/2", new CommandChangeScale(0.5, paperPanel) );
    private JMenuItem menu_view_input_size =
        new TinyMenuItem("Input Size",new CommandChangeScale(paperPanel,true) );
    private JMenu menu_edit = new JMenu("編集");

    /**Construct the frame*/
    public PaperFrame(int width, int height)
    {
        // Any Throwable raised while building or sizing the frame is printed, and the constructor
        // still returns a frame in whatever state setup reached.
        try{
            initControls();

            initSize(width, height);
        }
        catch(Throwable e){
            e.printStackTrace();
        }
    }

    private void initSize(int width, int height)
    {
        this.setSize( new Dimension(width, height) );
    }

    
    private void initControls()
    {
        //Add listerners
        addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent e)
            {
                // Closing the window ends the whole JVM.
                System.exit(0);
            }
        });

        this.setTitle( "Main" );
        getContentPane().setLayout(borderLayout1);
        // The paper panel takes the centre and the edit panel the east edge of the BorderLayout.
        this.getContentPane().add( paperPanel , BorderLayout.CENTER );
        this.getContentPane().add( editPanel , BorderLayout.EAST );

        this.setJMenuBar( menuBar );

        editPanel.setBorder(BorderFactory.createEtchedBorder());
        menuBar.add( menu_file );
        menu_file.add( menu_file_load );
        menu_file.add( menu_file_save );
        menu_file.add( menu_file_print );
        menu_file.add( menu_file_resize );

        menuBar.add( menu_view );
        menu_view.add( menu_view_sizeUp );
        menu_view.add( menu_view_size );
        menu_view.add( menu_view_sizeDown );
        menu_view.add( menu_view_input_size );

        menuBar.add( menu_edit );
        menu_edit.add( new TinyColorMenu(1,
                                         paperPanel ));
        menu_edit.add( new TinyColorMenu(2,
                                         paperPanel ));
        menu_edit.add( new TinyColorMenu(3,
                                         paperPanel ));

        // The size item gets a plain listener rather than a command object, because it needs this
        // frame's private resizePaper.
        menu_file_resize.addActionListener( new ActionListener()
        {
            
            public void actionPerformed(ActionEvent actionevent)
            {
                resizePaper();
            }
        });
    }
    private void resizePaper()
    {
        InputSizeDialog dialog = new InputSizeDialog( this,true );

        // The world size is cast to int to seed the fields, which truncates it, e.g. 100.7 shows
        // as 100.
        dialog.setWidth( (int)ppp.getPaper().getWorldWidth() );
        dialog.setHeight( (int)ppp.getPaper().getWorldHeight() );

        // The dialog is modal, so show blocks until it is closed and the reads below see the
        // user's entries. The values are applied however the dialog was closed.
        dialog.show();


        // A non-integer or empty field makes the getters throw NumberFormatException here, leaving
        // the paper size unchanged.
        ppp.getPaper().setWorldSize( dialog.getInputWidth(), dialog.getInputHeight() );
        paperPanel.resetScale();
    }
//Main method
    public static void main(String[] args) {
        try {
            // Failure to set the system look and feel is only printed, and the default look and
            // feel stays in use.
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        // The frame starts at 300 by 200 pixels.
        PaperFrame f = new PaperFrame(300,200);
        f.show();
    }


}
