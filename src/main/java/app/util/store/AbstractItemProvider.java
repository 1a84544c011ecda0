/*
 * Base for providers that keep an ItemStore and return their items as a LinkedList.
 */
package app.util.store;

import java.util.LinkedList;

public abstract class AbstractItemProvider {

    public final ItemStore store;

    public AbstractItemProvider(ItemStore store) {
        this.store = store;
    }

    public abstract LinkedList getItems();
}
