/*
 * A no-argument producer that returns Object; apply may throw any checked exception.
 */
package app.function;

public interface ThrowingSupplier<T1, T2, R> {

  Object apply() throws Exception;
}
