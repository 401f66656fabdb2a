/*
 * Supplies the popup menu that places dictionary pieces on a scrolling paper, and handles color,
 * save and load commands for it. Each add command opens a modal dialog and stops on cancel or a
 * null name; otherwise it builds a piece and hands it to addPiece. A chronological lane needs the
 * paper's current piece to be a ChronologicalBasePiece, and the lane goes both into that base and
 * onto the paper. The controller's dictionary feeds the item lists, relations and lane tables.
 * Color changes and loading act on the center panel's paper and then repaint.
 */
package seltebex.app.dictionary;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import seltebex.Strings;
import seltebex.TinyCommandSelectColor;
import seltebex.TinyLoaderList;
import seltebex.TinyToolKit;
import seltebex.dictionary.chronological.TinyChronologicalPeriodTable;
import seltebex.dictionary.chronological.TinyChronologicalTable;
import seltebex.piece2d.CommandAddRect;
import seltebex.piece2d.PaperPaintPanel;
import seltebex.piece2d.PaperPaintScrollPanel;
import seltebex.piece2d.Piece2D;
import seltebex.piece2d.Piece2DList;
import seltebex.swing.TinyMenuItem;

/**
 * TinyDictionaryアプリケーション用PaperPanelScrollPanelの上に載せるメニュー．
 * 
 */
public class DictionaryPaperPaintScrollPanel
    extends PaperPaintScrollPanel
    implements TinyCommandSelectColor.Listener
{
    //======================================================
    //
    // Constructors
    //
    //======================================================        
    /**
     * コンストラクタ
     */    
    public DictionaryPaperPaintScrollPanel(JFrame parent
    , PaperPaintPanel center, DictionaryControler controler)
    {
        // The superclass constructor must run first, so the center panel and parent frame exist
        // before init builds the menu.
        super(parent, center);
        
        _controler = controler;
        
        // Menu listeners reach _controler only when an item fires, which is after construction, so
        // it is already set by then.
        init();
    }
        
    //======================================================
    //
    // 変数 
    //
    //======================================================
    /**
     * コントローラ
     */
    DictionaryControler _controler;

    /**
     *  ポップアップメニュー
     */
    private JPopupMenu popMenu = new JPopupMenu();
    /**
     * Each of these plain items gets its action from a listener registered in init.
     */
    private JMenuItem menu_addItemPiece = new JMenuItem("Item追加");
    private JMenuItem menu_addRelation = new JMenuItem("Relation追加");
    private JMenuItem menu_addChronologicalBase = new JMenuItem("年表ベース追加");
    private JMenuItem menu_addChronologicalDate = new JMenuItem("年表追加");
    private JMenuItem menu_addChronologicalPeriod = new JMenuItem("期間年表追加");
    
    /**
     * The Rect item carries its own command object, so init adds it to the menu but registers no
     * listener for it.
     */
    private JMenuItem menu_addRect = new TinyMenuItem(
        "Rect追加"
        , new CommandAddRect(this)
        );

    //======================================================
    //
    // Initialiazion
    //
    //======================================================
    private void init()
    {
        // The order of these calls is the order the entries appear in the popup.
        popMenu.add(menu_addItemPiece);
        popMenu.add(menu_addRelation);
        popMenu.add(menu_addChronologicalBase);
        popMenu.add(menu_addChronologicalDate);
        popMenu.add(menu_addChronologicalPeriod);
        popMenu.add(menu_addRect);
        
        menu_addItemPiece.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e)
            {
                addItemPiece();
            }
        });
    
        menu_addRelation.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e)
            {
                addAllRelation();
            }
        });
        
        menu_addChronologicalBase.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e)
            {
                addChronologicalBase();
            }
        });
    
        menu_addChronologicalDate.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e)
            {
                addChronological();
            }
        });
        
        menu_addChronologicalPeriod.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e)
            {
                addChronologicalPeroid();
            }
        });
    }
    
    //======================================================
    //
    // Color
    //
    //======================================================    
    /**
     * 色設定．
     */
    public void cmdSelectColor(int type, Color color)
    {
        // The type code picks the color slot: 1 front, 2 back, 3 text. Any other code changes
        // nothing but still repaints. Only selected pieces change, so with nothing selected the
        // call only repaints.
        Piece2DList list = getCenterPanel().getPaper().getPieceList();
        
        if(type == 1){
            for(int i = 0; i < list.size(); i++){
                Piece2D piece = list.get(i);
                if(piece.isSelected()){
                    piece.setFrontColor(color);
                }
            }
        }else if(type == 2){
            for(int i = 0; i < list.size(); i++){
                Piece2D piece = list.get(i);
                if(piece.isSelected()){
                    piece.setBackColor(color);
                }
            }
        }else if(type == 3){
            for(int i = 0; i < list.size(); i++){
                Piece2D piece = list.get(i);
                if(piece.isSelected()){
                    piece.setTextColor(color);
                }
            }
        }
        repaint();
    }
    
    /**
     * どこでもいいので，ポップメニューを表示
     */
    public void showPopMenu(int x, int y)
    {
        // The x and y values are relative to this scroll panel, not to the paper.
        popMenu.show(this, x, y);
    }

    //======================================================
    //
    // Opration
    //
    //======================================================        
    //    
    //    Ｉｔｅｍ
    //    
    /**
     * Itemの追加．
     */                                
    private void addItemPiece()
    {
        // The dialog is modal with the parent frame as owner, so show() blocks until the user
        // closes it.
        ItemListDialog dialog = new ItemListDialog(
            getParentFrame(), true, _controler);
        dialog.show();
        if(!dialog.isOk()){
            return;
        }
    
        String name = dialog.getName();
        if(name == null){
            return;
        }

        // The new piece holds only the chosen name; addPiece places it on the paper.
        ItemPiece piece = new ItemPiece(name);
        addPiece(piece);
    }
        
    /**
     * あるアイテムに対して全リレーション追加．
     */            
    private void addAllRelation()
    {
        // An ItemPiece is checked first; an ItemTypePiece is used only when the current piece is
        // not one. If the current piece is neither, nothing is added and nothing repaints.
        ItemPiece itemPiece = getCurrentItemPiece();
        if(itemPiece != null){
            // The paper adds relations for this item name, taken from the controller's dictionary.
            getPaper().addAllRelation(_controler.getDictionary(), itemPiece.getItemName());
            repaint();
            return;
        }

        ItemTypePiece itemTypePiece = getCurrentItemTypePiece();
        if(itemTypePiece != null){
            // For a type piece the relations are built around the name from getAnotherItemName,
            // not around the piece itself.
            getPaper().addAllRelation(_controler.getDictionary(), itemTypePiece.getAnotherItemName());
            repaint();
            return;
        }

    }

    //
    // Chronological
    //
    /**
     * 年表ベースの追加．
     */    
    private void addChronologicalBase()
    {
        // The user picks a from and to century; cancelling adds no base.
        SelectCenturyPeriodDialog dialog = new SelectCenturyPeriodDialog(getParentFrame(), true);
        dialog.show();
        if(!dialog.isOk()){
            return;
        }
        
        // The base spans the chosen century range.
        ChronologicalBasePiece base = ChronologicalBasePiece.createCenturyBase(
            dialog.getFromCentury(), dialog.getToCentury());
        
        addPiece(base);
    }
    
    /**
     * ベースに対して年表追加．
     */                
    private void addChronological()
    {
        // This fails when nothing is current (instanceof on null is false), as well as for any
        // other piece type, and shows a warning.
        Piece2D currentPiece = getCenterPanel().getPaper().getCurrent();
        if(! (currentPiece instanceof ChronologicalBasePiece)){
            TinyToolKit.showWarningDialog(this, "年表ベースが選択されていません！");
            return;
        }
        
        ChronologicalBasePiece base = (ChronologicalBasePiece)currentPiece;
        
        // This item list is opened with no owner frame and with the extra "年表" argument, unlike
        // the one in addItemPiece.
        ItemListDialog dialog = new ItemListDialog(null, true, _controler, "年表");
        dialog.show();
        if(!dialog.isOk()){
            return;
        }

        String name = dialog.getName();
        if(name == null){
            return;
        }
        
        // The date table is looked up in the dictionary by the chosen name.
        TinyChronologicalTable table  = _controler.getDictionary().getChronologicalTableForDate(name);
        
        ChronologicalLanePiece piece = new ChronologicalLanePiece(table);
        // The lane is attached to the selected base and is then also added to the paper as a piece
        // of its own.
        base.add(piece);
                
        addPiece(piece);
    }
    
    /**
     * ベースに対して期間年表追加．
     */                
    private void addChronologicalPeroid()
    {
        // Same flow as addChronological, but with a period table and a period lane.
        Piece2D currentPiece = getCenterPanel().getPaper().getCurrent();
        if(! (currentPiece instanceof ChronologicalBasePiece)){
            TinyToolKit.showWarningDialog(this, "年表ベースが選択されていません！");
            return;
        }
        
        ChronologicalBasePiece base = (ChronologicalBasePiece)currentPiece;
        
        ItemListDialog dialog = new ItemListDialog(null, true, _controler, "年表");
        dialog.show();
        if(!dialog.isOk()){
            return;
        }

        String name = dialog.getName();
        if(name == null){
            return;
        }
        
        // The period table is looked up in the dictionary by the chosen name.
        TinyChronologicalPeriodTable table = _controler.getDictionary().getChronologicalTableForPeriod(name);
        
        ChronologicalPeriodLanePiece piece = new ChronologicalPeriodLanePiece(table);
        base.add(piece);
                
        addPiece(piece);
        
    }

    //----------------------------------------------------------
    // Get
    // 
    //----------------------------------------------------------
    /**
     * paperを取得．
     */
    private DictionaryPaper getPaper()
    {
        // The cast requires the center panel's paper to be a DictionaryPaper; any other paper type
        // throws ClassCastException. cmdLoad installs only DictionaryPaper instances.
        return (DictionaryPaper)getCenterPanel().getPaper();
    }

    /**
     * 今の選択されている ItemPiece を取得．
     */            
    private ItemPiece getCurrentItemPiece()
    {
        // Returns null when nothing is current or when the current piece is of another type.
        DictionaryPaper paper = getPaper();
        Piece2D piece = paper.getCurrent();
        if(piece == null){
            return null;
        }
        if(! (piece instanceof ItemPiece)){
            return null;
        }
        
        return (ItemPiece)piece;
    }        

    /**
     * 今の選択されている ItemTypePiece を取得．
     */            
    private ItemTypePiece getCurrentItemTypePiece()
    {
        // Returns null under the same rules as getCurrentItemPiece, but for ItemTypePiece.
        DictionaryPaper paper = getPaper();
        Piece2D piece = paper.getCurrent();
        if(piece == null){
            return null;
        }
        if(! (piece instanceof ItemTypePiece)){
            return null;
        }
        
        return (ItemTypePiece)piece;
    }        

    //----------------------------------------------------------
    // load / save
    // 
    //----------------------------------------------------------
    /**
     * Save.
     */
    public void cmdSave()
    {
        // The paper's loader data is written out as Strings, and TinyToolKit.save stores them.
        Strings strings = getCenterPanel().getPaper().getLoaderData(null);
        TinyToolKit.save(this, strings);
    }

    /**
     * Load
     */
    public void cmdLoad()
    {
        Strings strings = TinyToolKit.load(this);
        // A cancelled dialog (null) loads nothing.
        if(strings == null){
            return;
        }
        
        // The loaded Strings are wrapped in a TinyLoaderList and parsed into a fresh paper; the
        // old paper is not reused.
        DictionaryPaper newPaper = DictionaryPaper.loadDictionaryPaper(
            new TinyLoaderList(strings));
            
        // Replacing the paper drops all pieces of the previous one.
        getCenterPanel().setPaper(newPaper);        
        // Paper.load restores no scale, so the loaded paper takes the panel's, and the scroll
        // range follows its size.
        resetScale();
            
        repaint();
    }
}
