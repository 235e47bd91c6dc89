/*
 * Serves as the Parcelable.Creator for several types, picking one by the type code given at
 * construction: 0 EventParcel, 1 Trans, 2 TransResult, 3 GifAnimationMetaData, any other value the
 * f_2 class. newArray and createFromParcel share this mapping, so one creator builds objects and
 * arrays of the same type.
 */
package app.event;

import android.os.Parcel;
import android.os.Parcelable;

import app.coroutines.util.Intrinsics;

import com.ts.lib.widget.language.model.Trans;
import com.ts.lib.widget.language.model.TransResult;

import pl.droidsonroids.gif.GifAnimationMetaData;

public final class ParcelCreator implements Parcelable.Creator {
    public final int type;

    public ParcelCreator(int i) {
        this.type = i;
    }
    @Override
    public final Object[] newArray(int size) {
        switch (this.type) {
            case 0:
                return new EventParcel[size];
            case 1:
                return new Trans[size];
            case 2:
                return new TransResult[size];
            case 3:
                return new GifAnimationMetaData[size];
            default:
                return new pl.droidsonroids.gif.f_2[size];
        }
    }
    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 0:
                return new EventParcel(parcel);
            case 1:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Reads three strings, then an int flag: 0 means no TransResult, and any other
                // value means a nested TransResult follows and is read from the same parcel.
                return new Trans(parcel.readString(), parcel.readString(), parcel.readString(), (TransResult) (parcel.readInt() == 0 ? null : TransResult.CREATOR.createFromParcel(parcel)));
            case 2:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Field order must match the writer: an int, three strings, an int read as a
                // boolean (non-zero is true), then a string.
                return new TransResult(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readString());
            case 3:
                return new GifAnimationMetaData(parcel);
            default:
                return new pl.droidsonroids.gif.f_2(parcel);
        }
    }
}
