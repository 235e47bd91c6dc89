/*
 * Reverses zigzag encoding into signed values: 3 gives 1 ^ -1 = -2, and 4 gives 2 ^ 0 = 2.
 */
package app.core2;

public abstract class BitUtils {

    public static int zigzagDecodeInt(int value) {
        return value >>> 1 ^ -(value & 1);
    }

    public static long zigzagDecodeLong(long value) {
        return value >>> 1 ^ -(value & 1L);
    }
}
