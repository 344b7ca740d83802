/*
 * A single-method interface, usable as a lambda, returning a java.io.File.
 */
package unnamed;

import java.io.File;

/** Gives the file it holds. */
public interface FileSource {
    File getFile();
}
