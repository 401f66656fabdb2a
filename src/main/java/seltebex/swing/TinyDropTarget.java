/*
 * Registers itself as a copy-only drop target on a component and turns a file-list drop into a
 * call to the abstract drop(e, list); drops of other flavors are rejected.
 */
package seltebex.swing;

import java.awt.Component;
import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetAdapter;
import java.awt.dnd.DropTargetDropEvent;
import java.util.List;

/**
 * 部品にファイルをドロップできるようにします。<br>
 * ファイルが落とされると、その File のリストを drop(e, list) に渡します。
 */
public abstract class TinyDropTarget extends DropTargetAdapter {

    public TinyDropTarget(Component component) {
        // The DropTarget isn't stored: creating it attaches it to the component, and true makes it
        // active.
        new DropTarget(component, DnDConstants.ACTION_COPY, this, true);
    }

    /**
     * ドロップされたファイルを受け取ります。
     * @param list File のリスト
     */
    public abstract void drop(DropTargetDropEvent e, List list);

    public void drop(DropTargetDropEvent e) {
        if (!e.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
            e.rejectDrop();
            return;
        }
        // The drop is accepted before its data is read.
        e.acceptDrop(DnDConstants.ACTION_COPY);
        try {
            List list = (List)e.getTransferable().getTransferData(DataFlavor.javaFileListFlavor);
            drop(e, list);
            e.dropComplete(true);
        } catch (Exception ex) {
            ex.printStackTrace();
            e.dropComplete(false);
        }
    }
}
