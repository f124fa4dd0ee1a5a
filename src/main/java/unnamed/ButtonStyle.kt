/*
 * Describes a button's look with two flags, with ready-made instances in the companion.
 */
package unnamed

/**
 * The look of a ui-kit button: active (green, clickable) or inactive (greyed, disabled), and
 * whether it shows a spinner instead of its text.
 */
class ButtonStyle(val isActive: Boolean, val isLoading: Boolean = false) {
    /**
     * Active, Primary and EnabledPrimary are one instance. ButtonStyle is not a data class, so
     * equality is by reference and ButtonStyle(true) does not equal Active.
     */
    companion object {
        val Active = ButtonStyle(true)
        val Inactive = ButtonStyle(false)
        val Primary = Active
        val EnabledPrimary = Active
        val LoadingPrimary = ButtonStyle(isActive = true, isLoading = true)
    }
}
