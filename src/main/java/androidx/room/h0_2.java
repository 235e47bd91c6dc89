/*
 * Holds a query's SQL text and positional arguments and replays them onto a SupportSQLiteProgram,
 * reusing instances through a static pool keyed by capacity. l takes a pooled instance or makes a
 * new one. The bind methods store a type code and value per index. bindTo copies indices 1 through
 * h onto a statement, and x puts the instance back. All pool access locks on the shared TreeMap i.
 */
package androidx.room;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import androidx.sqlite.db.SupportSQLiteProgram;

import sqlite.ArgumentBinder;
import sqlite.BoundQuery;

public final class h0_2 implements BoundQuery, ArgumentBinder {
    public static final TreeMap i = new TreeMap();
    public final int g;
    public final int[] f;
    public final long[] b;
    public final double[] c;
    public final String[] d;
    public final byte[][] e;
    public volatile String a;
    /**
     * Argument count of the current query; smaller than g when a larger pooled instance is reused.
     */
    public int h;

    // Reuses a pooled instance with at least the requested capacity when one is available.
    public static h0_2 l(int capacity, String query) {
        synchronized (i) {
            // Takes the smallest pooled capacity at least the request: with 4 and 10 pooled, a
            // request for 6 takes the 10 and sets h to 6.
            Map.Entry ceilingEntry = i.ceilingEntry(capacity);
            if (ceilingEntry != null) {
                i.remove(ceilingEntry.getKey());
                h0_2 pooled = (h0_2) ceilingEntry.getValue();
                pooled.a = query;
                pooled.h = capacity;
                return pooled;
            }
        }
        h0_2 created = new h0_2(capacity);
        created.a = query;
        created.h = capacity;
        return created;
    }

    @Override
    public void close() {
    }

    @Override
    public String getSql() {
        return this.a;
    }

    @Override
    public void bindTo(SupportSQLiteProgram statement) {
        int i = 1;
        while (true) {
            int count = this.h;
            if (i > count) {
                return;
            }
            // Codes are 1 null, 2 long, 3 double, 4 string, 5 blob; any other code binds nothing
            // at that index.
            int type = this.f[i];
            if (type != 1) {
                if (type != 2) {
                    if (type != 3) {
                        if (type == 4) {
                            statement.bindString(i, this.d[i]);
                        } else if (type == 5) {
                            statement.bindBlob(i, this.e[i]);
                        }
                    } else {
                        statement.bindDouble(i, this.c[i]);
                    }
                } else {
                    statement.bindLong(i, this.b[i]);
                }
            } else {
                statement.bindNull(i);
            }
            i++;
        }
    }

    @Override
    public void bindString(int index, String value) {
        this.f[index] = 4;
        this.d[index] = value;
    }

    @Override
    public void bindLong(int index, long value) {
        this.f[index] = 2;
        this.b[index] = value;
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        this.f[index] = 5;
        this.e[index] = value;
    }

    // Returns this instance to the pool, trimming the pool once it holds more than 15 entries.
    public void x() {
        synchronized (i) {
            // Keyed by g, so another pooled instance of the same capacity is replaced by this one.
            i.put(this.g, this);
            if (i.size() > 15) {
                // Drops the largest capacities until 10 remain: with 16 entries, the 6 largest go.
                int size = i.size() - 10;
                Iterator it = i.descendingKeySet().iterator();
                while (true) {
                    int remaining = size - 1;
                    if (size <= 0) {
                        break;
                    }
                    it.next();
                    it.remove();
                    size = remaining;
                }
            }
        }
    }

    @Override
    public void bindNull(int index) {
        this.f[index] = 1;
    }

    public h0_2(int capacity) {
        this.g = capacity;
        // One extra slot because argument indices start at 1; slot 0 stays unused.
        int i = capacity + 1;
        this.f = new int[i];
        this.b = new long[i];
        this.c = new double[i];
        this.d = new String[i];
        this.e = new byte[i][];
    }
}
