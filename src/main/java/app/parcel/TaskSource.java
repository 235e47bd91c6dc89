/*
 * Lets callers obtain a Play services Task from whatever implements this.
 */
package app.parcel;

import com.google.android.gms.tasks.Task;

public interface TaskSource
{
	public abstract Task getTask();
}
