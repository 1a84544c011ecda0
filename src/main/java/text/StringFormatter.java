package text;

/**
 * Starts the text of a statement whose placeholder list is only known at run time.
 */
public final class StringFormatter {
    private StringFormatter() {
    }

    public static StringBuilder newStringBuilder(String start) {
        return new StringBuilder(start);
    }
}
