/*
 * Defines three options with Long values 0, 1 and 2; allOptions holds every constant in one
 * EnumSet.
 */
package unnamed

import java.util.EnumSet

enum class SmartLoginOption(val value: Long) {
    None(0),
    Enabled(1),
    RequireConfirm(2);

    companion object {
        @JvmField
        val allOptions: EnumSet<SmartLoginOption> = EnumSet.allOf(SmartLoginOption::class.java)
    }
}
