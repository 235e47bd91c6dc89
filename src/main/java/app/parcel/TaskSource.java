package app.parcel;

import com.google.android.gms.tasks.a0_2;

/**
 * Lets callers take a task from any implementing object in the same way.
 */
public interface TaskSource
{
	public abstract a0_2 getTask();
}
