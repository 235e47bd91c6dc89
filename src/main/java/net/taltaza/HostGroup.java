/*
 * Pairs a host array, stored as passed, with the HostResolver meant for those hosts.
 */
package net.taltaza;

import app.core2.HostResolver;

public final class HostGroup {
    public final String[] hosts;
    public final HostResolver resolver;

    public HostGroup(String[] strArr, HostResolver hostResolver) {
        this.hosts = strArr;
        this.resolver = hostResolver;
    }
}
