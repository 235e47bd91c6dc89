/*
 * Creates shared marker symbols for mutex states, UNLOCK_FAIL, LOCKED and UNLOCKED, plus two
 * prebuilt a_2 instances wrapping LOCKED and UNLOCKED. Everything is built once in the static
 * initializer, and the order matters because each a_2 reads a symbol that must already be
 * assigned.
 */
package app.core2;

public abstract class MutexStates {
    public static final kotlinx.coroutines.internal.Symbol UNLOCK_FAIL;
    public static final kotlinx.coroutines.internal.Symbol LOCKED;
    public static final kotlinx.coroutines.internal.Symbol UNLOCKED;
    public static final kotlinx.coroutines.sync.a_2 LOCKED_MUTEX;
    public static final kotlinx.coroutines.sync.a_2 UNLOCKED_MUTEX;

    static {
        final String description = "UNLOCK_FAIL";
        UNLOCK_FAIL = new kotlinx.coroutines.internal.Symbol(description);
        final String lockedDescription = "LOCKED";
        LOCKED = new kotlinx.coroutines.internal.Symbol(lockedDescription);
        final String unlockedDescription = "UNLOCKED";
        UNLOCKED = new kotlinx.coroutines.internal.Symbol(unlockedDescription);
        final kotlinx.coroutines.internal.Symbol lockedSymbol = LOCKED;
        LOCKED_MUTEX = new kotlinx.coroutines.sync.a_2(lockedSymbol);
        UNLOCKED_MUTEX = new kotlinx.coroutines.sync.a_2(UNLOCKED);
    }

    public MutexStates() {
    }

}
