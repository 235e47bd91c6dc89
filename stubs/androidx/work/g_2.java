// Stand-in for WorkManager's Data log tag (private in work-runtime) under its R8 name.
package androidx.work;

public final class g_2 {
    public static final String b = "WM-Data";
}
