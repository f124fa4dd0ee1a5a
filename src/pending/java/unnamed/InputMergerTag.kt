/*
 * Holds only a shared log tag; the private constructor prevents instances.
 */
package unnamed

abstract class InputMergerTag private constructor() {
    companion object {
        @JvmField
        val TAG: String = LogTags.tagWithPrefix("InputMerger")
    }
}
