/*
 * Holds the integer id of the subscribe activity's layout resource.
 */
package app.subscribe;

public abstract class LayoutRes {

    public static final int activity_subscribe = 2131558433;
}
