package kz.zenleria.arbuzkz.main

import unnamed.ComposableLambda
import unnamed.ContentLambda4

/**
 * Holds the badge and favourites content lambdas as single shared instances, each tagged with a
 * fixed key.
 */
internal object BottomNavigationContentSingletons {
    internal val lambda_1: ContentLambda4<*, *, *, *, *> = ComposableLambda(BottomNavigationContentSingleton1, 1032614122, false)
    internal val lambda_2: ContentLambda4<*, *, *, *, *> = ComposableLambda(BottomNavigationContentSingleton2, 1094501276, false)
}
