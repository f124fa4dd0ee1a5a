/*
 * Qualifier names for build-configuration values; BuildConfigModule binds each value under named()
 * with one of these constants.
 */
package kz.zenleria.arbuzkz.di

enum class BuildConfigKey {
    GOOGLE_APIS_URL,
    GOOGLE_OAUTH_CLIENT_ID,
    GOOGLE_OAUTH_CLIENT_SECRET,
    STRIPE_API_KEY,
    DEEPLINK_SCHEME,
    URL_REFERRAL_PROGRAM,
    URL_ARTICLE_REFERRAL,
    DEBUG,
    YANDEX_METRICA_KEY,
    AMPLITUDE_KEY,
    FACEBOOK_ANALYTICS_KEY,
    APPS_FLYER_KEY,
    DATA_DOG_KEY,
    DATA_DOG_APP_ID,
    MAILCHIMP_KEY,
    STORYLY_API,
    EXPONEA_BASE_URL,
    EXPONEA_CONFIGURATION,
    EXPONEA_PROJECT_TOKEN,
    EXPONEA_AUTHORIZATION_TOKEN
}
