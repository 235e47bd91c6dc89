/*
 * Filename filter that accepts a file only when its whole name, not a substring, matches the given
 * regular expression.
 */
package com.transsion.core.pool;

import java.io.File;
import java.io.FilenameFilter;
import java.util.regex.Pattern;

public final class PatternFileFilter implements FilenameFilter {
    public final Pattern mPattern;

    public PatternFileFilter(Pattern pattern) {
        mPattern = pattern;
    }

    @Override
    public final boolean accept(File dir, String name) {
        return mPattern.matcher(name).matches();
    }
}
