/*
 * Shows the Google Play in-app review prompt when the onboarding manager or a remote config flag
 * allows it. Play first gives a review token, then the flow is launched on the given activity.
 * When that launch completes, the onboarding manager is told the prompt was shown.
 */
package kz.zenleria.arbuzkz.main

import android.content.Context
import com.google.android.play.core.review.ReviewManagerFactory
import kz.zenleria.arbuzkz.core.config.RemoteConfig
import kz.zenleria.arbuzkz.welcome.data.OnBoardingManager

object ZenleriaReviewManager {
    fun askToRate(
        onBoardingManager: OnBoardingManager,
        applicationContext: Context,
        activity: TabBarActivity
    ) {
        // Either condition is enough; when both are false, nothing is requested.
        if (onBoardingManager.shouldShowGooglePlay() || RemoteConfig.getBoolean(RemoteConfig.Key.AppStoreRateEnabled)) {
            // Falls back to the passed context if it has no application context.
            val appContext = applicationContext.applicationContext ?: applicationContext
            val manager = ReviewManagerFactory.create(appContext)
            val request = manager.requestReviewFlow()
            request.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val reviewInfo = task.result
                    val launchFlow = manager.launchReviewFlow(activity, reviewInfo)
                    // Runs on completion whether the launch succeeded or not; a failed request
                    // never gets this far.
                    launchFlow.addOnCompleteListener { _ ->
                        onBoardingManager.onGooglePlayShown()
                    }
                }
            }
        }
    }
}
