/*
 * Steps through one directory level for a FileTreeWalk. It returns each entry from a single
 * listing, then the directory itself, and finally null. The walk's options supply the onEnter,
 * onFail and onLeave hooks that run around that sequence.
 */
package unnamed

import java.io.File

import kotlin.io.AccessDeniedException

class FileTreeIterator(@JvmField val walk: FileTreeWalk, rootDir: File) : RootDirBase(rootDir) {

    @JvmField
    var children: Array<File>? = null

    @JvmField
    var childIndex = 0

    @JvmField
    var rootVisited = false

    @JvmField
    var listingFailed = false

    override fun computeNext(): File? {
        val rootDir = rootDir

        if (!listingFailed && children == null) {
            val enter = walk.options.onEnter
            if (enter != null && !enter(rootDir)) {
                return null
            }

            children = rootDir.listFiles()
            if (children == null) {
                val failCallback = walk.options.onFail
                failCallback?.invoke(rootDir, AccessDeniedException(rootDir, reason = "Cannot list files in a directory"))
                // Set so that a failed listing is reported through onFail once and never retried.
                // The walk then returns the directory alone before finishing.
                listingFailed = true
            }
        }

        children?.let { childList ->
            if (childIndex < childList.size) {
                return childList[childIndex++]
            }
        }

        // The directory itself is returned after all of its children
        if (!rootVisited) {
            rootVisited = true
            return rootDir
        }

        walk.options.onLeave?.invoke(rootDir)

        return null
    }
}
