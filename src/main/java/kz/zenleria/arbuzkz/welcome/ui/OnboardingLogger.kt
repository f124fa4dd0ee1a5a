/*
 * Sends onboarding analytics events to ECommerceKit: one when the onboarding screen starts, one
 * when the user skips.
 */
package kz.zenleria.arbuzkz.welcome.ui

import kz.zenleria.arbuzkz.analytics.ECommerceEvent
import kz.zenleria.arbuzkz.analytics.ECommerceKit

object OnboardingLogger {
    internal fun logOnboardingScreenInit() {
        ECommerceKit.log(ECommerceEvent.ViewOnboarding)
    }

    internal fun logOnboardingSkipEvent() {
        ECommerceKit.log(ECommerceEvent.SkipOnboarding)
    }
}
