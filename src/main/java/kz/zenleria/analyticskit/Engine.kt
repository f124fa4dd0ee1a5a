/*
 * Identifies analytics backends, so events can be routed to particular engines.
 */
package kz.zenleria.analyticskit

@Suppress("SpellCheckingInspection")
enum class Engine {
    AMPLITUDE,
    APPSFLYER,
    FACEBOOK,
    FIREBASE,
    MAILCHIMP,
    YANDEX,
    BLOOMREACH
}
