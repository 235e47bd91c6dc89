/*
 * Exposes DisplayFormatter.display as a one-argument function object that renders any value, null
 * included, as a string.
 */
package formatters

import app.function.OneArgFunction
import kotlin.jvm.internal.FunctionReferenceImpl

class DisplayRefC() :
    FunctionReferenceImpl(1, DisplayFormatter::class.java, "display",
        "display(Ljava/lang/Object;)Ljava/lang/String;", 1), OneArgFunction {
    companion object {
        /**
         * Java reads this directly as a static field.
         */
        @JvmField
        val instance = DisplayRefC()
    }

    override fun invoke(value: Any?) = DisplayFormatter.display(value)
}
