// Stand-in for the vendor gateway SDK's logger holder (not served, R8 name).
package com.transsion.infra.gateway.core.utils;

public final class a_2 {
    public static final c_2 a = new c_2();

    private a_2() {
    }
}
