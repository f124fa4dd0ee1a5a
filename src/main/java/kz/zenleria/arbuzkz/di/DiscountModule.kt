/*
 * Registers the discount feature's dependencies with Koin. Two Proto DataStore files share one
 * serializer and are exposed as singletons under string qualifiers. A single repository receives
 * the network service and both stores. Each use case is a factory that builds a fresh instance on
 * every injection from its dependency.
 */
package kz.zenleria.arbuzkz.di

import android.content.Context
import androidx.datastore.dataStore
import kz.zenleria.arbuzkz.core.network.DiscountService
import kz.zenleria.arbuzkz.home.data.entity.DiscountSerializer
import kz.zenleria.arbuzkz.home.data.repository.DiscountRepositoryImpl
import kz.zenleria.arbuzkz.home.domain.repository.DiscountRepository
import kz.zenleria.arbuzkz.home.domain.usecase.DeleteDiscountUseCase
import kz.zenleria.arbuzkz.home.domain.usecase.DeleteFriendsDiscountUseCase
import kz.zenleria.arbuzkz.home.domain.usecase.GetDiscountUseCase
import kz.zenleria.arbuzkz.home.domain.usecase.GetFriendsDiscountUseCase
import kz.zenleria.arbuzkz.home.domain.usecase.SaveDiscountUseCase
import kz.zenleria.arbuzkz.home.domain.usecase.SaveFriendsDiscountUseCase
import kz.zenleria.arbuzkz.home.domain.usecase.ValidateDiscountUseCase
import kz.zenleria.arbuzkz.home.domain.usecase.ValidateFriendsDiscountUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The delegate creates this store once and reuses it. Both files use the same serializer, so their
 * stores have the same type and can only be told apart by qualifier.
 */
private val Context.discountDataStore by dataStore("discount.pb", DiscountSerializer)
private val Context.friendsDiscountDataStore by dataStore("friendsDiscount.pb", DiscountSerializer)

val discountModule = module {
    single(qualifier = named("discountDataStore")) {
        androidContext().discountDataStore
    }

    single(qualifier = named("friendsDiscountDataStore")) {
        androidContext().friendsDiscountDataStore
    }

    // These qualifier names must match the ones above exactly, and swapping them would silently
    // swap the regular and friends stores.
    single<DiscountRepository> {
        DiscountRepositoryImpl(
            service = get<DiscountService>(),
            discountDataStore = get(named("discountDataStore")),
            friendsDiscountDataStore = get(named("friendsDiscountDataStore"))
        )
    }

    // Each factory builds a new use case per request.
    factory {
        ValidateDiscountUseCase(get())
    }

    factory {
        ValidateFriendsDiscountUseCase(get())
    }

    factory {
        DeleteDiscountUseCase(get())
    }

    factory {
        DeleteFriendsDiscountUseCase(get())
    }

    factory {
        SaveDiscountUseCase(get())
    }

    factory {
        SaveFriendsDiscountUseCase(get())
    }

    factory {
        GetDiscountUseCase(get())
    }

    factory {
        GetFriendsDiscountUseCase(get())
    }
}
