/*
 * Adapts DisplayFormatter.display to a one-argument function object that formats any value,
 * including null, into a string.
 */
package formatters

import app.function.OneArgFunction
import kotlin.jvm.internal.FunctionReferenceImpl

class DisplayRefE() :
    FunctionReferenceImpl(1, DisplayFormatter::class.java, "display",
        "display(Ljava/lang/Object;)Ljava/lang/String;", 1), OneArgFunction {
    companion object {
        /**
         * Java code reads this as a static field.
         */
        @JvmField
        val instance = DisplayRefE()
    }

    override fun invoke(value: Any?) = DisplayFormatter.display(value)
}
