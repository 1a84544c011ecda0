package util;

public final class HashUtil {
    /**
     * Example: combineHash(true, 0, 31) = (1231 + 0) * 31 = 38161. Overflow wraps silently.
     */
    public static int combineHash(boolean z, int i, int i2) {
        return (Boolean.hashCode(z) + i) * i2;
    }
}
