/*
 * Declares the two calls a view implements: show an item by name, and refresh.
 */
package seltebex.app.dictionary;

public interface DictionaryViewer
{
    public void showItem(String itemName);
    public void refleshView();
}
