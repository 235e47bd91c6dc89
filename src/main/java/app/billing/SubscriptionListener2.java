package app.billing;

import listeners.BaseListener;

/**
 * Declares no members beyond those of BaseListener.
 */
public interface SubscriptionListener2 extends BaseListener {
}
