/*
 * A predicate whose test may pass any checked exception to its caller.
 */
package app.function;

public interface ThrowingPredicate<T> {

  boolean test(T t) throws Exception;
}
