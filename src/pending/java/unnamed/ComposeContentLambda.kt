/*
 * Wraps many different composable calls behind one two-argument function object: a constructor
 * stores up to three captured values, two Int flag words and a kind number, and invoke later
 * receives the Composer and an Int of flags and forwards everything to the one target that kind
 * selects. The fields stay untyped until invoke runs, so a mismatch between kind and stored values
 * appears only when the lambda is actually called, not when it is built. Kinds 0 through 28 each
 * have their own branch, and any other Int, negatives included, reaches profileHeaderContent.
 * ComposeStateAction applies the same number-selects-target scheme to zero-argument actions over a
 * MutableState and a callback.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kz.zenleria.arbuzkz.address.presentation.addressEdit.components.actionButtonsContentWrapper
import kz.zenleria.arbuzkz.catalog.domain.entity.Filter
import kz.zenleria.arbuzkz.catalog.presentation.filter.component.invokeBoolFilterComponent
import kz.zenleria.arbuzkz.checkout.domain.entity.ReplacementOption
import kz.zenleria.arbuzkz.checkout.presentation.form.FormModel
import kz.zenleria.arbuzkz.checkout.presentation.form.components.forwardCheckoutAddressComponent
import kz.zenleria.arbuzkz.checkout.presentation.form.components.invokeProductReplacementComponent
import kz.zenleria.arbuzkz.checkout.presentation.form.components.renderCashbackBanner
import kz.zenleria.arbuzkz.checkout.presentation.form.components.renderCheckoutPaymentComponent
import kz.zenleria.arbuzkz.checkout.presentation.form.components.updateCheckoutCommentComponent
import kz.zenleria.arbuzkz.checkout.presentation.form.components.updateCheckoutConfirmButton
import kz.zenleria.arbuzkz.dialog.ZenleriaAlertDialogFragment
import kz.zenleria.arbuzkz.dialog.recomposeAlertDialog
import kz.zenleria.arbuzkz.freedom.domain.entity.CashbackBanner
import kz.zenleria.arbuzkz.freedom.domain.entity.FreedomCashbackBadge
import kz.zenleria.arbuzkz.freedom.presentation.components.CashbackMiniBadgeType
import kz.zenleria.arbuzkz.freedom.presentation.components.componentContent
import kz.zenleria.arbuzkz.freedom.presentation.components.renderMiniBadge
import kz.zenleria.arbuzkz.home.data.entity.new_.PromoBannerContent
import kz.zenleria.arbuzkz.home.domain.component.Component
import kz.zenleria.arbuzkz.home.domain.component.MegaBannerComponent
import kz.zenleria.arbuzkz.home.domain.entity.Discount
import kz.zenleria.arbuzkz.home.presentation.components.invokeHomeButtonComponent
import kz.zenleria.arbuzkz.home.presentation.components.renderFooterComponent
import kz.zenleria.arbuzkz.home.presentation.components.renderNewHomeMegaBanner
import kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel.items.bannerPromoItemRecompose
import kz.zenleria.arbuzkz.home.presentation.ui.renderHomeErrorScreen
import kz.zenleria.arbuzkz.order.domain.entity.OrderProduct
import kz.zenleria.arbuzkz.order.payment.card.ui.component.invokeCancelConfirmationDialog
import kz.zenleria.arbuzkz.order.presentation.details.OrderAgainState
import kz.zenleria.arbuzkz.order.presentation.details.OrderDetailsFragment
import kz.zenleria.arbuzkz.product.details.presentation.ui.layout.elements.invokeRatingViewLambda
import kz.zenleria.arbuzkz.product.details.presentation.ui.layout.elements.renderProductDetailsCategory
import kz.zenleria.arbuzkz.product.details.presentation.ui.layout.elements.renderVideoView
import kz.zenleria.arbuzkz.product.details.presentation.ui.layout.elements.restartProductNutritionTable
import kz.zenleria.arbuzkz.product.entity.Category
import kz.zenleria.arbuzkz.product.entity.Nutrition
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.entity.ProductRating
import kz.zenleria.arbuzkz.product.view.orderDetailsProductCard
import kz.zenleria.arbuzkz.product.view.productDescriptionComposable
import kz.zenleria.arbuzkz.profile.contacts.presentation.ContactsFragment
import kz.zenleria.arbuzkz.profile.menu.presentation.component.compose.recomposeArticleItemList
import kz.zenleria.arbuzkz.profile.menu.presentation.component.compose.profileHeaderContent
import kz.zenleria.arbuzkz.profile.menu.presentation.component.compose.referralBannerContent
import kz.zenleria.arbuzkz.profile.menu.presentation.component.compose.subscriptionBannerContent
import kz.zenleria.arbuzkz.profile.menu.presentation.component.model.ArticlesComponent
import kz.zenleria.arbuzkz.profile.menu.presentation.component.model.ProfileHeaderComponent
import kz.zenleria.arbuzkz.profile.referral.domain.entity.Referral
import androidx.compose.runtime.State

/**
 * One Function2 stands in for many composable restart lambdas; kind picks the target, and first,
 * second and third are cast back to that target's parameter types, so each kind must be built with
 * arguments of exactly those types.
 */
class ComposeContentLambda private constructor(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val changed: Int,
    val changedDefault: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * Takes second as a zero-argument function and places it ahead of third in the argument order,
     * but stores fields the same way as the other constructors.
     */
    constructor(
        first: Any?,
        third: Any?,
        second: () -> Any?,
        changed: Int,
        changedDefault: Int,
        kind: Int,
    ) : this(kind, first, second, third, changed, changedDefault)

    /**
     * The general public entry point, since the primary constructor is private; values land in the
     * fields in the same order they are given, with kind moved to the end.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        changed: Int,
        changedDefault: Int,
        kind: Int,
    ) : this(kind, first, second, third, changed, changedDefault)

    /**
     * Fixed to kind 22, the cancel confirmation dialog, so callers supply only the two callbacks
     * and the dialog state.
     */
    constructor(
        second: () -> Any?,
        third: () -> Any?,
        first: CancelDialogState,
        changed: Int,
        changedDefault: Int,
    ) : this(22, first, second, third, changed, changedDefault)

    /**
     * Called with the Composer and an Int of flags; a wrong kind or field type fails here with a
     * ClassCastException, not at construction.
     */
    override fun invoke(composer: Any?, flags: Any?): Any? {
        // A Composer of any other class fails here with a ClassCastException, and a null composer
        // also fails this cast because Composer is non-nullable, before any branch is chosen.
        val nl = composer as Composer
        // The unboxing runs for every kind, including kind 1, which never reads intValue, so
        // non-Int flags fail even for that kind.
        val intValue = flags as Int
        // Each branch passes the stored changed and changedDefault values plus the caller's
        // Composer and flags; only kind 1 derives its flags instead.
        return when (kind) {
            // Function casts such as () -> Unit only check the Function0 interface at runtime,
            // because generic types are erased, so a stored lambda with another return type still
            // passes the cast.
            0 -> recomposeAlertDialog(
                first as ZenleriaAlertDialogFragment.Args,
                second as () -> Unit,
                third as () -> Unit,
                changed,
                changedDefault,
                nl,
                intValue,
            )
            // Kind 1 sets the low bit of changed before updateChangedFlags and ignores the
            // incoming flags; for example changed 4 becomes 5 before the update.
            1 -> {
                // The derived value replaces both the caller's flags and the stored changed, so an
                // unchanged caller flag word has no effect on this branch.
                val i = ComposeUtils.updateChangedFlags(changed or 1)
                // Unlike the other branches, this call takes the Composer before the two Int
                // values and passes changedDefault last, right after the derived flags; oL is cast
                // as it stands.
                ColorPalette2.dismissableContent(
                    first as Modifier,
                    second as () -> Unit,
                    third as oL,
                    nl,
                    i,
                    changedDefault,
                )
                // Returns Unit explicitly because this branch is a block whose last call is not
                // used as the result.
                Unit
            }
            // The fields keep their stored order here: Modifier, then the articles component, then
            // a one-argument callback.
            2 -> recomposeArticleItemList(
                first as Modifier,
                second as ArticlesComponent,
                third as (Any?) -> Unit,
                changed,
                changedDefault,
                nl,
                intValue,
            )
            // The promo item comes first and the Modifier last, so a builder must store the
            // Modifier in third for this kind.
            3 -> bannerPromoItemRecompose(
                first as PromoBannerContent.PromoBannerItem,
                second as (Any?) -> Unit,
                third as Modifier,
                changed,
                changedDefault,
                nl,
                intValue,
            )
            // The argument order differs from field order here: third is passed before second,
            // matching the target's signature.
            4 -> productDescriptionComposable(
                first as Product,
                third as Modifier,
                second as () -> Unit,
                changed,
                changedDefault,
                nl,
                intValue,
            )
            // Fields pass in stored order; third must be a one-argument function, and a
            // zero-argument lambda fails the cast.
            5 -> renderCashbackBanner(
                first as Modifier,
                second as CashbackBanner,
                third as (Any?) -> Unit,
                changed,
                changedDefault,
                nl,
                intValue,
            )
            // As with kind 4, third is read before second: the address model, then the Modifier,
            // then the zero-argument callback.
            6 -> forwardCheckoutAddressComponent(
                first as FormModel.CheckoutAddressModel,
                third as Modifier,
                second as () -> Unit,
                changed,
                changedDefault,
                nl,
                intValue,
            )
            // first is cast to non-null String, so a null comment text stored in first fails this
            // branch.
            7 -> updateCheckoutCommentComponent(
                first as String,
                second as Modifier,
                third as (Any?) -> Unit,
                changed,
                changedDefault,
                nl,
                intValue,
            )
            // Same layout as kinds 7 and 9: a data value, then the Modifier in second, then a
            // one-argument callback in third.
            8 -> updateCheckoutConfirmButton(
                first as FormModel.Confirm,
                second as Modifier,
                third as (Any?) -> Unit,
                changed,
                changedDefault,
                nl,
                intValue,
            )
            // Fields pass in stored order; the payment model must be in first and the Modifier in
            // second.
            9 -> renderCheckoutPaymentComponent(
                first as FormModel.Payment,
                second as Modifier,
                third as (Any?) -> Unit,
                changed,
                changedDefault,
                nl,
                intValue,
            )
            // third is read before second, so the replacement option sits in third and the
            // zero-argument callback in second.
            10 -> invokeProductReplacementComponent(
                first as Modifier,
                third as ReplacementOption,
                second as () -> Unit,
                changed,
                changedDefault,
                nl,
                intValue,
            )
            // Same swapped layout as kind 10: Modifier, then the filter read from third, then the
            // callback read from second.
            11 -> invokeBoolFilterComponent(
                first as Modifier,
                third as Filter.BoolFilter,
                second as () -> Unit,
                changed,
                changedDefault,
                nl,
                intValue,
            )
            // first holds the ContactsFragment instance and is passed as the first argument; the
            // Modifier comes from third and the callback from second.
            12 -> ContactsFragment.composeHeader(
                first as ContactsFragment,
                third as Modifier,
                second as () -> Unit,
                changed,
                changedDefault,
                nl,
                intValue,
            )
            // The star projection on State only checks that first is a State; the type of the
            // value it holds is not checked here.
            13 -> actionButtonsContentWrapper(
                first as State<*>,
                second as (Any?) -> Unit,
                third as Modifier,
                changed,
                changedDefault,
                nl,
                intValue,
            )
            // The badge is in first, the Modifier in third and the zero-argument callback in
            // second, read in that order.
            14 -> componentContent(
                first as FreedomCashbackBadge,
                third as Modifier,
                second as () -> Unit,
                changed,
                changedDefault,
                nl,
                intValue,
            )
            // No callback is involved; third must be a CashbackMiniBadgeType and second a non-null
            // String.
            15 -> renderMiniBadge(
                first as Modifier,
                second as String,
                third as CashbackMiniBadgeType,
                changed,
                changedDefault,
                nl,
                intValue,
            )
            // The only branch whose callback takes two arguments; a one-argument lambda in third
            // fails the cast.
            16 -> invokeHomeButtonComponent(
                first as Modifier,
                second as Component.ButtonComponent,
                third as (Any?, Any?) -> Unit,
                changed,
                changedDefault,
                nl,
                intValue,
            )
            // first must be an Exception or a subclass of it; Errors and other Throwables that are
            // not Exceptions fail the cast.
            17 -> renderHomeErrorScreen(
                first as Exception,
                second as (Any?) -> Unit,
                third as Modifier,
                changed,
                changedDefault,
                nl,
                intValue,
            )
            // Fields pass in stored order: Modifier, action button, then a one-argument callback.
            18 -> renderFooterComponent(
                first as Modifier,
                second as Component.ActionButton,
                third as (Any?) -> Unit,
                changed,
                changedDefault,
                nl,
                intValue,
            )
            // Same layout as kind 17: a data value first, a one-argument callback in second and
            // the Modifier in third.
            19 -> renderNewHomeMegaBanner(
                first as MegaBannerComponent,
                second as (Any?) -> Unit,
                third as Modifier,
                changed,
                changedDefault,
                nl,
                intValue,
            )
            // Like kind 12, first holds the fragment instance itself, and third is read before
            // second.
            20 -> OrderDetailsFragment.headerMenu(
                first as OrderDetailsFragment,
                third as Modifier,
                second as () -> Unit,
                changed,
                changedDefault,
                nl,
                intValue,
            )
            // No callback here: the order-again state, the product and the Modifier pass in stored
            // order.
            21 -> orderDetailsProductCard(
                first as OrderAgainState,
                second as OrderProduct,
                third as Modifier,
                changed,
                changedDefault,
                nl,
                intValue,
            )
            // The field order is reversed for this target: both callbacks come before the dialog
            // state held in first.
            22 -> invokeCancelConfirmationDialog(
                second as () -> Unit,
                third as () -> Unit,
                first as CancelDialogState,
                changed,
                changedDefault,
                nl,
                intValue,
            )
            // The category comes first, then a one-argument callback in second, then the Modifier
            // in third.
            23 -> renderProductDetailsCategory(
                first as Category,
                second as (Any?) -> Unit,
                third as Modifier,
                changed,
                changedDefault,
                nl,
                intValue,
            )
            // The rating is read from third and the zero-argument callback from second, following
            // the swapped pattern.
            24 -> invokeRatingViewLambda(
                first as Modifier,
                third as ProductRating,
                second as () -> Unit,
                changed,
                changedDefault,
                nl,
                intValue,
            )
            // Fields pass in stored order: nutrition data, Modifier, then a one-argument callback.
            25 -> restartProductNutritionTable(
                first as Nutrition,
                second as Modifier,
                third as (Any?) -> Unit,
                changed,
                changedDefault,
                nl,
                intValue,
            )
            // Passes a state holder and a composable function value, not a Modifier, unlike most
            // other kinds.
            26 -> renderVideoView(
                first as VideoPagerState,
                second as State<*>,
                third as Function3,
                changed,
                changedDefault,
                nl,
                intValue,
            )
            // third holds the Discount and second the zero-argument callback; the Modifier stays
            // in first.
            27 -> subscriptionBannerContent(
                first as Modifier,
                third as Discount,
                second as () -> Unit,
                changed,
                changedDefault,
                nl,
                intValue,
            )
            // Kind 28 is the highest explicit value, so an unknown kind is not rejected: it runs
            // the profile header branch below and fails only if its fields don't match that
            // branch's casts.
            28 -> referralBannerContent(
                first as Modifier,
                third as Referral,
                second as () -> Unit,
                changed,
                changedDefault,
                nl,
                intValue,
            )
            else -> profileHeaderContent(
                first as Modifier,
                third as ProfileHeaderComponent,
                second as () -> Unit,
                changed,
                changedDefault,
                nl,
                intValue,
            )
        }
    }
}
