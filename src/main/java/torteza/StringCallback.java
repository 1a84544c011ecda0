/*
 * Callback interface that receives a single String value.
 */
package torteza;

public interface StringCallback<T> {
    void accept(String str);
}
