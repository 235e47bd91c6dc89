package androidx.room;

import sqlite.OpenHelper;

/**
 * Combines OpenHelper with access to a wrapped delegate helper.
 */
public abstract class d_2 implements OpenHelper, i_2 {
}
