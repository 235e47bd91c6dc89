package app.callback;

/** Handed to DbHelper.deleteEvents by the caller of EventStore.saveEvents. */
public interface PreferencesProvider {
}
