// Stand-in for an R8-merged Parcelable.ClassLoaderCreator (kind 19: app.state.ExtendableSavedState).
package androidx.appcompat.widget;

import android.os.Parcel;
import android.os.Parcelable;

import app.state.ExtendableSavedState;

/**
 * Rebuilds ExtendableSavedState from a parcel, passing a null class loader when none is given.
 */
public final class k3_2 implements Parcelable.ClassLoaderCreator<ExtendableSavedState> {
    public k3_2(int kind) {
    }

    @Override
    public ExtendableSavedState createFromParcel(Parcel source, ClassLoader loader) {
        return new ExtendableSavedState(source, loader);
    }

    @Override
    public ExtendableSavedState createFromParcel(Parcel source) {
        return new ExtendableSavedState(source, null);
    }

    @Override
    public ExtendableSavedState[] newArray(int size) {
        return new ExtendableSavedState[size];
    }
}
