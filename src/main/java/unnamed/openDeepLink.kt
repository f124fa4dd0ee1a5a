@file:JvmName("OpenDeepLinkAliasKt")

package unnamed

import androidx.fragment.app.Fragment

/** Opens [url] as a deep link (same as [openDeeplink]). */
fun Fragment.openDeepLink(url: String) = openDeeplink(url)
