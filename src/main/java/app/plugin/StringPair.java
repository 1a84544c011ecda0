/*
 * Two strings that cannot be changed after construction; nothing checks them for null.
 */
package app.plugin;

public final class StringPair {
    public final String first;
    public final String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
