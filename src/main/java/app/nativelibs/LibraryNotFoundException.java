/*
 * Runtime error whose message lists the requested library, the ABIs searched and the ABIs actually
 * available.
 */
package app.nativelibs;

import java.util.Arrays;

public final class LibraryNotFoundException extends RuntimeException {
    public LibraryNotFoundException(String libraryName, String[] triedAbis, String[] supportedAbis) {
        // Arrays.toString renders a null array as "null".
        super("Could not find '" + libraryName + "'. " + "Looked for: " + Arrays.toString(triedAbis) +
                ", but only found: " + Arrays.toString(supportedAbis) + '.');
    }
}
