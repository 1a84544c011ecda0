/*
 * Pairs a file with a text label for subclasses to supply.
 */
package app.io;

import java.io.File;

public abstract class FileSource {
    public abstract File getFile();

    public abstract String getLabel();
}
