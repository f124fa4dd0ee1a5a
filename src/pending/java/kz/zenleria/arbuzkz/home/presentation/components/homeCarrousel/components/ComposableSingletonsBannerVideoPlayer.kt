/*
 * Holds one shared composable lambda, built once, that wraps the banner video's animated progress
 * content.
 */
package kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel.components

import unnamed.ComposableLambdaInstance

object ComposableSingletonsBannerVideoPlayer {
    internal val lambda1: Function3 =
        ComposableLambdaInstance(BannerVideoPlayerAnimatedContent, -1950139813, false)
}
