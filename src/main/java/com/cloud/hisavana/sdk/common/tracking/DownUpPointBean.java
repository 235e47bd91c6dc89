/*
 * Holds the touch-down and touch-up points of a click as four final floats. It is Parcelable so
 * that a click can be passed through a Parcel. TrackingManager truncates each value to an int when
 * it fills the click URL, so 12.9 becomes "12".
 */
package com.cloud.hisavana.sdk.common.tracking;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Where a click went down and up on the ad view (px), for the click URL's macros.
 */
public class DownUpPointBean implements Parcelable {
    public final float downX;
    public final float downY;
    public final float upX;
    public final float upY;

    public DownUpPointBean(float downX, float downY, float upX, float upY) {
        this.downX = downX;
        this.downY = downY;
        this.upX = upX;
        this.upY = upY;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The floats are written in constructor order. createFromParcel reads them back in that same
     * order, so reordering either side would swap coordinates.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(downX);
        dest.writeFloat(downY);
        dest.writeFloat(upX);
        dest.writeFloat(upY);
    }

    public static final Creator<DownUpPointBean> CREATOR = new Creator<DownUpPointBean>() {
        @Override
        public DownUpPointBean createFromParcel(Parcel in) {
            return new DownUpPointBean(in.readFloat(), in.readFloat(), in.readFloat(), in.readFloat());
        }

        @Override
        public DownUpPointBean[] newArray(int size) {
            return new DownUpPointBean[size];
        }
    };

    @Override
    public String toString() {
        // Produces, for example, "DownUpPointBean{down=10.0,20.0, up=12.0,22.0}".
        return "DownUpPointBean{down=" + downX + "," + downY + ", up=" + upX + "," + upY + "}";
    }
}
