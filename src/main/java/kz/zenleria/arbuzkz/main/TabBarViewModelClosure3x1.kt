/*
 * Waits 500 ms, then marks onboarding as shown on the model's manager, then shows the notification
 * bottom sheet, in that order.
 */
package kz.zenleria.arbuzkz.main

import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope

internal class TabBarViewModelClosure3x1(private val model: TabBarViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(500)
        model.onBoardingManager.onBoardingShown()
        model.showNotificationBottomSheet()
    }
}
