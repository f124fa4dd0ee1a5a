/*
 * Passes logging calls on to Timber; nothing is written until a tree is added through plant.
 */
package unnamed

import timber.log.Timber

/** Timber's logging facade. */
object LogWrapper {
    val instance get() = this
    /**
     * Always logs the same fixed debug message.
     */
    fun log() = Timber.d("No deep link")
    fun d(t: Throwable) = Timber.d(t)
    fun d(message: String, vararg args: Any?) = Timber.d(message, *args)
    fun e(t: Throwable) = Timber.e(t)
    fun plant(tree: Timber.Tree) = Timber.plant(tree)
}
