// Stand-in for an unidentified library holder of an event database (MultiTaskRunnable kind 9).
package dbholder;

public class DatabaseHolder {
    public Object database;
}
