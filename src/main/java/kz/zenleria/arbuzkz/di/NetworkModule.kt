/*
 * Wires the app's networking into two Koin modules: interceptors, one shared OkHttpClient, one
 * Moshi instance, named Retrofit instances and the service interfaces built from them. A service
 * resolved from servicesModule asks Koin for a named Retrofit, which in turn resolves the shared
 * OkHttpClient and Moshi on first use. Each request passes through the application interceptors in
 * the order provideOkHttpClient adds them, then the tracing network interceptor. TLS runs on a
 * TLSv1.2 SSLContext with the platform default trust manager and hostname verifier. Every get()
 * here resolves at runtime, so the types it asks for, such as EnvironmentKit and the
 * BuildConfigKey strings, must be registered in some loaded module.
 */
package kz.zenleria.arbuzkz.di

import android.content.Context

import com.squareup.moshi.Moshi

import java.security.KeyStore
import java.security.SecureRandom
import java.util.concurrent.TimeUnit

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import kz.zenleria.arbuzkz.catalog.data.entity.ApiProductsData
import kz.zenleria.arbuzkz.checkout.data.entity.ApiFixedTip
import kz.zenleria.arbuzkz.checkout.data.entity.ApiManualTip
import kz.zenleria.arbuzkz.checkout.data.entity.ApiPercentageTip
import kz.zenleria.arbuzkz.checkout.data.entity.ApiTip
import kz.zenleria.arbuzkz.checkout.data.service.CheckoutService
import kz.zenleria.arbuzkz.core.network.AddressService
import kz.zenleria.arbuzkz.core.network.ArticleService
import kz.zenleria.arbuzkz.core.network.AuthService
import kz.zenleria.arbuzkz.core.network.CartService
import kz.zenleria.arbuzkz.core.network.CatalogService
import kz.zenleria.arbuzkz.core.network.CollectionService
import kz.zenleria.arbuzkz.core.network.DiscountService
import kz.zenleria.arbuzkz.core.network.ESputnikService
import kz.zenleria.arbuzkz.core.network.EnvironmentKit
import kz.zenleria.arbuzkz.core.network.FavoriteService
import kz.zenleria.arbuzkz.core.network.FeedbackService
import kz.zenleria.arbuzkz.core.network.GeocodingService
import kz.zenleria.arbuzkz.core.network.HomeBannersService
import kz.zenleria.arbuzkz.core.network.OrderService
import kz.zenleria.arbuzkz.core.network.PaymentService
import kz.zenleria.arbuzkz.core.network.ProcessingService
import kz.zenleria.arbuzkz.core.network.RecommendationService
import kz.zenleria.arbuzkz.core.network.SessionService
import kz.zenleria.arbuzkz.core.network.ShopService
import kz.zenleria.arbuzkz.core.network.StoreService
import kz.zenleria.arbuzkz.core.network.StorylyService
import kz.zenleria.arbuzkz.core.network.SubscriptionService
import kz.zenleria.arbuzkz.core.network.UserService
import kz.zenleria.arbuzkz.core.network.interceptor.AccessTokenInterceptor
import kz.zenleria.arbuzkz.core.network.interceptor.AppVersionHeaderInterceptor
import kz.zenleria.arbuzkz.core.network.interceptor.JSONLogger
import kz.zenleria.arbuzkz.core.network.interceptor.LocaleInterceptor
import kz.zenleria.arbuzkz.core.network.interceptor.PushTokenInterceptor
import kz.zenleria.arbuzkz.core.network.interceptor.QueryInterceptor
import kz.zenleria.arbuzkz.home.data.entity.ApiBannerButtonComponent
import kz.zenleria.arbuzkz.home.data.entity.ApiComponent
import kz.zenleria.arbuzkz.home.data.entity.ApiMegaBannerComponent
import kz.zenleria.arbuzkz.home.data.entity.ApiNewTileComponent
import kz.zenleria.arbuzkz.home.data.entity.ApiOffersComponent
import kz.zenleria.arbuzkz.home.data.entity.ApiProductListComponent
import kz.zenleria.arbuzkz.home.data.entity.ApiStoryLyStoriesComponent
import kz.zenleria.arbuzkz.messages.data.service.MessagesService
import kz.zenleria.arbuzkz.profile.card.data.service.CardService
import kz.zenleria.arbuzkz.search.data.SearchService

import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

import unnamed.BaseUrlHolder
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.chuckerteam.chucker.api.RetentionManager
import com.datadog.android.okhttp.trace.TracingInterceptor
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import unnamed.NetworkEmulatorInterceptor
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import unnamed.resolveString

/**
 * Seconds, applied separately to connect, read and write; each is its own limit and no call
 * timeout is set, so one call can take longer than 60 s in total.
 */
private const val TIMEOUT = 60L
/**
 * 10,485,760 bytes is 10 × 1024 × 1024, a 10 MiB disk cache placed directly in the app cache
 * directory; OkHttp evicts old entries once it is exceeded.
 */
private const val CACHE_SIZE = 10_485_760L

/**
 * Bytes of request or response content Chucker keeps per record; longer bodies are truncated in
 * the capture.
 */
private const val CHUCKER_MAX_CONTENT_LENGTH = 250_000L

val networkModule = module {

    // A factory, but since the client is a single only the instance resolved when the client is
    // first built is ever used by it; the same holds for the other interceptor factories below.
    factory<AccessTokenInterceptor> { AccessTokenInterceptor(get(), get()) }
    factory<HttpLoggingInterceptor> {
        HttpLoggingInterceptor(JSONLogger()).apply {
            // BODY logs headers and the full body of every request and response, so each body is
            // read in full before it is logged.
            this.level = HttpLoggingInterceptor.Level.BODY
        }
    }
    factory<PushTokenInterceptor> { PushTokenInterceptor(get(), get()) }
    factory<AppVersionHeaderInterceptor> { AppVersionHeaderInterceptor(get()) }
    factory<LocaleInterceptor> { LocaleInterceptor() }
    // Captured transactions are kept for one week by the collector.
    factory<ChuckerInterceptor> {
        ChuckerInterceptor.Builder(androidContext())
            .collector(
                ChuckerCollector(
                    context = androidContext(),
                    retentionPeriod = RetentionManager.Period.ONE_WEEK,
                ),
            )
            .maxContentLength(CHUCKER_MAX_CONTENT_LENGTH)
            .redactHeaders(emptySet<String>())
            .build()
    }
    factory<NetworkEmulatorInterceptor> { NetworkEmulatorInterceptor(androidContext()) }
    factory<BaseUrlHolder> { BaseUrlHolder(listOf("https://zenleria.kz/")) }
    // Only requests to hosts in this list get tracing spans.
    factory<TracingInterceptor> { TracingInterceptor(tracedHosts = listOf("https://zenleria.kz/")) }

    // One instance for the whole Koin lifetime, so any state it keeps is shared by every call.
    single<QueryInterceptor> { QueryInterceptor() }

    // This is a single, so every Retrofit shares one client, with one cache, connection pool and
    // set of interceptor instances.
    single<OkHttpClient> {
        provideOkHttpClient(
            accessTokenInterceptor = get(),
            appVersionInterceptor = get(),
            loggingInterceptor = get(),
            pushTokenInterceptor = get(),
            chuckerInterceptor = get(),
            tracingInterceptor = get(),
            localeInterceptor = get(),
            queryInterceptor = get(),
            networkEmulatorInterceptor = get(),
            context = androidContext(),
        )
    }

    // Built once, so the tip labels read through resolveString are fixed at first resolution.
    single { provideMoshi() }
    // The environment endpoint is read once, when this single is first resolved; a later change of
    // currentEnvironment does not reach this Retrofit or the services built on it.
    single<Retrofit>(named(ApiQualifier.ZenleriaGroup)) {
        provideRetrofit(
            baseUrl = get<EnvironmentKit>().currentEnvironment.endpoint,
            moshi = get(),
            okHttpClient = get(),
        )
    }
    // This is a factory, so every resolution builds a new Retrofit over the shared
    // OkHttpClient.
    factory<Retrofit>(named(ApiQualifier.GoogleApis)) {
        // The base URL is a string resolved by its BuildConfigKey name and checked by Retrofit
        // each time this factory runs.
        provideRetrofit(
            baseUrl = get(named(BuildConfigKey.GOOGLE_APIS_URL)),
            moshi = get(),
            okHttpClient = get(),
        )
    }
    // This is a single, like ZenleriaGroup. The Storyly base URL and client are fixed at first
    // resolution.
    single<Retrofit>(named(ApiQualifier.StorylyApi)) {
        provideRetrofit(
            baseUrl = get(named(BuildConfigKey.STORYLY_API)),
            moshi = get(),
            okHttpClient = get(),
        )
    }

}

val servicesModule = module {
    // Every service except StorylyService and ESputnikService binds to the ZenleriaGroup Retrofit.
    // Each factory call builds a new Retrofit proxy over that shared Retrofit.
    factory<ProcessingService> { createService(get(named(ApiQualifier.ZenleriaGroup))) }
    factory<CheckoutService> { createService(get(named(ApiQualifier.ZenleriaGroup))) }
    factory<MessagesService> { createService(get(named(ApiQualifier.ZenleriaGroup))) }
    factory<ShopService> { createService(get(named(ApiQualifier.ZenleriaGroup))) }
    factory<FavoriteService> { createService(get(named(ApiQualifier.ZenleriaGroup))) }
    factory<CatalogService> { createService(get(named(ApiQualifier.ZenleriaGroup))) }
    factory<OrderService> { createService(get(named(ApiQualifier.ZenleriaGroup))) }
    factory<PaymentService> { createService(get(named(ApiQualifier.ZenleriaGroup))) }
    factory<ArticleService> { createService(get(named(ApiQualifier.ZenleriaGroup))) }
    factory<CardService> { createService(get(named(ApiQualifier.ZenleriaGroup))) }
    factory<AuthService> { createService(get(named(ApiQualifier.ZenleriaGroup))) }
    factory<UserService> { createService(get(named(ApiQualifier.ZenleriaGroup))) }
    factory<CartService> { createService(get(named(ApiQualifier.ZenleriaGroup))) }
    factory<SearchService> { createService(get(named(ApiQualifier.ZenleriaGroup))) }
    factory<AddressService> { createService(get(named(ApiQualifier.ZenleriaGroup))) }
    factory<GeocodingService> { createService(get(named(ApiQualifier.ZenleriaGroup))) }
    factory<CollectionService> { createService(get(named(ApiQualifier.ZenleriaGroup))) }
    factory<StoreService> { createService(get(named(ApiQualifier.ZenleriaGroup))) }
    factory<SubscriptionService> { createService(get(named(ApiQualifier.ZenleriaGroup))) }
    factory<FeedbackService> { createService(get(named(ApiQualifier.ZenleriaGroup))) }
    factory<SessionService> { createService(get(named(ApiQualifier.ZenleriaGroup))) }
    factory<RecommendationService> { createService(get(named(ApiQualifier.ZenleriaGroup))) }
    factory<DiscountService> { createService(get(named(ApiQualifier.ZenleriaGroup))) }
    // StorylyService is the only service here built on the StorylyApi Retrofit, so its base URL
    // differs from the others.
    factory<StorylyService> { createService(get(named(ApiQualifier.StorylyApi))) }
    factory<HomeBannersService> { createService(get(named(ApiQualifier.ZenleriaGroup))) }
    factory<ESputnikService> { createService(get(named(ApiQualifier.ESputnikApi))) }
}

/**
 * The reified T lets the interface class be passed to Retrofit.create, which returns a proxy;
 * Retrofit throws IllegalArgumentException if T is not an interface.
 */
inline fun <reified T> createService(retrofit: Retrofit): T = retrofit.create(T::class.java)

/**
 * Application interceptors run in the order added, and each sees the request as changed by those
 * before it: the logger sees headers added by the access-token, push-token and app-version
 * interceptors but not changes made later by the locale and query interceptors. The tracing
 * interceptor is a network interceptor, so it runs after all of them, once per network attempt,
 * and not for responses served from the cache.
 */
private fun provideOkHttpClient(
    accessTokenInterceptor: AccessTokenInterceptor,
    appVersionInterceptor: AppVersionHeaderInterceptor,
    loggingInterceptor: HttpLoggingInterceptor,
    pushTokenInterceptor: PushTokenInterceptor,
    chuckerInterceptor: ChuckerInterceptor,
    tracingInterceptor: TracingInterceptor,
    localeInterceptor: LocaleInterceptor,
    queryInterceptor: QueryInterceptor,
    networkEmulatorInterceptor: NetworkEmulatorInterceptor,
    context: Context,
): OkHttpClient {
    // The same array goes to SSLContext.init and, through its first element, to sslSocketFactory,
    // because OkHttp needs the X509TrustManager that matches the socket factory.
    val trustManagers: Array<TrustManager> = arrayOf(provideTrustManager())

    // Passing null key managers means no client certificate is offered; getInstance throws
    // NoSuchAlgorithmException if no provider supports the protocol name.
    val sslContext = SSLContext.getInstance("TLSv1.2").apply {
        init(null, trustManagers, SecureRandom())
    }

    // Starting from a default client's builder keeps OkHttp defaults for every setting not
    // overridden here.
    return OkHttpClient()
        .newBuilder()
        .cache(Cache(context.cacheDir, CACHE_SIZE))
        .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
        .readTimeout(TIMEOUT, TimeUnit.SECONDS)
        .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
        .addInterceptor(accessTokenInterceptor)
        .addInterceptor(pushTokenInterceptor)
        .addInterceptor(appVersionInterceptor)
        .addInterceptor(loggingInterceptor)
        .addInterceptor(localeInterceptor)
        .addInterceptor(queryInterceptor)
        .addNetworkInterceptor(tracingInterceptor)
        .sslSocketFactory(sslContext.socketFactory, trustManagers.first() as X509TrustManager)
        .hostnameVerifier(provideHostnameVerifier())
        .build()
}

/**
 * Converters are tried in order: Scalars handles String and primitive or boxed bodies as plain
 * text, and everything else falls to Moshi, whose lenient mode also accepts malformed JSON such as
 * unquoted names. Retrofit throws IllegalArgumentException if the base URL does not parse or its
 * path does not end in a slash.
 */
private fun provideRetrofit(
    baseUrl: String,
    moshi: Moshi,
    okHttpClient: OkHttpClient,
): Retrofit = Retrofit.Builder()
    .baseUrl(baseUrl)
    .client(okHttpClient)
    .addConverterFactory(ScalarsConverterFactory.create())
    .addConverterFactory(MoshiConverterFactory.create(moshi).asLenient())
    .build()

/**
 * Moshi tries factories in the order added, so the three polymorphic factories claim their base
 * types before KotlinJsonAdapterFactory handles every other class by reflection. Each reads the
 * "type" label: {"type":"megabanner"} decodes to ApiMegaBannerComponent, and an unknown label
 * decodes to null through withDefaultValue(null) instead of failing. A JSON object with no "type"
 * field still throws JsonDataException. Callers of lists of these types can therefore get null
 * elements.
 */
private fun provideMoshi(): Moshi =
    Moshi.Builder()
        .add(
            PolymorphicJsonAdapterFactory.of(ApiComponent::class.java, "type")
                .withSubtype(
                    ApiNewTileComponent::class.java,
                    "fastButtons",
                )
                .withSubtype(
                    ApiProductListComponent::class.java,
                    "productShelf",
                )
                .withSubtype(
                    ApiOffersComponent::class.java,
                    "offers",
                )
                .withSubtype(
                    ApiStoryLyStoriesComponent::class.java,
                    "storylyStories",
                )
                .withSubtype(
                    ApiBannerButtonComponent::class.java,
                    "bannerButton",
                )
                .withSubtype(
                    ApiMegaBannerComponent::class.java,
                    "megabanner",
                )
                .withDefaultValue(null),
        )
        .add(
            PolymorphicJsonAdapterFactory.of(ApiTip::class.java, "type")
                .withSubtype(
                    ApiFixedTip::class.java,
                    resolveString("order_tip_fixed_type"),
                )
                .withSubtype(
                    ApiPercentageTip::class.java,
                    resolveString("order_tip_percentage_type"),
                )
                .withSubtype(
                    ApiManualTip::class.java,
                    resolveString("order_tip_manual_type"),
                )
                .withDefaultValue(null),
        )
        .add(
            PolymorphicJsonAdapterFactory.of(ApiProductsData.ApiFilter::class.java, "type")
                .withSubtype(
                    ApiProductsData.ApiRangeFilter::class.java,
                    "range",
                )
                .withSubtype(
                    ApiProductsData.ApiCheckFilter::class.java,
                    "check",
                )
                .withSubtype(
                    ApiProductsData.ApiBoolFilter::class.java,
                    "bool",
                )
                .withDefaultValue(null),
        )
        .add(KotlinJsonAdapterFactory())
        .build()

// Platform default trust manager, so server certificates are validated
private fun provideTrustManager(): TrustManager {
    val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
    // The cast picks the init(KeyStore) overload over init(ManagerFactoryParameters), since a bare
    // null is ambiguous; a null KeyStore makes the factory use the system's trusted certificates.
    factory.init(null as KeyStore?)
    // first throws NoSuchElementException if the factory returns no X509TrustManager.
    return factory.trustManagers.first { it is X509TrustManager }
}

/**
 * Returns the process-wide default at the moment the client is built; a later
 * setDefaultHostnameVerifier call does not change the verifier this client already holds.
 */
private fun provideHostnameVerifier(): HostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier()
