/*
 * File-name filter that accepts names ending with a fixed suffix.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public final class SuffixFilter implements FilenameFilter {

    public SuffixFilter(String suff) {
        suffix = suff;
    }

    @Override
    public final boolean accept(File file, String name) {
        // The match is case-sensitive, and the directory argument is ignored.
        return name.endsWith(suffix);
    }

    private String suffix;
}
