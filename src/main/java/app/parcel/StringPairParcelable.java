package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.core2.StringUtils;

public final class StringPairParcelable extends safeparcel.BaseSafeParcelable
{
	public static final Parcelable.Creator<StringPairParcelable> CREATOR = new android.support.v4.os.c_2(18);

	public final String first;
	public final String second;

	@Override
	public final void writeToParcel(final Parcel parcel, final int flags)
	{
		// Both fields must be written between this call and finishObjectHeader, which needs the
		// returned start position.
		final int start = StringUtils.beginObjectHeader(parcel, 20293);

		StringUtils.writeString(parcel, 1, this.first);
		StringUtils.writeString(parcel, 2, this.second);

		StringUtils.finishObjectHeader(parcel, start);
	}

	public StringPairParcelable(final String first, final String second)
	{
		this.first = first;
		this.second = second;
	}

}
