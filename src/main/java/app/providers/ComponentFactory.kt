package app.providers

import app.billing.SubscriptionListener2
import app.core2.IdentifierOptionsData
import app.core2.expectedHashCapacity
import app.sdk.MlHandlerHolder
import app.sdk.TaskExecutor
import app.settings.IdentifierSettings
import app.speech.SttConfig
import app.tasks.TaskWrapper
import app.util.IdentifierDependencies
import app.util.LanguageDetector
import app.versions.VersionRegistry
import androidx.lifecycle.l0_2
import androidx.work.impl.constraints.trackers.h_2
import com.google.android.gms.internal.mlkit_language_id_common.zzhv
import com.google.android.gms.internal.mlkit_language_id_common.zzla
import com.google.firebase.messaging.u_2
import com.google.mlkit.nl.languageid.internal.LanguageIdentifierImpl
import com.ts.lib.common.mediator.MediatorService
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.Executor
import kotlin.jvm.internal.Lambda
import kotlin.text.CharDirectionality
import app.sdk.g_2

/**
 * kind picks what invoke() builds; each call returns a new object, and kinds with no branch (such
 * as 11) give null.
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
     * Every kind, 7 included through the else branch, gets its own new l0_2; none is shared.
     */
    fun createViewModelStore(): l0_2 = when (kind) {
        4 -> l0_2()
        5 -> l0_2()
        6 -> l0_2()
        else -> l0_2()
    }

    override fun invoke(): Any? = when (kind) {
        0 -> SpeechServiceHolder()
        1 -> {
            // Builds the language identifier, logs its creation and pins the detector
            val deps = g_2.c().a(IdentifierDependencies::class.java) as IdentifierDependencies
            val settings = IdentifierSettings.DEFAULT
            val detector = deps.detector
            val config = deps.config
            // The executor from the settings wins; the config's executor is used only when the
            // settings have none.
            val exec = settings.executor ?: config.config.get() as Executor
            val loader = deps.loader
            val impl = LanguageIdentifierImpl(detector, loader, exec)
            val eventBuilder = u_2(8)
            eventBuilder.c = impl.g
            val h = h_2()
            h.b = LanguageIdentifierImpl.K(settings.options)
            eventBuilder.d = IdentifierOptionsData(h)
            val eventFactory = TaskWrapper(eventBuilder, 1)
            val eventType = zzhv.ON_DEVICE_LANGUAGE_IDENTIFICATION_CREATE
            val task = loader.initTask
            // If the init task reports j(), its own result is the version; otherwise the registry
            // is asked by module name.
            val version = if (task.j()) task.h() as String? else VersionRegistry.instance.versionOf(loader.moduleName)
            val executorHolder = MlHandlerHolder.instance
            val runnable = zzla(loader, eventFactory, eventType, version)
            // The creation event is handed to TaskExecutor, so this does not wait for it to be
            // logged.
            TaskExecutor.INSTANCE.execute(runnable)
            val ai = impl.e
            val inst = ai.get() as LanguageDetector
            var cnt = inst.referenceCount
            // Every identifier built here adds one reference to the shared detector.
            cnt.incrementAndGet()
            impl
        }
        2 -> SttConfig()
        3 -> {
            val service = MediatorService.getService<SubscriptionListener2>(SubscriptionListener2::class.java)
            // getService may return null, and then this kind yields null.
            service as SubscriptionListener2?
        }
        4 -> createViewModelStore()
        5 -> createViewModelStore()
        6 -> createViewModelStore()
        7 -> createViewModelStore()
        8 -> ArrayList<Any>()
        // A new formatter per call, because SimpleDateFormat is not thread-safe; ENGLISH keeps the
        // output the same whatever the device locale.
        9 -> SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
        10 -> {
            // Maps each directionality value to its enum constant
            val values = CharDirectionality.values()
            val cap = expectedHashCapacity(values.size)
            // The map never starts below 16 slots; a computed 10 becomes 16.
            val capacity = if (cap < 16) 16 else cap
            val map = LinkedHashMap<Int, CharDirectionality>(capacity)
            for (d in values) {
                val code = d.value
                // LinkedHashMap keeps enum order; if two constants shared a value, the later one
                // would replace the earlier.
                map[code] = d
            }
            map
        }
        else -> null
    }
}
