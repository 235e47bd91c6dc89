/*
 * Serves as the base for runnable tasks that carry an integer priority, and orders them so a
 * higher priority compares first. run calls the subclass's execute, logs any Exception, then
 * removes the task's key from the attached executor's pending collection. attach must be called
 * first for that removal to happen; otherwise run only executes.
 */
package athena;

import android.os.Handler;
import android.util.Log;

public abstract class PrioritizedTask<T> implements Runnable, Comparable {
  /**
   * Default priority, used until setPriority changes it.
   */
  protected int priority = 1;
  protected Handler handler;
  private TaskRunner queue;

  @Override
  public void run() {
    if (queue != null) {
      TaskExecutor executor = (TaskExecutor) queue;
    }
    try {
      execute();
    } catch (Exception e) {
      TrackerFactory.logger.error(Log.getStackTraceString(e));
    }
    // The removal happens even when execute threw, since that exception is caught above.
    if (queue != null) {
      ((TaskExecutor) queue).pending.remove(getTaskKey());
    }
  }

  /**
   * Runs the work of the task.
   */
  public abstract T execute();

  public void setPriority(int priority) {
    this.priority = priority;
  }

  public void attach(Handler handler, TaskRunner queue) {
    this.handler = handler;
    this.queue = queue;
  }

  /**
   * Gets the task key .
   *
   * @return the task key
   */
  public String getTaskKey() {
    // The key is only the priority as text, so any two priority-1 tasks share the key "1".
    return Integer.toString(priority);
  }

  @Override
  public int compareTo(Object o) {
    // Higher priority sorts first: this at 5 against another at 2 returns -1. Any object that is
    // not a PrioritizedTask also gives -1.
    if (o instanceof PrioritizedTask) {
      int that = ((PrioritizedTask) o).priority;
      if (that < priority)
        return -1;
      if (that == priority)
        return 0;
      return 1;
    }
    return -1;
  }
}
