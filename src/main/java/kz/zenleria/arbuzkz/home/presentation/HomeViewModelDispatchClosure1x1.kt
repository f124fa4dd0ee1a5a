/*
 * Reports a scroll-tracking action's positions to the view model.
 */
package kz.zenleria.arbuzkz.home.presentation

import kotlinx.coroutines.CoroutineScope

internal class HomeViewModelDispatchClosure1x1(
    private val model: HomeViewModel,
    private val action: HomeAction
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The cast throws if any other action is passed.
        val trackScroll = action as HomeAction.TrackScroll
        if (model.trackedIndexes.isNotEmpty()) {
            model.trackScroll(trackScroll.index, trackScroll.components)
        } else if (trackScroll.index >= 0) {
            for (index in 0..trackScroll.index) {
                model.trackScroll(index, trackScroll.components)
            }
        }
    }
}
