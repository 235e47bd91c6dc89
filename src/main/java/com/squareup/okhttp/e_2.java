/*
 * Mutable URL builder: callers set the public fields, and f_2 reads them and keeps toString() as
 * its text. Scheme and host have no defaults, and toString dereferences both.
 */
package com.squareup.okhttp;

import java.util.ArrayList;

/**
 * Collects the parts of a URL and renders them as text.
 */
public final class e_2 {
    // Path segments; starts with a single empty segment.
    public final ArrayList f = new ArrayList();
    // Host
    public String d;
    // Password
    public String c = "";
    // Port, -1 when unset
    public int e = -1;
    // Scheme
    public String a;
    // User name
    public String b = "";

    public e_2() {
        // This lone empty segment renders as one '/', so an untouched path ends the URL with '/'.
        this.f.add("");
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(this.a);
        stringBuilder.append("://");
        if (!(this.b.isEmpty() && this.c.isEmpty())) {
            stringBuilder.append(this.b);
            if (!this.c.isEmpty()) {
                stringBuilder.append(':');
                stringBuilder.append(this.c);
            }
            stringBuilder.append('@');
        }
        // A host that contains ':', such as an IPv6 literal, is bracketed: ::1 becomes [::1].
        if (this.d.indexOf(':') != -1) {
            stringBuilder.append('[');
            stringBuilder.append(this.d);
            stringBuilder.append(']');
        } else {
            stringBuilder.append(this.d);
        }
        // For example, http with port -1 resolves to 80, its default, so no port is written. Port
        // 8080 adds :8080. An unknown scheme with -1 keeps both values at -1.
        int port = this.e;
        int defaultPort = -1;
        if (port == -1) {
            String scheme = this.a;
            if (scheme.equals("http")) {
                port = 80;
            } else if (scheme.equals("https")) {
                port = 443;
            } else {
                port = -1;
            }
        }
        String schemeName = this.a;
        if (schemeName.equals("http")) {
            defaultPort = 80;
        } else if (schemeName.equals("https")) {
            defaultPort = 443;
        }
        // The port is only written when it differs from the scheme's default.
        if (port != defaultPort) {
            stringBuilder.append(':');
            stringBuilder.append(port);
        }
        int size = this.f.size();
        // Each segment gets a leading '/': segments a and b give /a/b.
        for (int i = 0; i < size; i++) {
            stringBuilder.append('/');
            stringBuilder.append((String) this.f.get(i));
        }
        return stringBuilder.toString();
    }
}
