/*
 * Holds the outcome of one translation: a code from Trans's result codes, the translation or error
 * text, the detected language, a cache flag and the source. It writes these to a Parcel in a fixed
 * order: code, translation, errorMessage, detectLang, isCached as 1 or 0, then source.
 */
package com.ts.lib.widget.language.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class TransResult(
        var code: Int = Trans.SUCCESS,
        var translation: String? = null,
        var errorMessage: String? = null,
        var detectLang: String? = null,
        var isCached: Boolean = false,
        val source: String = "unknown"
) : Parcelable {

    /**
     * Here super is Any, so this returns the class name, "@" and the hash in hex instead of the
     * data class field listing.
     */
    override fun toString(): String {
        return super.toString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeInt(code)
            writeString(translation)
            writeString(errorMessage)
            writeString(detectLang)
            writeInt(if (isCached) 1 else 0)
            writeString(source)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TransResult> = object : Parcelable.Creator<TransResult> {
            // Reads in write order. Any non-zero int means isCached, and source uses !! because
            // writeToParcel always writes the non-null source.
            override fun createFromParcel(parcel: Parcel): TransResult = TransResult(
                parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readInt() != 0, parcel.readString()!!
            )

            override fun newArray(size: Int): Array<TransResult?> = arrayOfNulls(size)
        }
    }
}
