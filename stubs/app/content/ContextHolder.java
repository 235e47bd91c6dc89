// Stand-in for a library static (R8-moved) that app.sdk.MultiTypeHolder reads and does not use.
package app.content;

public final class ContextHolder {
    public static Object instance;
}
