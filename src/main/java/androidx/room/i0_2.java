/*
 * Abstract LiveData subclass declaring no members of its own.
 */
package androidx.room;

public abstract class i0_2 extends androidx.lifecycle.LiveData {
}
