/*
 * Combines a fade-animated ViewGroup with an abstract reader interface for typed field values. The
 * ViewGroup constructor stores the layout and sets state to 2, while the Int constructor only sets
 * state. fadeOut and fadeIn cancel any running animation on the layout, then animate its alpha to
 * 0 or 1 over 400 ms, attaching FadeAction callbacks built from this animator and a number tag.
 * The change and lifecycle hooks do nothing unless a subclass overrides them, and a subclass must
 * supply every read, limit, merge and parse method.
 */
package unnamed

import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException
import java.io.IOException

abstract class LayoutAnimator() {
    var state: Int = 0
    /**
     * Null unless the ViewGroup constructor ran; fadeOut and fadeIn cast it to ViewGroup and so
     * throw while it is null.
     */
    var layout: Any? = null
    constructor(layout: ViewGroup) : this() {
        this.layout = layout
        this.state = 2
    }

    constructor(state: Int) : this() {
        this.state = state
    }

    open fun onIndexChanged(index: Int?): Unit = Unit

    open fun onRangeChanged(start: Long?, end: Long?): Unit = Unit

    open fun onPartsChanged(parts: MutableList<*>): Unit = Unit

    // Fades the layout out over 400 ms
    open fun fadeOut() {
        val layout = this.layout as android.view.ViewGroup
        val animator: ViewPropertyAnimator = layout.animate()
        // Cancelling first stops a fade already in progress, so a new fade does not run against an
        // earlier one.
        animator.cancel()
        val fadeAnimator: ViewPropertyAnimator = layout.animate()
        val alpha: ViewPropertyAnimator = fadeAnimator.alpha(0.0F)
        alpha.setDuration(400L)
        // Tags 0 and 1 mark the start and end actions of a fade-out; fadeIn below registers only a
        // start action, tagged 2.
        val startedAction: ViewPropertyAnimator = alpha.withStartAction(FadeAction(this, 0))
        startedAction.withEndAction(FadeAction(this, 1))
    }

    open fun onStart(): Unit = Unit

    open fun onStop(): Unit = Unit

    open fun onPause(): Unit = Unit

    open fun onResume(): Unit = Unit

    open fun onDestroy(): Unit = Unit

    // Fades the layout in over 400 ms
    open fun fadeIn() {
        val layout = this.layout as android.view.ViewGroup
        val animator: ViewPropertyAnimator = layout.animate()
        animator.cancel()
        val fadeAnimator: ViewPropertyAnimator = layout.animate()
        val alpha: ViewPropertyAnimator = fadeAnimator.alpha(1.0F)
        alpha.setDuration(400L)
        alpha.withStartAction(FadeAction(this, 2))
    }

    @Throws(IOException::class)
    abstract fun readInt32(): Int
    @Throws(IOException::class)
    abstract fun readInt64(): Long
    @Throws(IOException::class)
    abstract fun readUInt32(): Int
    @Throws(IOException::class)
    abstract fun readUInt64(): Long
    @Throws(IOException::class)
    abstract fun readFixed32(): Int
    @Throws(IOException::class)
    abstract fun readFixed64(): Long
    @Throws(IOException::class)
    abstract fun readString(): String
    @Throws(IOException::class)
    abstract fun readStringUtf8(): String
    @Throws(IOException::class)
    abstract fun readSInt32(): Int
    @Throws(IOException::class)
    abstract fun readTag(): Int
    @Throws(IOException::class)
    abstract fun readSInt64(): Long
    @Throws(IOException::class)
    abstract fun skipField(tag: Int): Boolean
    /**
     * Unlike the read methods, checkLastTag and pushLimit declare InvalidProtocolBufferException
     * rather than IOException.
     */
    @Throws(InvalidProtocolBufferException::class)
    abstract fun checkLastTag(tag: Int)
    abstract fun getTotalBytesRead(): Int
    @Throws(IOException::class)
    abstract fun isAtEnd(): Boolean
    abstract fun attachTo(target: AttachTarget): Unit
    abstract fun reset()
    abstract fun mergeFrom(target: MergeTarget, parts: MutableList<*>): MergeTarget
    abstract fun parseWith(target: ParseTarget): ParseTarget
    abstract fun popLimit(limit: Int)
    @Throws(InvalidProtocolBufferException::class)
    abstract fun pushLimit(limit: Int): Int
    @Throws(IOException::class)
    abstract fun readBool(): Boolean
    @Throws(IOException::class)
    abstract fun readBytes(): ByteChunk
    @Throws(IOException::class)
    abstract fun readDouble(): Double
    @Throws(IOException::class)
    abstract fun readEnum(): Int
    @Throws(IOException::class)
    abstract fun readSFixed32(): Int
    @Throws(IOException::class)
    abstract fun readSFixed64(): Long
    @Throws(IOException::class)
    abstract fun readFloat(): Float
}
