package com.ts.lib.widget.language.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.event.ParcelCreator

@Keep
data class TransResult(
        var code: Int = Trans.SUCCESS,
        var translation: String? = null,
        var errorMessage: String? = null,
        var detectLang: String? = null,
        var isCached: Boolean = false,
        val source: String = "unknown"
) : Parcelable {

    override fun toString(): String {
        return super.toString()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Read order must match: code, three nullable strings, isCached as 1 or 0, then source. Trans
     * writes this block right after its presence flag.
     */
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
        val CREATOR: Parcelable.Creator<TransResult> = ParcelCreator(2)
    }
}
