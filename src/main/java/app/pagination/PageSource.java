/*
 * Base for a paged item source that loads Page objects by index and can be released; state starts
 * at 1.
 */
package app.pagination;

import app.paging.Page;

import java.util.ArrayList;
import java.util.List;

public abstract class PageSource {

  public int state = 1;

  public abstract void setItems(List items);

  public abstract Page loadPage(int pageIndex);

  public abstract int size();

  public abstract ArrayList getItems();

  public abstract void release();
}
