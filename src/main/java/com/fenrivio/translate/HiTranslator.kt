/*
 * Sends one signed JSON POST to a translation endpoint and parses the reply into a
 * TranslateResult. translate calls connect, which opens the connection and has writeOutputStream
 * build the body with a fresh timestamp, nonce and MD5 signature from generateSign, then parses
 * the reply through readInputStream. The constructor fixes the target language, texts and
 * credentials, and isMultiTranslate decides whether the body carries a texts array or a single
 * text. Each translate call makes a new request, and network failures reach the caller as
 * IOException.
 */
package com.fenrivio.translate

import android.content.Context
import android.util.Log
import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import org.json.JSONArray
import org.json.JSONObject
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest
import kotlin.random.Random
import kotlin.random.nextInt

@Keep
class HiTranslator(
    private val applicationContext: Context,
    private val sourceLanguage: String? = null,
    private val targetLanguage: String,
    private val texts: Array<String>,
    private val isMultiTranslate: Boolean,
    private val appKey: String,
    private val secret: String,
    private val isDebug: Boolean = false,
) {
    /**
     * Timeouts are in milliseconds for HttpURLConnection: 6 s to connect, 8 s to read.
     */
    companion object {
        private const val BASE_URL_RELEASE = "https://api.hosted-translate.example/v2/translate"
        private const val BASE_URL_DEBUG = "https://tapi.hosted-translate.example/v2/translate"

        private const val CONTENT_TYPE = "application/json"
        private const val REQUEST_METHOD = "POST"
        private const val CONNECT_TIME_OUT = 6000
        private const val READ_TIME_OUT = 8000
    }

    /**
     * The parsed reply; isSuccess is true only when the server's code is 1000, and result stays
     * null when the reply has no result object.
     */
    @Keep
    @Serializable
    data class TranslateResult(internal var code: Int, var message: String, var result: Translation? = null) :
        java.io.Serializable {
        @get:Keep
        val isSuccess: Boolean
            get() = code == 1000

        override fun toString(): String {
            return "TranslateResult(code=$code, message='$message', result=$result)"
        }
    }

    @Keep
    @Serializable
    data class Translation(
        val text: String?,
        val texts: Array<String>?,
        val source: String?
    ) : java.io.Serializable {

        override fun toString(): String {
            return "Translation(text=$text, texts=${texts.contentToString()}, source=$source)"
        }

        /**
         * Arrays are compared by content, because the generated data class equality would compare
         * the texts array by reference.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Translation

            if (text != other.text) return false
            if (texts != null) {
                if (other.texts == null) return false
                if (!texts.contentEquals(other.texts)) return false
            } else if (other.texts != null) return false
            if (source != other.source) return false

            return true
        }

        override fun hashCode(): Int {
            var result = text?.hashCode() ?: 0
            result = 31 * result + (texts?.contentHashCode() ?: 0)
            result = 31 * result + (source?.hashCode() ?: 0)
            return result
        }

    }

    /**
     * Builds four random lowercase letters, giving 26^4 = 456976 possible values, and a new one is
     * built for every request.
     */
    private fun generateNonce(): String {
        val letters = arrayOf(
            'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'i', 'j', 'k', 'l', 'm',
            'n', 'o', 'p', 'q', 'r', 's', 't', 'u', 'v', 'w', 'x', 'y', 'z'
        )
        val sb = StringBuilder()
        sb.append(letters[Random.nextInt(0..25)])
        sb.append(letters[Random.nextInt(0..25)])
        sb.append(letters[Random.nextInt(0..25)])
        sb.append(letters[Random.nextInt(0..25)])
        return sb.toString()
    }

    @OptIn(ExperimentalStdlibApi::class)
    private fun md5(string: String): String {
        val digest = MessageDigest.getInstance("MD5")
        // The digest is rendered as 32 lowercase hex characters from the UTF-8 bytes of the input.
        return digest.digest(string.toByteArray()).toHexString()
    }

    private fun writeOutputStream(out: OutputStream) {
        // Seconds since the epoch, which is the unit the signature and the body both carry.
        val timestamp = System.currentTimeMillis() / 1000
        val nonce = generateNonce()
        val sign = generateSign(appKey, targetLanguage, timestamp, secret, nonce)

        Log.v("Hi-Translator", "key:${md5(appKey)}, se:${md5(secret)}")

        val json = JSONObject().apply {
            put("app_key", appKey)
            put("to", targetLanguage)

            // A single-text request sends only the first element; with an empty array put receives
            // null, so org.json leaves the text key out.
            if (isMultiTranslate) {
                put("texts", JSONArray(texts))
            } else {
                put("text", texts.firstOrNull())
            }

            put("timestamp", timestamp)
            put("nonce", nonce)
            put("sig", sign)

            // Without a source language the from key is absent.
            if (sourceLanguage != null) put("from", sourceLanguage)
        }

        out.write(json.toString().toByteArray())
        out.flush()
    }

    @Throws(IOException::class)
    private fun connect(): TranslateResult {
        // Each call opens a new connection, so there is no connection reuse between translate
        // calls.
        val connection = URL(getServerBaseUrl(applicationContext)).openConnection() as HttpURLConnection
        connection.apply {
            requestMethod = REQUEST_METHOD
            setRequestProperty("content-type", CONTENT_TYPE)
            connectTimeout = CONNECT_TIME_OUT
            readTimeout = READ_TIME_OUT
            defaultUseCaches = true
            doOutput = true
        }

        try {
            // The body has to be written before inputStream is read, because reading sends the
            // request; an HTTP error status makes inputStream throw IOException.
            connection.outputStream.use { writeOutputStream(it) }

            return connection.inputStream.use { readInputStream(it) }
        } finally {
            // Disconnect runs on both success and failure.
            connection.disconnect()
        }
    }

    /**
     * Joins the fields with '&' and hashes them, e.g. key k, target en, timestamp 1234, secret s,
     * nonce abcd gives md5("k&en&1234&s&abcd"). The texts and source language are not part of the
     * signed string.
     */
    private fun generateSign(key: String, target: String, timestamp: Long, secret: String, nonce: String): String {
        val builder = StringBuilder()
        with(builder) {
            append(key)
            append('&').append(target)
            append('&').append(timestamp)
            append('&').append(secret)
            append('&').append(nonce)
        }
        return md5(builder.toString())
    }

    /**
     * Get Base url of translate server
     */
    private fun getServerBaseUrl(context: Context): String {
        // The system property translate.host points the translator at another base URL.
        return System.getProperty("translate.host")?.plus("/v2/translate")
            ?: if (isDebug) BASE_URL_DEBUG else BASE_URL_RELEASE
    }

    /**
     * A malformed body makes JSONObject throw JSONException rather than IOException; missing code
     * or message fields fall back to 0 and the empty string.
     */
    private fun readInputStream(stream: InputStream): TranslateResult {
        val bytes = stream.readBytes()
        val content = bytes.toString(Charsets.UTF_8)
        Log.d("FenriVio", "translate content==$content")
        var translateResult = TranslateResult(0, "")
        val jsonObject = JSONObject(content).apply {
            translateResult.code = optInt("code")
            translateResult.message = optString("message")
        }.optJSONObject("result")
        // optString returns "" for a missing key, so whenever a result object exists a single-text
        // Translation is set, even one with empty text.
        val singleLine = jsonObject?.optString("text")
        val source = jsonObject?.optString("source")
        if (singleLine != null) {
            translateResult.result = Translation(singleLine, null, source)
        }
        val multiLine = jsonObject?.optJSONArray("texts")
        // A texts array takes priority and replaces the single-text result set above.
        if (multiLine != null) {
            val strings = Array(multiLine.length()) { multiLine.getString(it) }
            translateResult.result = Translation(null, strings, source)
        }
        return translateResult
    }

    @Throws(IOException::class)
    fun translate(): TranslateResult {
        return connect()
    }

}
