/*
 * Turns a stored integer kind and two captured values into one no-argument callback that can stand
 * in for click, dismiss, retry and setup handlers across many screens. Construction only records
 * kind, first and second, and nothing runs until invoke. Invoke then casts the two values and
 * forwards them to the handler chosen by kind. The fields are read-only, so each further invoke of
 * one instance repeats the same call with the same arguments. The secondary constructor lets a
 * caller pass the function last while still storing it in first.
 */
package unnamed

import kz.zenleria.arbuzkz.address.presentation.addressEdit.components.reportGeocodeFailure
import kz.zenleria.arbuzkz.address.presentation.suggestionList.components.invokeSuggestionAddressClick
import kz.zenleria.arbuzkz.basket.presenetation.BasketFragment
import kz.zenleria.arbuzkz.basket.presenetation.shouldMarkRecommendationsSeen
import kz.zenleria.arbuzkz.catalog.domain.entity.Category
import kz.zenleria.arbuzkz.catalog.presentation.catalog.CatalogFragment
import kz.zenleria.arbuzkz.catalog.presentation.catalog.invokeRootCategoryClick
import kz.zenleria.arbuzkz.catalog.presentation.products.CategoryProductsFragment
import kz.zenleria.arbuzkz.catalog.presentation.products.invokeBannerClick
import kz.zenleria.arbuzkz.catalog.presentation.products.launchScrollToTop
import kz.zenleria.arbuzkz.catalog.presentation.products.retryProductsLoad
import kz.zenleria.arbuzkz.checkout.presentation.form.components.onOrderBannerClick
import kz.zenleria.arbuzkz.collection.presentation.CollectionFragment
import kz.zenleria.arbuzkz.developer.presentation.copyAccessToken
import kz.zenleria.arbuzkz.favorites.presentation.FavoritesFragment
import kz.zenleria.arbuzkz.favorites.presentation.entity.CategoryType
import kz.zenleria.arbuzkz.favorites.presentation.ui.layout.elements.selectCategory
import kz.zenleria.arbuzkz.freedom.domain.entity.CashbackBanner
import kz.zenleria.arbuzkz.freedom.presentation.components.onProductCardClick
import kz.zenleria.arbuzkz.home.data.entity.new_.PromoBannerContent
import kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel.components.dispatchBannerClick
import kz.zenleria.arbuzkz.map.domain.entity.GeoAddress
import kz.zenleria.arbuzkz.order.payment.card.ui.cloud.payments.onMakePaymentClicked
import kz.zenleria.arbuzkz.order.success.SocialMediaData
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.entity.ProductBanner
import kz.zenleria.arbuzkz.profile.articles.domain.entity.Article
import kz.zenleria.arbuzkz.profile.contacts.presentation.ContactsData
import kz.zenleria.arbuzkz.profile.contacts.presentation.ContactsFragment
import kz.zenleria.arbuzkz.profile.frequentproducts.presentation.FrequentProductsFragment
import kz.zenleria.arbuzkz.profile.menu.presentation.component.compose.invokeArticleSelected
import kz.zenleria.arbuzkz.subscription.presentation.cardpayment.submitPaymentIfReady
import kz.zenleria.arbuzkz.subscription.presentation.info.FeedbackOption
import kz.zenleria.arbuzkz.subscription.presentation.info.onConstOptionClicked
import kz.zenleria.arbuzkz.subscription.presentation.info.onCustomOptionClicked
import kz.zenleria.analyticskit.engine.AmplitudeEngine
import android.app.Application
import android.content.Context
import kotlin.coroutines.Continuation
import androidx.compose.runtime.MutableState

/**
 * One class stands in for many zero-argument callbacks. The kind selects the call, and first and
 * second are cast to whatever that call needs. A wrong pairing is not caught at construction; it
 * fails with ClassCastException only when invoked.
 */
class BoundCallback(val kind: Int, val first: Any?, val second: Any?) : () -> Any? {
    /**
     * The result is whatever the chosen call returns, handed back unchanged, so the caller decides
     * whether to use or ignore it.
     */
    override fun invoke(): Any? {
        // Argument order differs per kind: kinds 12, 21 and 27 pass second ahead of first. Any
        // kind outside 0 to 28 falls through to FrequentProductsFragment.removeProduct.
        return when (kind) {
            // Casts to function types such as (Int) -> Unit only check the function's arity at
            // runtime, because parameter types are erased. A listener with the right arity but a
            // different parameter type passes this cast and fails later, inside the call.
            0 -> reportGeocodeFailure(first as (Int) -> Unit, second as Context)
            // Kinds 1, 4, 5, 10, 17 and 20 share one shape: a listener in first and, in second, a
            // value of exactly the type that listener accepts.
            1 -> invokeSuggestionAddressClick(first as (GeoAddress) -> Unit, second as GeoAddress)
            2 -> {
                // Kind 2 builds the analytics client from the API key in first and the Application
                // in second.
                val apiKey = first as String
                AmplitudeEngine.createClient(second as Application, apiKey)
            }
            // Unlike the function casts, the array cast checks the runtime element type. An
            // Array<Any?> that happens to hold only JJ objects still throws ClassCastException
            // here.
            3 -> gh.b(first as gh, second as Array<JJ>)
            4 -> invokeArticleSelected(first as (Article) -> Unit, second as Article)
            5 -> dispatchBannerClick(first as (PromoBannerContent) -> Unit, second as PromoBannerContent)
            6 -> {
                // Kind 6 expects the view model in second and the suspend block in first. The
                // block is wrapped in BlockCoroutine and passed along with mainNetworkScope.
                val viewModel = second as BaseViewModel
                // This cast is checked only as a one-argument function, so a block of the wrong
                // shape gets past this line.
                val block = first as (Continuation<Any?>) -> Any?
                JR0.D(viewModel.mainNetworkScope, null, YR.LAZY, BlockCoroutine(block, null), 1)
            }
            // Kinds 7, 14, 15, 16, 24, 25, 26 and 28, along with the default branch, expect a
            // fragment instance in first and the item it acts on in second.
            7 -> BasketFragment.removeProductFromAlert(first as BasketFragment, second as Product)
            8 -> shouldMarkRecommendationsSeen(first as DX1, second as xO1)
            9 -> onConstOptionClicked(first as (String) -> Unit, second as FeedbackOption.Const)
            10 -> onCustomOptionClicked(first as (FeedbackOption.Custom) -> Unit, second as FeedbackOption.Custom)
            11 -> onProductCardClick(first as Router, second as MutableState)
            // Here first is still the listener; only the order of the call's arguments flips. A
            // callback built with the listener in second fails at the first cast.
            12 -> onOrderBannerClick(second as CashbackBanner, first as (CashbackBanner) -> Unit)
            13 -> {
                // Second must be a RootCategory in particular. Kind 14 accepts any Category, but a
                // Category of another subtype throws here.
                val category = second as Category.RootCategory
                invokeRootCategoryClick(first as (Any?, Any?) -> Unit, category)
            }
            14 -> CatalogFragment.onAdultCategoryConfirmed(first as CatalogFragment, second as Category)
            15 -> CatalogFragment.removeAlcoProduct(first as CatalogFragment, second as Product)
            16 -> CategoryProductsFragment.onRemoveAlcoProduct(first as CategoryProductsFragment, second as Product)
            17 -> invokeBannerClick(first as (ProductBanner) -> Unit, second as ProductBanner)
            18 -> retryProductsLoad(first as zX0, second as () -> Unit)
            19 -> launchScrollToTop(first as wQ, second as uV0)
            20 -> selectCategory(first as (CategoryType) -> Unit, second as CategoryType)
            21 -> onMakePaymentClicked(second as d82, first as (String) -> Unit)
            22 -> submitPaymentIfReady(first as d82, second as () -> Unit)
            // Kind 23 reverses the fragment pattern of the neighbouring kinds: the fragment goes
            // in second, and first holds the other argument.
            23 -> CollectionFragment.onReloadClick(first as zX0, second as CollectionFragment)
            24 -> CollectionFragment.onAlcoAlertDismiss(first as CollectionFragment, second as Product)
            25 -> ContactsFragment.openContactLink(first as ContactsFragment, second as ContactsData)
            26 -> ContactsFragment.openSocialMediaLink(first as ContactsFragment, second as SocialMediaData)
            27 -> {
                val onCopy = first as (String) -> Unit
                // The token in second is cast only when this line runs, so a null or non-String
                // second fails here rather than when the callback is built.
                copyAccessToken(second as String, onCopy)
            }
            // Kind 28 and every unlisted kind, negatives included, both take a fragment and a
            // Product but call different fragments. For example, kind 29 built with a
            // FavoritesFragment fails at the FrequentProductsFragment cast in the default branch.
            28 -> FavoritesFragment.removeAlcoProduct(first as FavoritesFragment, second as Product)
            else -> FrequentProductsFragment.removeProduct(first as FrequentProductsFragment, second as Product)
        }
    }
    /**
     * This constructor takes second before the function and swaps them, so the function always
     * ends up in first.
     */
    constructor(kind: Int, second: Any?, first: Function1<*, *>) : this(kind, first, second)
}
