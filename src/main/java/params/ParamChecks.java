package params;

import java.util.Collection;

/**
 * Writes one "?" per bound value of a list parameter, comma separated, then the rest of the
 * statement.
 */
public final class ParamChecks {
    private ParamChecks() {
    }

    /** Returns the number of placeholders written, which is the number of values to bind. */
    public static int appendPlaceholders(Collection<?> values, StringBuilder builder, String rest) {
        final int count = values.size();
        for (int i = 0; i < count; i++) {
            builder.append(i == 0 ? "?" : ",?");
        }
        builder.append(rest);
        return count;
    }
}
