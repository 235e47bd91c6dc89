/*
 * Sends a name and a count through a Parcel in SafeParcel layout, as field 1 and field 2; CREATOR,
 * taken from c_2 with argument 19, is the Parcelable creator.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class NamedCountParcelable extends AbstractSafeParcelable
{
	public static final Parcelable.Creator<NamedCountParcelable> CREATOR = new android.support.v4.os.c_2(19);

	public final String name;
	public final int count;

	@Override
	public final void writeToParcel(final Parcel parcel, final int flags)
	{
		final int start = SafeParcelWriter.beginObjectHeader(parcel);

		// Passing false means a null name writes nothing for field 1.
		SafeParcelWriter.writeString(parcel, 1, this.name, false);
		SafeParcelWriter.writeInt(parcel, 2, this.count);

		SafeParcelWriter.finishObjectHeader(parcel, start);
	}

	public NamedCountParcelable(final String name, final int count)
	{
		this.name = name;
		this.count = count;
	}

}
