/*
 * Lists the user intents and navigation requests the profile menu screen can raise, as a closed
 * set of cases where each carries only the data its handling needs. Because the class is sealed, a
 * when over it can cover every case without an else branch.
 */
package kz.zenleria.arbuzkz.profile.menu.presentation

import kz.zenleria.arbuzkz.analytics.Source
import kz.zenleria.arbuzkz.order.presentation.details.OrderDetailsFragment
import kz.zenleria.arbuzkz.product.entity.ProductReferrer
import kz.zenleria.arbuzkz.profile.articles.domain.entity.Article
import kz.zenleria.arbuzkz.profile.menu.presentation.component.model.ProfileHeaderItemType
import kz.zenleria.arbuzkz.profile.referral.presentation.ReferralProgramFragment
import unnamed.OrderSuccessScope

/**
 * Every action is also an OrderSuccessScope, so it can be used wherever that type is expected.
 */
internal sealed class ProfileMenuAction : OrderSuccessScope {

    data object OnRefresh : ProfileMenuAction()

    data object OnUserLoggedIn : ProfileMenuAction()

    data class OnHeaderItemClicked(val type: ProfileHeaderItemType) : ProfileMenuAction()

    data object OnSubscriptionClicked: ProfileMenuAction()

    data class NavigateToReferralScreen(val args: ReferralProgramFragment.Args) : ProfileMenuAction()

    data object NavigateToLocaleScreen : ProfileMenuAction()

    data class NavigateToArticleScreen(val articleId: String) : ProfileMenuAction()

    data object NavigateToContactsScreen : ProfileMenuAction()

    data object NavigateToMessagesScreen : ProfileMenuAction()

    data object NavigateToAuthFlow : ProfileMenuAction()

    /**
     * Both fields may be null, so handling must allow a referral request with no analytics source
     * or referrer.
     */
    data class OnOpenReferralClicked(
        val source: Source?,
        val referrer: ProductReferrer?,
    ) : ProfileMenuAction()

    data class OnArticleSelected(val article: Article) : ProfileMenuAction()

    data object NavigateToDevelopersScreen : ProfileMenuAction()

    data class NavigateToProfileInfoScreen(val source: Source?): ProfileMenuAction()

    data class NavigateToFrequentlyPurchasedScreen(val source: Source?): ProfileMenuAction()

    data object NavigateToOrdersScreen : ProfileMenuAction()

    data class NavigateToOrderDetailsScreen(val args: OrderDetailsFragment.Args) : ProfileMenuAction()

    /**
     * A plain class rather than a data object, so equality is by identity and two instances never
     * compare equal.
     */
    class NavigateToRateUnratedProducts(): ProfileMenuAction()

    /**
     * Unlike the profile info and frequently purchased cases, source here cannot be null.
     */
    class NavigateToSubscriptionFlow(val source: Source): ProfileMenuAction()

    data class NavigateToFreedomCashbackInfoScreen(val isBankClient: Boolean, val cashbackTermsHeader: String, val cashbackTermsDescription: String) : ProfileMenuAction()

    data class NavigateToFreedomSuperApp(val link: String): ProfileMenuAction()

    /**
     * Holds no data yet is a class, so each instance is distinct rather than a shared singleton.
     */
    class NavigateToProfileMenuFragmentToSubscriptionInfoFragment : ProfileMenuAction()
}
