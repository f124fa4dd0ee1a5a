package kz.zenleria.arbuzkz.di

import kz.zenleria.arbuzkz.BuildConfig
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The build configuration's keys and URLs, each bound under its [BuildConfigKey] name. The keys of
 * outside SDKs are empty, or a placeholder where the SDK refuses an empty one.
 */
val commonBuildConfigModule = module {
    single(named(BuildConfigKey.DEBUG)) { BuildConfig.DEBUG }
    single(named(BuildConfigKey.DEEPLINK_SCHEME)) { "zenleria" }
    single(named(BuildConfigKey.GOOGLE_APIS_URL)) { "https://www.googleapis.com/" }
    single(named(BuildConfigKey.STORYLY_API)) { "https://storyly.example/" }
    single(named(BuildConfigKey.URL_REFERRAL_PROGRAM)) { "https://zenleria.kz/referral" }
    // The id of the shop's article on the referral programme (not a URL: it is opened as an article).
    single(named(BuildConfigKey.URL_ARTICLE_REFERRAL)) { "602" }
    single(named(BuildConfigKey.EXPONEA_BASE_URL)) { "https://exponea.example/" }
    single(named(BuildConfigKey.GOOGLE_OAUTH_CLIENT_ID)) { "" }
    single(named(BuildConfigKey.GOOGLE_OAUTH_CLIENT_SECRET)) { "" }
    single(named(BuildConfigKey.STRIPE_API_KEY)) { "" }
    single(named(BuildConfigKey.YANDEX_METRICA_KEY)) { "" }
    // Amplitude refuses a blank key; a placeholder of no real project.
    single(named(BuildConfigKey.AMPLITUDE_KEY)) { "stand-in-amplitude-key" }
    single(named(BuildConfigKey.FACEBOOK_ANALYTICS_KEY)) { "" }
    single(named(BuildConfigKey.APPS_FLYER_KEY)) { "" }
    single(named(BuildConfigKey.DATA_DOG_KEY)) { "" }
    single(named(BuildConfigKey.DATA_DOG_APP_ID)) { "" }
    single(named(BuildConfigKey.MAILCHIMP_KEY)) { "" }
    single(named(BuildConfigKey.EXPONEA_PROJECT_TOKEN)) { "" }
    single(named(BuildConfigKey.EXPONEA_AUTHORIZATION_TOKEN)) { "" }
}

/**
 * A one-element list, so loading it loads only commonBuildConfigModule.
 */
val buildConfigModules: List<Module> = listOf(commonBuildConfigModule)
