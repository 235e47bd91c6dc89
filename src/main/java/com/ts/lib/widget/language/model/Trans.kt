/*
 * Carries one translation request (source and target tags, text and an optional TransResult)
 * across Parcel boundaries, along with per-request flags, a timestamped log and a map used to
 * stitch segment translations back together. Equality and hashing use only from, to and text, so
 * requests with the same input compare equal whatever their result. The parcel holds only the four
 * constructor values. writeToParcel and CREATOR must keep the same field order, with TransResult's
 * own layout nested inside it.
 */
package com.ts.lib.widget.language.model

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

@Keep
data class Trans(var from: String = "auto", var to: String = String(), var text: String = String(), var result: TransResult? = null) : Parcelable {

    /**
     * This and the flags below sit outside the constructor, so copy() and the parcel leave them
     * out. A Trans read from a parcel has id 0, offlineMode false, feedBack false, grammarCheck
     * true and an empty log.
     */
    @Keep
    val id: Int = 0

    @Keep
    var offlineMode = false

    @Keep
    var feedBack = false

    @Keep
    var grammarCheck = true

    private val logs = StringBuilder()
    private val catMap = HashMap<Int, Int>()
    /**
     * Locale.ENGLISH keeps the digits and separators in log timestamps the same whatever the
     * device locale.
     */
    private val simpleFormat: SimpleDateFormat by lazy {
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
    }

    private fun filter(string: String): String {
        return string.replace(Pattern.compile("[\\f\\n\\r\\t\\v]").toRegex(), "")
    }

    private fun join(list: List<String> ): String {
        return list.joinToString(separator = "\n")
    }

    fun appendEvent(eventId: String, data: HashMap<String, String>? = null) {
        try {
            Intent(ACTION_DATA_TRANS).apply {
                putExtra(EXTRA_EVENT_ID, eventId)
                putExtra(EXTRA_EVENT_PARAMS, data)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun appendLog(message: String) {
        // Each entry reads ***<time>***, a newline, the message and a newline; the time is
        // formatted yyyy-MM-dd HH:mm:ss.
        logs.append("***").append(simpleFormat.format(Date())).append("***").append('\n').append(message).appendLine()
    }

    fun logs(): String = logs.toString()

    // Each catMap entry maps a start index to a segment count; the segments are joined back into one text.
    internal fun postText(translationList: List<String?>): List<String?> {
        val list = ArrayList<String?>()
        // Both branches add exactly one string per catMap entry, so the result has as many items
        // as catMap, in HashMap iteration order rather than by start index. Example: entry 0→2
        // over ["Hel", "lo", "World"] joins to "Hello", while entry 2→2 ends at 4, which is past
        // size 3, and yields "". Null items become the text "null" in the join.
        for ((index, length) in catMap) {
            val endIndex = index + length
            if (index < translationList.size && endIndex <= translationList.size) {
                try {
                    list.add(translationList.subList(index, endIndex).joinToString(separator = ""))
                } catch (e: Throwable) {
                    e.printStackTrace()
                    list.add("")
                }
            } else {
                list.add("")
            }
        }
        return list
    }

    companion object {

        const val ACTION_DATA_TRANS = "ACTION_DATA_TRANS"

        const val EXTRA_EVENT_ID = "EXTRA_EVENT_ID"

        const val EXTRA_EVENT_PARAMS = "EXTRA_EVENT_PARAMS"

        const val LANGUAGE_CHECK_BEFORE_TRANS = "language_check_before_trans"

        /**
         * Result codes stored in TransResult.code, whose default is SUCCESS.
         */
        const val SUCCESS = 0

        const val ERROR_NETWORK_TIMEOUT = 1

        const val ERROR_NETWORK = 2

        const val ERROR_SERVER = 3

        const val ERROR_OTHER = 4

        /**
         * Event IDs come in success and failure pairs for each translation source, plus enter,
         * exit, cache and overall outcome events.
         */
        const val EVENT_ENTER = "Trans_enter"

        const val EVENT_EXIT_SUCCESS = "Trans_exit_success"

        const val EVENT_EXIT_FAILURE = "Trans_exit_failure"

        const val EVENT_EXIT_THROWABLE = "Trans_exit_throwable"

        const val EVENT_TRANS_SUCCESS_FROM_YANDEX = "Trans_yandex_success"

        const val EVENT_TRANS_FAIL_FROM_YANDEX = "Trans_yandex_fail"

        const val EVENT_ONLINE_TRANSLATE_START = "Trans_online_translate_start"

        const val EVENT_CACHE = "Trans_cache"

        const val EVENT_OFFLINE_TRANSLATE_SUCCESS = "Trans_offline_translate_success"

        const val EVENT_OFFLINE_TRANSLATE_FAILURE = "Trans_offline_translate_failure"

        const val EVENT_TRANS_SUCCESS_FROM_MICROSOFT_FREE = "Trans_microsoft_free_success"

        const val EVENT_TRANS_FAIL_FROM_MICROSOFT_FREE = "Trans_microsoft_free_fail"

        const val EVENT_TRANS_SUCCESS_FROM_MICROSOFT_CHARGE = "Trans_microsoft_charge_success"

        const val EVENT_TRANS_FAIL_FROM_MICROSOFT_CHARGE = "Trans_microsoft_charge_fail"

        const val EVENT_TRANS_SUCCESS_FROM_GOOGLE_CHARGE = "Trans_google_charge_success"

        const val EVENT_TRANS_FAIL_FROM_GOOGLE_CHARGE = "Trans_google_charge_fail"

        const val EVENT_TRANS_FAIL_FROM_GOOGLE_FREE = "Trans_google_free_fail"

        const val EVENT_TRANS_SUCCESS_FROM_GOOGLE_FREE = "Trans_google_free_success"

        const val EVENT_TRANS_SUCCESS_FROM_SERVER = "Trans_server_success"

        const val EVENT_TRANS_FAIL_FROM_SERVER = "Trans_server_fail"

        const val EVENT_TRANS_ULTIMATE_SUCCESS = "Trans_ultimate_success"

        const val EVENT_TRANS_ULTIMATE_FAIL = "Trans_ultimate_fail";

        /**
         * The three readString calls use !! because writeToParcel always writes the non-null from,
         * to and text first. A parcel from any other writer with a null in those places throws
         * NullPointerException.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Trans> = object : Parcelable.Creator<Trans> {
            // A zero int after the three strings means no TransResult; any other value means a
            // TransResult follows in the parcel.
            override fun createFromParcel(parcel: Parcel): Trans = Trans(
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                if (parcel.readInt() == 0) null else TransResult.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<Trans?> = arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as Trans
        if (from != other.from) return false
        if (to != other.to) return false
        if (text != other.text) return false
        return true
    }

    /**
     * Mixes the same three fields as equals with the factor 31, so equal requests hash alike, and
     * a changed result or flag leaves the hash unchanged.
     */
    override fun hashCode(): Int {
        var result = from.hashCode()
        result = 31 * result + to.hashCode()
        result = 31 * result + text.hashCode()
        return result
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(from)
            writeString(to)
            writeString(text)
            // The 1 or 0 tells CREATOR whether TransResult's fields follow. It must come right
            // after text and before those fields.
            result?.let { result ->
                writeInt(1)
                result.writeToParcel(this, flags)
            } ?: run {
                writeInt(0)
            }
        }
    }
}
