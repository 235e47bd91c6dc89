/*
 * Holds a MultiTypeHolder's target cast to Float; any other non-null type throws
 * ClassCastException on construction.
 */
package app.core2;

import app.sdk.MultiTypeHolder;

public final class ValueHolder {
    public final Float value;

    public ValueHolder(MultiTypeHolder multiTypeHolder) {
        this.value = (Float) multiTypeHolder.target;
    }
}
