/*
 * Wraps DisplayFormatter.display as a one-argument function object that renders any value, null
 * included, as text.
 */
package formatters

import app.function.OneArgFunction
import kotlin.jvm.internal.FunctionReferenceImpl

class DisplayRefF() :
    FunctionReferenceImpl(1, DisplayFormatter::class.java, "display",
        "display(Ljava/lang/Object;)Ljava/lang/String;", 1), OneArgFunction {
    companion object {
        /**
         * Java sees this shared instance as a static field.
         */
        @JvmField
        val instance = DisplayRefF()
    }

    override fun invoke(value: Any?) = DisplayFormatter.display(value)
}
