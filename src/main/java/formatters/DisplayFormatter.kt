package formatters

/**
 * Text for showing any value: its toString(), and "null" for null.
 */
object DisplayFormatter {
    @JvmStatic
    fun display(value: Any?): String = value.toString()
}
