/*
 * Wraps the badge-count text body and the favourites icon body in ComposableLambda instances. Each
 * is created once, when the object is first initialised, and each has its own fixed key.
 */
package kz.zenleria.arbuzkz.main

import unnamed.ComposableLambda

internal object BottomNavigationContentSingletons {
    internal val lambda_1: Function4<*, *, *, *, *> = ComposableLambda(BottomNavigationContentSingleton1, 1032614122, false)
    internal val lambda_2: Function4<*, *, *, *, *> = ComposableLambda(BottomNavigationContentSingleton2, 1094501276, false)
}
