/*
 * Turns DisplayFormatter.display into a one-argument function object that formats any value,
 * including null, as text.
 */
package formatters

import app.function.OneArgFunction
import kotlin.jvm.internal.FunctionReferenceImpl

class DisplayRefD() :
    FunctionReferenceImpl(1, DisplayFormatter::class.java, "display",
        "display(Ljava/lang/Object;)Ljava/lang/String;", 1), OneArgFunction {
    companion object {
        /**
         * Java sees this as a plain static field.
         */
        @JvmField
        val instance = DisplayRefD()
    }

    override fun invoke(value: Any?) = DisplayFormatter.display(value)
}
