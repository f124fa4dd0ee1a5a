/*
 * Collects deeplink data in a suspend block, sending each value to the activity's onboarding
 * promo-code check before reporting it handled.
 */
package kz.zenleria.arbuzkz.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope

/**
 * Собирает deeplink-данные, пока Activity находится в состоянии RESUMED,
 * и помечает каждый deeplink обработанным.
 */
internal class TabBarActivitySubscribeForDeeplinkClosure1x1x1(
    private val activity: TabBarActivity,
) : suspend (CoroutineScope) -> Unit {
    /**
     * flowWithLifecycle stops collecting below RESUMED and restarts on return, so values arriving
     * in the background are not processed until the activity is resumed again.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        activity.deeplinkComposition.deeplinkDataFlow
            .flowWithLifecycle(activity.lifecycle, Lifecycle.State.RESUMED)
            .collect { data ->
                activity.checkDeeplinkWithOnBoardingPromoCode(data.value)
                // Runs once per emitted value and only after the check returns, so the composition
                // hears of a deeplink only after it has been processed.
                activity.deeplinkComposition.onDeeplinkHandled()
            }
    }
}
