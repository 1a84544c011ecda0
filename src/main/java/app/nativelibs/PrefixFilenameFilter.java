/*
 * File name filter that accepts names starting with a fixed prefix and ignores the directory
 * argument.
 */
package app.nativelibs;

import java.io.File;
import java.io.FilenameFilter;

public final class PrefixFilenameFilter implements FilenameFilter {
    public final String prefix;

    public PrefixFilenameFilter(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public boolean accept(File file, String filename) {
        // The match is case-sensitive, and an empty prefix accepts every name.
        return filename.startsWith(this.prefix);
    }
}
