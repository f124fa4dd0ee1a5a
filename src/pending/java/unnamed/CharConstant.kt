/*
 * Wraps a char constant: its type is the module's built-in char primitive, and its text form shows
 * the code point in hex followed by a quoted, escaped or masked rendering of the character.
 */
package unnamed

public class CharConstant(value: Any) : ConstantValue(value) {

    public override fun createType(module: ModuleDescriptor): KotlinType {
        val builtIns = module.builtIns
        val primitiveType = builtIns.getPrimitiveType(PrimitiveType.CHAR)
        return primitiveType
    }

    public open override fun toString(): String {
        // The cast throws ClassCastException if the wrapped value is not a Char.
        val ch = value as Char
        val s = when (ch) {
            '\b' -> "\\b"
            '\t' -> "\\t"
            '\n' -> "\\n"
            '\u000c' -> "\\f"
            '\r' -> "\\r"
            else -> {
                val charType = Character.getType(ch)
                val virtual = charType.toByte()
                when (virtual) {
                    Character.CONTROL, Character.UNASSIGNED, Character.PRIVATE_USE, Character.SURROGATE, Character.LINE_SEPARATOR, Character.PARAGRAPH_SEPARATOR, Character.FORMAT -> "?"
                    else -> ch.toString()
                }
            }
        }

        val format = FormatHelper.format(arrayOf(ch.code, s), 2, "\\u%04X ('%s')", "format(...)")
        return format
    }
}
