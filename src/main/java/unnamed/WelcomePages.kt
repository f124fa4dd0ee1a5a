/*
 * Keeps the ids in argument order; calling it with no ids gives an empty list.
 */
package unnamed

/** Builds the onboarding pages' list of raw (Lottie) resource ids, in page order. */
object WelcomePages {
    fun of(vararg pages: Int): RawResList = pages.toList()
}
