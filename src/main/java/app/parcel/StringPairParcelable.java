/*
 * Sends two strings through a Parcel in SafeParcel layout, first as field 1 and second as field 2;
 * CREATOR comes from c_2 with argument 18.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class StringPairParcelable extends AbstractSafeParcelable
{
	public static final Parcelable.Creator<StringPairParcelable> CREATOR = new android.support.v4.os.c_2(18);

	public final String first;
	public final String second;

	@Override
	public final void writeToParcel(final Parcel parcel, final int flags)
	{
		// finishObjectHeader uses this start position to back-fill the object's total length, so
		// every field write must sit between the two calls.
		final int start = SafeParcelWriter.beginObjectHeader(parcel);

		SafeParcelWriter.writeString(parcel, 1, this.first, false);
		SafeParcelWriter.writeString(parcel, 2, this.second, false);

		SafeParcelWriter.finishObjectHeader(parcel, start);
	}

	public StringPairParcelable(final String first, final String second)
	{
		this.first = first;
		this.second = second;
	}

}
