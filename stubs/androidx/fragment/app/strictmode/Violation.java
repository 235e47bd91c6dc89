// Stand-in for fragment's strict-mode Violation (fragment 1.4+; the app is on the served 1.3.6).
package androidx.fragment.app.strictmode;

public abstract class Violation extends RuntimeException {
    public Violation(String message) {
        super(message);
    }
}
