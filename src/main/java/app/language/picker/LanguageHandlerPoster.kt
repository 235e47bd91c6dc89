/*
 * Posts a message with what 100 and the given list as obj to the fragment's languageHandler,
 * delivered after 100 ms.
 */
package app.language.picker

import android.os.Message
import com.ts.lib.widget.language.LanguageFragment

suspend fun postLanguageMessage(fragment: LanguageFragment, messagePayload: ArrayList<*>?) {
    val handler = fragment.languageHandler
    val message = Message.obtain(handler, 100, messagePayload)
    fragment.languageHandler.sendMessageDelayed(message, 100L)
}
