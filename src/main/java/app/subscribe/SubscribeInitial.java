/*
 * Stateless Checks subtype; its INSTANCE seeds SubscribeViewModel's purchase state flow.
 */
package app.subscribe;

public final class SubscribeInitial extends Checks {

    public static final SubscribeInitial INSTANCE = new SubscribeInitial();

}
