package app.subscribe;

/**
 * Base of the paywall's states: initial, idle (no products) and billing.
 */
public abstract class Checks {
}
