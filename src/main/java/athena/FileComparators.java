package athena;

import java.io.File;
import java.util.Comparator;

/** Orders of the fallback files. */
public final class FileComparators {
    private FileComparators() {
    }

    /** By name. */
    public static final class CleanupOrder implements Comparator<File> {
        @Override
        public int compare(File a, File b) {
            return a.getName().compareTo(b.getName());
        }
    }

    /** Oldest first, so that batches go up in the order they were written. */
    public static final class UploadOrder implements Comparator<File> {
        @Override
        public int compare(File a, File b) {
            return Long.compare(a.lastModified(), b.lastModified());
        }
    }
}
