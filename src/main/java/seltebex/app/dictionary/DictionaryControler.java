/*
 * Holds the one current dictionary and the viewers that display it, and carries out user edits
 * through input dialogs. Each edit method shows its dialog, returns at once if it was not
 * confirmed, and otherwise writes into the dictionary. Replacing the dictionary (load, opemSample)
 * or changing item names (addItem, renameItem) ends with refleshAllviewer so each registered
 * viewer is asked to refresh, and select forwards an item name to every viewer. Load and save pick
 * a file through an AWT FileDialog and report I/O failures in a warning dialog.
 */
package seltebex.app.dictionary;

import java.awt.FileDialog;
import java.awt.Frame;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import seltebex.Strings;
import seltebex.TinyStrings;
import seltebex.TinyToolKit;
import seltebex.dictionary.TinyDictionary;
import seltebex.dictionary.TinyDictionaryDemo;
import seltebex.dictionary.TinyDictionaryIO;

public class DictionaryControler {
  /**
   * Null until setDictionary, load or opemSample; the edit and save methods use it directly, so
   * callers check hasDictionary first.
   */
  private TinyDictionary _dictionary;
  /**
   * Raw list; getViewer casts each element to DictionaryViewer, so only viewers may be added.
   */
  private List _viewers = new ArrayList();

  public boolean hasDictionary() {
    if (_dictionary != null) {
      return true;
    }
    return false;
  }

  public TinyDictionary getDictionary() {
    return _dictionary;
  }

  public void setDictionary(TinyDictionary dictionary) {
    this._dictionary = dictionary;
  }

  public void addViewers(DictionaryViewer viewer) {
    _viewers.add(viewer);

  }

  public DictionaryViewer getViewer(int index) {
    return (DictionaryViewer) _viewers.get(index);
  }

  public int getViewerSize() {
    return _viewers.size();
  }

  // ビューアに対して、name に関連する情報の表示を指定する。
  public void select(String itemName) {
    // Viewers are told in the order they were registered.
    for (int i = 0; i < getViewerSize(); i++) {
      getViewer(i).showItem(itemName);
    }
  }

  public void addItem(Frame frame) {
    InputItemDialog dialog = new InputItemDialog(frame, true, "", false, false);
    dialog.show();
    // A cancelled dialog leaves the dictionary and the viewers untouched.
    if (dialog.isOk() == false) {
      return;
    }

    String name = dialog.getName();
    // The new item is stored with an empty note.
    this._dictionary.setNote(name, "");

    refleshAllviewer();
  }

  public void renameItem(Frame frame, String oldName) {
    InputItemDialog dialog = new InputItemDialog(frame, true, oldName, false, false);
    dialog.show();
    if (dialog.isOk() == false) {
      return;
    }

    String newName = dialog.getName();
    boolean change = false;
    // Renaming to the same name skips both the dictionary call and the viewer refresh.
    if (newName.equals(oldName) == false) {
      change = true;
    }

    if (change) {
      this._dictionary.renameItem(oldName, newName);
      refleshAllviewer();
    }
  }

  public void addRelation(Frame frame, String defaultA) {
    InputRelationDialog dialog = new InputRelationDialog(frame, true, this);
    // Pre-fills the first item of the relation when a default is given; null leaves it to the
    // user.
    if (defaultA != null) {
      dialog.setAName(defaultA);
    }
    dialog.show();
    if (dialog.isOk() == false) {
      return;
    }

    // The relation is stored as A, relation name, B in that order.
    this._dictionary.addRelation(dialog.getAName(), dialog.getRelationName(), dialog.getBName());
  }

  public void addField(Frame frame, String ownerName) {
    InputLabelDialog dialog = new InputLabelDialog(frame, true, this);
    dialog.setOwnerName(ownerName);

    dialog.show();
    if (dialog.isOk() == false) {
      return;
    }

    // The label and value are stored on the item named by ownerName, the same name the dialog was
    // given.
    this._dictionary.setField(ownerName, dialog.getLabelName(), dialog.getValue());
  }

  public void addDate(Frame frame, String ownerName) {
    InputDateDialog dialog = new InputDateDialog(frame, true, this);
    dialog.setOwnerName(ownerName);

    dialog.show();
    if (dialog.isOk() == false) {
      return;
    }

    // The caption is "<item>の<label>", as in TinyDictionaryDemo.
    String caption = ownerName + "の" + dialog.getLabelName();
    this._dictionary.setDate(caption, dialog.getDate());
    // The date is stored under the caption, and the metadata links that caption back to its item
    // and label.
    this._dictionary.addDateMetaData(caption, ownerName, dialog.getLabelName());
  }

  public void load(Frame frame) {
    String fileName = null;
    FileDialog fd = new FileDialog(frame, "load", FileDialog.LOAD);
    try {
      fd.show();
      // キャンセル時はファイル名が null になる
      if (fd.getFile() != null) {
        // The chosen directory and file name are joined with the platform separator.
        fileName = fd.getDirectory() + File.separator + fd.getFile();
      }
    } finally {
      // Disposed in finally so the native dialog is released even if show() throws.
      fd.dispose();
    }

    if (fileName == null) {
      return;
    }

    try {
      Strings stirngs = TinyStrings.loadFile(fileName);
      // The file is read before the current dictionary is replaced, so a failed read keeps the old
      // one and is shown to the user. The viewers then show the new dictionary.
      _dictionary = new TinyDictionary();
      new TinyDictionaryIO().addData(_dictionary, stirngs);
      refleshAllviewer();
    } catch (IOException e) {
      e.printStackTrace();
      TinyToolKit.showWarningDialog(frame, e.getMessage());
    }
  }

  public void opemSample() {
    // Replaces any current dictionary with the demo data without asking.
    _dictionary = TinyDictionaryDemo.getDemo();
    refleshAllviewer();
  }

  public void refleshAllviewer() {
    for (int i = 0; i < getViewerSize(); i++) {
      getViewer(i).refleshView();
    }
  }

  public void save(Frame frame) {
    String fileName = null;
    FileDialog fd = new FileDialog(frame, "save", FileDialog.SAVE);
    try {
      fd.show();
      // キャンセル時はファイル名が null になる
      if (fd.getFile() != null) {
        fileName = fd.getDirectory() + File.separator + fd.getFile();
      }
    } finally {
      fd.dispose();
    }

    if (fileName == null) {
      return;
    }

    try {
      // saveData turns the dictionary into lines, which saveFile writes to the chosen path.
      new TinyDictionaryIO().saveData(_dictionary).saveFile(fileName);
    } catch (IOException e) {
      e.printStackTrace();
      TinyToolKit.showWarningDialog(frame, e.getMessage());
    }
  }

}
