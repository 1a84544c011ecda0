/*
 * Holds pages in one in-memory list and serves them to the paging layer by position. Setting items
 * appends to that list and release empties it.
 */
package collections;

import java.util.ArrayList;
import java.util.List;

import pages.Page;

import app.pagination.PageSource;

public final class ItemListRegistry extends PageSource {
    public static volatile ItemListRegistry INSTANCE;
    public final ArrayList<Page> items;

    public ItemListRegistry() {
        // Construction fails once INSTANCE holds a value.
        if (INSTANCE != null) {
            throw new RuntimeException("Use getInstance() method to get the single instance of this class");
        }

        items = new ArrayList<>();
    }

    @Override
    public final Page loadPage(int index) {
        // An index outside 0 to size()-1 throws IndexOutOfBoundsException.
        return items.get(index);
    }

    @Override
    public final void release() {
        items.clear();
    }

    @Override
    public final void setItems(List itemList) {
        // Appends rather than replaces, so calling twice without release keeps both batches and
        // any duplicates.
        items.addAll(itemList);
    }

    @Override
    public final ArrayList<Page> getItems() {
        // Returns the live list, so changes by the caller alter this registry.
        return items;
    }

    @Override
    public final int size() {
        return items.size();
    }
}
