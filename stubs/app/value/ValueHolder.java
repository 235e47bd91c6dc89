// Stand-in for an unidentified library value class (app.core2.ServiceHelper.get() hands one out):
// it keeps the number it is made with.
package app.value;

public final class ValueHolder {
    public final int value;

    public ValueHolder(int value) {
        this.value = value;
    }
}
