/*
 * Passes the loader and page source holder to PagingAdapter, with its third argument fixed to
 * false.
 */
package collections;

import app.pagination.PageSourceHolder;

import paging.PagingAdapter;
import paging.PagingLoader;

public final class ItemListAdapter extends PagingAdapter {

    public ItemListAdapter(PagingLoader pagingLoader, PageSourceHolder pageSourceHolder) {
        super(pagingLoader, pageSourceHolder, false);
    }
}
