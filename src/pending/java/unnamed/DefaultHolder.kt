package unnamed

/**
 * Holds a shared default instance.
 */
public class DefaultHolder {
    public companion object {
        @JvmField
        public val DEFAULT: DefaultHolder = DefaultHolder()
    }
}
