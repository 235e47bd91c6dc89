/*
 * A BasePool subclass that only passes 2 to the base constructor.
 */
package app.core2;

import app.pool.BasePool;

public final class DefaultPool extends BasePool {

    public DefaultPool() {
        super(2);
    }
}
