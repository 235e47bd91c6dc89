// Stand-in for an R8-merged class of the vendor gateway SDK (not served): here the ML Kit
// identified-language builder, whose slots b and c hold the confidence and the language code.
package com.transsion.infra.gateway.core.utils;

public final class d_2 {
    public final int kind;
    public Object b;
    public Object c;

    public d_2(int kind, int unused) {
        this.kind = kind;
    }
}
