package athena;

/** The one tracker of the process (TrackerHolder.get()). */
public final class Tracker {
    public final ConfigStore configStore = new ConfigStore();
}
