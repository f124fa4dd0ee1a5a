/*
 * Registers Koin definitions for environment settings, token storage, onboarding state, a Room
 * favorites database with its DAO, and Cicerone navigation, each resolving its own dependencies
 * through get(). zenleriaModules merges these with the feature modules into one flat list.
 */
package kz.zenleria.arbuzkz.di

import android.content.Context
import androidx.room.Room
import com.github.terrakok.cicerone.Cicerone
import unnamed.Router
import com.squareup.moshi.Moshi
import kz.zenleria.arbuzkz.core.network.EnvironmentKit
import kz.zenleria.arbuzkz.core.storage.TokenSharedStorage
import kz.zenleria.arbuzkz.core.storage.TokenStorage
import kz.zenleria.arbuzkz.favorites.data.FavoritesDatabase
import kz.zenleria.arbuzkz.favorites.data.MIGRATION_1_2
import kz.zenleria.arbuzkz.favorites.data.MIGRATION_2_3
import kz.zenleria.arbuzkz.welcome.data.OnBoardingManager
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.bind
import org.koin.dsl.module
import unnamed.ChildRouter
import unnamed.ChildRouterQualifier

val appModule = module {
    single {
        val moshi = get<Moshi>()
        val preference =
            androidApplication().getSharedPreferences("ENVIRONMENT", Context.MODE_PRIVATE)
        EnvironmentKit(moshi, preference)
    }
    // factory builds a new TokenSharedStorage on every lookup, and callers see it only as
    // TokenStorage.
    factory<TokenStorage> {
        TokenSharedStorage(androidContext())
    }
    single {
        OnBoardingManager(androidContext())
    }
}

val roomModule = module {
    single {
        Room.databaseBuilder(androidContext(), FavoritesDatabase::class.java, "favorites.db")
            .allowMainThreadQueries()
            .addMigrations(MIGRATION_1_2)
            .addMigrations(MIGRATION_2_3)
            .build()
    }
    single {
        // The DAO comes from the singleton database, so every injection shares that database.
        get<FavoritesDatabase>().favoritesDao()
    }
}

val navigationModule = module {
    single { Cicerone.create(Router()) }
    // Binding to Cicerone's Router type means injections of either Router class get this same
    // router.
    single { get<Cicerone<Router>>().router } bind com.github.terrakok.cicerone.Router::class
    single { get<Cicerone<Router>>().getNavigatorHolder() }
    single { ChildRouter(get<Router>()) }
    // Navigator holder of a separate Cicerone built around the child router
    single(ChildRouterQualifier) { Cicerone.create(get<ChildRouter>()).getNavigatorHolder() }
}

/**
 * Each * spreads a list of modules, so the result holds single modules only.
 */
val zenleriaModules = listOf(
    appModule,
    navigationModule,
    *buildConfigModules.toTypedArray(),
    networkModule,
    servicesModule,
    developerModule,
    collectionModule,
    roomModule,
    productModule,
    onboardingModule,
    tabBarActivityModule,
    searchModule,
    mapModule,
    storeModule,
    *paymentModules.toTypedArray(),
    cardsModule,
    userModule,
    recommendationModule,
    *checkoutModule.toTypedArray(),
    *catalogModule.toTypedArray(),
    *ordersModule.toTypedArray(),
    *profileModule.toTypedArray(),
    favoritesModule,
    *messagesModule.toTypedArray(),
    *basketModule.toTypedArray(),
    *addressModule.toTypedArray(),
    *homeModule.toTypedArray(),
    *authModules.toTypedArray(),
    *subscriptionModule.toTypedArray(),
    discountModule,
    reviewsModule,
    freedomModule,
)
