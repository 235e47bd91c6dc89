package androidx.room;

import sqlite.OpenHelper;

/**
 * Exposes the OpenHelper that an implementation wraps.
 */
public interface i_2 {
    OpenHelper getDelegate();
}
