/*
 * Represents a feedback choice as a sealed set of three kinds, each exposing an int id and a
 * string value.
 */
package kz.zenleria.arbuzkz.subscription.presentation.info

public sealed interface FeedbackOption {
    public val id: Int
    public val value: String

    public class Const(
        override val id: Int,
        override val value: String,
    ) : FeedbackOption

    /**
     * Unlike Const, this is a data class, so two Custom options with equal id and value are equal
     * and hash alike.
     */
    public data class Custom(
        override val id: Int,
        override val value: String,
    ) : FeedbackOption

    public object Empty : FeedbackOption {
        override val value: String
            get() {
                return ""
            }
        override val id: Int
            get() {
                return -1
            }
    }
}
