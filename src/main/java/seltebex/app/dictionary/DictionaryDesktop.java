/*
 * A desktop pane that hosts the dictionary editor's internal frames and routes menu actions to one
 * shared DictionaryControler. main builds the pane, wraps it in a DictionaryMainFrame and then
 * hands that frame back through setFrame; this must happen before load or save, because the
 * controller uses the frame as the parent of its file dialogs. Actions that need data return early
 * until the controller has a dictionary. A drop target opens a small internal frame naming the
 * first dropped file.
 */
package seltebex.app.dictionary;

import java.awt.Frame;
import java.awt.dnd.DropTargetDropEvent;
import java.io.File;
import java.util.List;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.UIManager;

import seltebex.Strings;
import seltebex.swing.TinyDropTarget;
import seltebex.swing.TinyMemoDialog;

/**
 * 
 * 辞書エディタへのID
 */
public class DictionaryDesktop extends JDesktopPane {
  /**
   * Construct the application
   */
  public static void main(String[] args) {
    // A failure to set the system look and feel is only printed, and the default one stays.
    try {
      UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
    } catch (Exception e) {
      e.printStackTrace();
    }
    DictionaryDesktop deskTop = new DictionaryDesktop();
    JFrame mainFrame = new DictionaryMainFrame(deskTop);
    deskTop.setFrame(mainFrame);

    mainFrame.getContentPane().add(deskTop);

    mainFrame.show();

  }

  private Frame _frame;

  private DictionaryControler _controler = new DictionaryControler();

  private DictionaryFrame _dictionaryFrame;

  public DictionaryDesktop() {
    init();
  }

  void setFrame(Frame frame) {
    _frame = frame;
  }

  private void init() {
    new TinyDropTarget(this) {
      public void drop(DropTargetDropEvent e, List list) {
        // Only the first file of a multi-file drop is used.
        File file = (File) list.get(0);
        String sFileName = file.getAbsolutePath();
        DictionaryDesktop.this.insert("Drop!::" + sFileName);
      }
    };
  }

  /**
   * 
   * 内部ＦＲＡＭＥを作成する。
   *
   */
  final void insert(String s) {
    // The four true flags make the frame resizable, closable, maximizable and iconifiable.
    JInternalFrame child2 = new JInternalFrame(s, true, true, true, true);
    child2.setBounds(10, 10, 100, 50);
    add(child2);
    child2.show();
  }

  /**
   * 辞書フレームの管理者を戻す。
   */
  private DictionaryControler getControler() {
    return _controler;
  }

  private void showDictionaryFrame() {
    // Each call adds a new DictionaryFrame; an earlier one stays on the desktop, and the field
    // only keeps the latest.
    _dictionaryFrame = new DictionaryFrame(_controler);
    add(_dictionaryFrame);
    _dictionaryFrame.show();
  }

  // フレームのロード
  void load() {
    // The dictionary frame is shown even if the file dialog was cancelled, once there is a
    // dictionary to drop into.
    _controler.load(_frame);
    if (_controler.hasDictionary() == false) {
      return;
    }
    showDictionaryFrame();
  }

  void save() {
    if (_controler.hasDictionary() == false) {
      return;
    }
    _controler.save(_frame);
  }

  void opemSample() {
    // Opens a dictionary frame without a hasDictionary check, right after the demo is installed.
    _controler.opemSample();
    showDictionaryFrame();
  }

  void showData() {
    if (_controler.hasDictionary() == false) {
      return;
    }
    // Every entry from getAllKnowledge is flattened into one text for a memo dialog.
    Strings stirngs = _controler.getDictionary().getAllKnowledge();
    TinyMemoDialog dialog = new TinyMemoDialog();
    dialog.setText(stirngs.flat());
    dialog.show();
  }

  /**
   * 項目リスト級の作成
   */
  void createNewItemList() {
    if (_controler.hasDictionary() == false) {
      return;
    }
    ItemListFrame dictionaryItemFrame = new ItemListFrame(getControler());
    add(dictionaryItemFrame);
    dictionaryItemFrame.show();

    // Registering the list's viewer lets select and refleshAllviewer reach it.
    getControler().addViewers(dictionaryItemFrame.getViewer());
  }

  void createNewPaper() {
    if (_controler.hasDictionary() == false) {
      return;
    }
    
    // The paper frame gets the controller but is not registered as a viewer here; it opens at
    // 100,100 with a 500 by 400 size.
    DictionaryPaperFrame dictionaryPaperFrame = new DictionaryPaperFrame(getControler());
    dictionaryPaperFrame.setBounds(100, 100, 500, 400);
    add(dictionaryPaperFrame);
    dictionaryPaperFrame.show();
  }
}
