/*
 * Wraps either a PageSource, enabled by default, or a copy of a byte array with a given enabled
 * flag; release frees the source and resets its state to 1.
 */
package app.pagination;

import java.util.Arrays;

public final class PageSourceHolder {

  public final Object source;
  public boolean enabled;

  public PageSourceHolder(PageSource source) {
    this.enabled = true;
    this.source = source;
  }

  public PageSourceHolder(byte[] bytes, boolean enabled) {
    this.source = Arrays.copyOf(bytes, bytes.length);
    this.enabled = enabled;
  }

  public void release() {
    ((PageSource) source).release();
    ((PageSource) source).state = 1;
  }
}
