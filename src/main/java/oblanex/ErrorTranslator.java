/*
 * Declares a single mapping from one integer code to another.
 */
package oblanex;

public interface ErrorTranslator {
    int translate(int i);
}
