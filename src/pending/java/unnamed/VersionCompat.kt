/*
 * Registers preview levels once per process and compares preview build codenames.
 */
package unnamed

import android.os.Build

import java.util.Locale

object VersionCompat {
    val baseLevel: Int = 0

    /**
     * All four registrations share the same SDK 30 threshold, so either all of them run or none
     * does.
     */
    init {
        val i: Int = Build.VERSION.SDK_INT
        if (i >= 30) PreviewRegistry.register(30)
        if (i >= 30) PreviewRegistry.register(31)
        if (i >= 30) PreviewRegistry.register(33)
        if (i >= 30) PreviewRegistry.register(1000000)
    }

    /**
     * Release builds never count as previews. Otherwise the comparison is a case-insensitive
     * string comparison, so for example build "S" against codename "R" returns true.
     */
    fun isPreviewAtLeast(codename: String, buildCodename: String): Boolean {
        if ("REL" == buildCodename) {
            return false
        }
        return buildCodename.uppercase(Locale.ROOT).compareTo(codename.uppercase(Locale.ROOT)) >= 0
    }
}
