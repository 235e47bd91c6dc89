/*
 * Base iterator whose final remove always throws UnsupportedOperationException; subclasses supply
 * the rest.
 */
package app.core2;

import java.util.Iterator;

public abstract class ReadOnlyIterator implements Iterator {

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
