/*
 * A two-way, read-only cursor over a zzu list that fixes the list size when it is built. next and
 * previous move one index between 0 and that size, and the add, set and remove calls inherited
 * from the base classes always throw.
 */
package app.core2;

import com.google.android.gms.internal.mlkit_language_id_common.zzu;

import java.util.NoSuchElementException;

public final class ListItr extends ReadOnlyListIterator {

    /**
     * Read once in the constructor, so hasNext and next ignore later growth or shrinking of items.
     */
    public final int size;
    public final zzu items;
    /**
     * Cursor between elements, from 0 to size; next reads at it and previous reads just before it.
     */
    public int index;

    public ListItr(zzu items, int index) {
        int size = items.size();
        CommonUtils.checkPositionIndexStrict(index, size);
        this.size = size;
        this.index = index;
        this.items = items;
    }

    /**
     * Reads, then advances: with index 0 and size 2, next returns item 0 and leaves index 1, and a
     * following previous returns item 0 again.
     */
    public final Object nextItem() {
        if (!this.hasMoreForward()) {
            throw new NoSuchElementException();
        } else {
            return this.items.get(this.index++);
        }
    }

    /**
     * Steps back before reading, the mirror of nextItem; at index 0 it throws
     * NoSuchElementException.
     */
    public final Object previousItem() {
        if (!this.hasMoreBackward()) {
            throw new NoSuchElementException();
        } else {
            return this.items.get(--this.index);
        }
    }

    public final boolean hasMoreForward() {
        return this.index < this.size;
    }

    public final boolean hasMoreBackward() {
        return this.index > 0;
    }

    @Override
    public final boolean hasNext() {
        return this.hasMoreForward();
    }

    @Override
    public final boolean hasPrevious() {
        return this.hasMoreBackward();
    }

    @Override
    public final Object next() {
        return this.nextItem();
    }

    @Override
    public final int nextIndex() {
        return this.index;
    }

    @Override
    public final Object previous() {
        return this.previousItem();
    }

    @Override
    public final int previousIndex() {
        // At index 0 this gives -1, the value ListIterator expects at the start of the list.
        return this.index - 1;
    }
}
