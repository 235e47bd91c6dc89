/*
 * Supplies an object chosen by an integer kind, through a no-argument function. The objects are a
 * speech service holder, a language identifier, a speech config, a listener resolved through the
 * mediator, a new MutableLiveData, an ArrayList, a date formatter, or a directionality lookup map.
 * Each companion constant fixes one kind, and each invoke call runs its branch again.
 */
package app.providers

import app.billing.SubscriptionListener2
import app.core2.AppUtilsKt.expectedHashCapacity
import app.speech.SttConfig
import androidx.lifecycle.MutableLiveData
import com.google.mlkit.nl.languageid.LanguageIdentification
import com.ts.lib.common.mediator.MediatorService
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.jvm.internal.Lambda
import kotlin.text.CharDirectionality

/**
 * kind picks the branch of invoke; values outside 0 to 10, such as EMPTY_SLOT's 11, make invoke
 * return null.
 */
class ComponentFactory(@JvmField val kind: Int) : Lambda<Any?>(0), () -> Any? {
    companion object {
        @JvmField val DEFAULT_COMPONENT = ComponentFactory(0)
        @JvmField val LANGUAGE_IDENTIFIER = ComponentFactory(1)
        @JvmField val NETWORK_SERVICE = ComponentFactory(2)
        @JvmField val MEDIATOR_SERVICE = ComponentFactory(3)
        @JvmField val STORE_PRIMARY = ComponentFactory(4)
        @JvmField val STORE_SECONDARY = ComponentFactory(5)
        @JvmField val STORE_TERTIARY = ComponentFactory(6)
        @JvmField val STORE_QUATERNARY = ComponentFactory(7)
        @JvmField val MUTABLE_LIST_FACTORY = ComponentFactory(8)
        @JvmField val DATE_FORMATTER = ComponentFactory(9)
        @JvmField val DIRECTIONALITY_MAP = ComponentFactory(10)
        @JvmField val EMPTY_SLOT = ComponentFactory(11)
    }

    /**
     * Every kind, 7 included through the else branch, gets its own new MutableLiveData; none is shared.
     */
    fun createViewModelStore(): MutableLiveData<Any?> = when (kind) {
        4 -> MutableLiveData()
        5 -> MutableLiveData()
        6 -> MutableLiveData()
        else -> MutableLiveData()
    }

    override fun invoke(): Any? = when (kind) {
        0 -> SpeechServiceHolder()
        // The language identifier, made by ML Kit's factory for it (which logs its creation and
        // pins the detector)
        1 -> LanguageIdentification.getClient()
        2 -> SttConfig()
        3 -> {
            // Looks the listener up by its class; the nullable cast lets a null result pass
            // through instead of throwing.
            val service = MediatorService.getService<SubscriptionListener2>(SubscriptionListener2::class.java)
            service as SubscriptionListener2?
        }
        4 -> createViewModelStore()
        5 -> createViewModelStore()
        6 -> createViewModelStore()
        7 -> createViewModelStore()
        8 -> ArrayList<Any>()
        // Locale.ENGLISH keeps the output independent of the device locale; SimpleDateFormat is
        // not thread-safe, and each call returns its own.
        9 -> SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
        10 -> {
            // Maps each directionality value to its enum constant
            val values = CharDirectionality.values()
            val cap = expectedHashCapacity(values.size)
            // Never below 16: a computed capacity of 10 still starts the map at 16.
            val capacity = if (cap < 16) 16 else cap
            val map = LinkedHashMap<Int, CharDirectionality>(capacity)
            for (d in values) {
                val code = d.value
                map[code] = d
            }
            map
        }
        else -> null
    }
}
