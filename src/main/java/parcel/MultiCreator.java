/*
 * One creator serves several parcelable types through an int kind fixed at construction, and both
 * methods switch on it.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.event.AppInfo;

/** The Parcelable creator of the SDK's parcelled values, chosen by kind: 29 = AppInfo. */
public final class MultiCreator implements Parcelable.Creator {
    public final int kind;

    public MultiCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 29:
                return new AppInfo(parcel);
            // Any kind but 29 throws IllegalArgumentException in both methods, so a creator built
            // with another kind fails on first use instead of returning null.
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 29:
                return new AppInfo[size];
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
