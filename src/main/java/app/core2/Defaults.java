/*
 * Holds one shared CompatHelper, built once with the argument 19.
 */
package app.core2;

import app.compat.CompatHelper;

public abstract class Defaults {
    public static final CompatHelper DEFAULT_CONFIG = new CompatHelper(19);
}
