package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public final class YcrFilter implements FilenameFilter {
    @Override
    public final boolean accept(File dir, String name) {
        // Case-sensitive suffix match; dir is ignored, so "a.YCR" is rejected.
        return name.endsWith(".ycr");
    }
}
