/*
 * Folds a boolean into a running hash by adding Boolean.hashCode(flag) and then multiplying.
 */
package util;

public final class HashUtil {
    public static int combineHash(boolean flag, int hash, int multiplier) {
        // For example, flag=true, hash=0 and multiplier=31 give (1231+0)*31 = 38161. Larger inputs
        // wrap on int overflow.
        return (Boolean.hashCode(flag) + hash) * multiplier;
    }
}
