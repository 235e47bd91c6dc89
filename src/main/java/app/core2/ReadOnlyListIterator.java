/*
 * Adds final add and set methods that always throw UnsupportedOperationException, so, with the
 * inherited remove, no subclass can change the list it walks.
 */
package app.core2;

import java.util.ListIterator;

public abstract class ReadOnlyListIterator extends ReadOnlyIterator implements ListIterator {

    @Override
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
