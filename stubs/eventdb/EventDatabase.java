// Stand-in for an unidentified library event database that runs posted work (MultiTaskRunnable
// kind 9).
package eventdb;

public class EventDatabase {
    public void post(Runnable work) {
        work.run();
    }
}
