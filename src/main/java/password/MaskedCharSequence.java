/*
 * Read-only view over another character sequence that hides its content: it reports the source's
 * length but an asterisk at every position.
 */
package password;

public final class MaskedCharSequence implements CharSequence {
    public final CharSequence source;

    public MaskedCharSequence(CharSequence source) {
        this.source = source;
    }

    @Override // java.lang.CharSequence
    public final char charAt(int index) {
        return (char) 42;
    }

    @Override // java.lang.CharSequence
    public final int length() {
        return source.length();
    }

    @Override // java.lang.CharSequence
    public final CharSequence subSequence(int startIndex, int endIndex) {
        // Slicing keeps the mask by wrapping the source's slice.
        return new MaskedCharSequence(source.subSequence(startIndex, endIndex));
    }
}
