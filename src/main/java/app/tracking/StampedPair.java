/*
 * Plain holder that pairs a string key and an android Pair with a timestamp.
 */
package app.tracking;

import android.util.Pair;

public final class StampedPair {
   public String key;
   public Pair value;
   public long timestamp;
}
