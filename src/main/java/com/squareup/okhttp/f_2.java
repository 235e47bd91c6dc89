/*
 * Freezes an e_2 into its host, resolved port, percent-decoded path segments and rendered text. c
 * applies b to each segment, and b turns %XX pairs into bytes using the digit values from a.
 * equals and hashCode use only the stored text, so instances built from builders that render the
 * same text are equal.
 */
package com.squareup.okhttp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okio.Buffer;

/**
 * Immutable URL built from an {@link e_2}.
 */
public final class f_2 {
    // Host
    public final String a;
    // Port
    public final int b;
    // Decoded path segments
    public final List c;
    public final List d;
    // Full URL text
    public final String e;

    public f_2(e_2 builder) {
        String scheme = builder.a;
        String part = builder.b;
        b(part, 0, part.length(), false);
        part = builder.c;
        b(part, 0, part.length(), false);
        this.a = builder.d;
        // Same rule as e_2.toString: -1 becomes 80 for http and 443 for https, and stays -1 for
        // any other scheme.
        int port = builder.e;
        if (port == -1) {
            String schemeName = builder.a;
            if (schemeName.equals("http")) {
                port = 80;
            } else if (schemeName.equals("https")) {
                port = 443;
            } else {
                port = -1;
            }
        }
        this.b = port;
        // Decoded with plusIsSpace false, so a '+' in a path stays '+'.
        this.c = c(builder.f, false);
        builder.getClass();
        this.d = null;
        // The text is captured now; later changes to the builder do not reach this object.
        this.e = builder.toString();
    }

    /**
     * Null segments stay null and the returned copy is unmodifiable. For example, "" and "a%20b"
     * give "" and "a b".
     */
    public static List c(ArrayList list, boolean plusIsSpace) {
        List decoded = new ArrayList(list.size());
        for (int i = 0; i < list.size(); i++) {
            String segment = (String) list.get(i);
            if (segment != null) {
                segment = b(segment, 0, segment.length(), plusIsSpace);
            } else {
                segment = null;
            }
            decoded.add(segment);
        }
        return Collections.unmodifiableList(decoded);
    }

    // Value of a hexadecimal digit, or -1 if the character is none.
    public static int a(char c) {
        if (c >= '0' && c <= '9') {
            return c - 48;
        }
        if (c >= 'a' && c <= 'f') {
            return (c - 97) + 10;
        }
        if (c < 'A' || c > 'F') {
            return -1;
        }
        return (c - 65) + 10;
    }

    // Decodes %XX escapes between start and end; '+' becomes a space when plusIsSpace is set.
    public static String b(String encoded, int start, int end, boolean plusIsSpace) {
        // Fast path: when there is no '%', and no '+' while plusIsSpace is set, the plain
        // substring is returned.
        int i = start;
        while (i < end) {
            char charAt = encoded.charAt(i);
            if (charAt != '%' && (charAt != '+' || !plusIsSpace)) {
                i++;
            } else {
                // Slow path: the prefix before the first special character is copied unchanged.
                Buffer buffer = new Buffer();
                buffer.writeUtf8(encoded, start, i);
                start = i;
                int codePointAt;
                while (start < end) {
                    codePointAt = encoded.codePointAt(start);
                    if (codePointAt == 37) {
                        int lowIndex = start + 2;
                        // Both hex digits must lie before end and be valid; otherwise the '%' is
                        // copied literally, as in a trailing %4.
                        if (lowIndex < end) {
                            int decodeHexDigit = a(encoded.charAt(start + 1));
                            int decodeHexDigit2 = a(encoded.charAt(lowIndex));
                            if (!(decodeHexDigit == -1 || decodeHexDigit2 == -1)) {
                                buffer.writeByte((decodeHexDigit << 4) + decodeHexDigit2);
                                start = lowIndex;
                                // Together with the charCount of '%', which is 1, this moves past
                                // all three characters of the escape.
                                start += Character.charCount(codePointAt);
                                continue;
                            }
                        }
                    } else if (codePointAt == 43 && plusIsSpace) {
                        buffer.writeByte(32);
                        start += Character.charCount(codePointAt);
                        continue;
                    }
                    buffer.writeUtf8CodePoint(codePointAt);
                    start += Character.charCount(codePointAt);
                }
                // The bytes are read back as UTF-8, so multi-byte escapes rejoin: %C3%A9 gives é.
                return buffer.readUtf8();
            }
        }
        return encoded.substring(start, end);
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof f_2) && ((f_2) obj).e.equals(this.e);
    }

    @Override
    public final int hashCode() {
        return this.e.hashCode();
    }

    @Override
    public final String toString() {
        return this.e;
    }
}
