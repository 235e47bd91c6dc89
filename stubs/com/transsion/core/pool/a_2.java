// Stand-in for an R8-merged builder class of the vendor core SDK (not served): here the
// ML Kit language-identification result builder, whose slot b holds the identified language.
package com.transsion.core.pool;

public final class a_2 {
    public final int kind;
    public Object b;

    public a_2(int kind, int unused) {
        this.kind = kind;
    }
}
