/*
 * A consumer whose accept may pass any checked exception to its caller.
 */
package app.function;

public interface ThrowingConsumer<T> {

  void accept(T t) throws Exception;
}
