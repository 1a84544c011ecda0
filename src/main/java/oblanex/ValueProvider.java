package oblanex;

/** Provides a value. */
public interface ValueProvider<T> {
  /**
   * May build a new value on each call or return the same one.
   */
  public T get();
}
