/*
 * Stateless Checks subtype, exposed as a shared INSTANCE value.
 */
package app.subscribe;

public final class SubscribeIdle extends Checks {

    public static final SubscribeIdle INSTANCE = new SubscribeIdle();

}
