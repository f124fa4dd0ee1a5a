/*
 * Packs the arguments for one of seventeen composable calls into a single object that implements
 * Function2<Composer, Int, Unit>. The object holds a kind code, four untyped slots, two ints, and
 * nothing else. Each secondary constructor puts its named parameters into those slots in a fixed
 * order. invoke later switches on the kind, casts each slot back to the type its target expects,
 * and calls the target with the stored ints plus the Composer and flags it is given. A constructor
 * and the branch for its kind must agree on which slot holds which value.
 */
package unnamed

import kz.zenleria.arbuzkz.catalog.presentation.catalog.recomposeSuggestionItem
import kz.zenleria.arbuzkz.catalog.presentation.filter.component.invokeHeader
import kz.zenleria.arbuzkz.catalog.presentation.products.tabs.restartSubCategoryTabList
import kz.zenleria.arbuzkz.catalog.presentation.products.tabs.restartSubCategoryTabs
import kz.zenleria.arbuzkz.checkout.presentation.form.FormModel
import kz.zenleria.arbuzkz.checkout.presentation.form.ProductReplacementSelectionBottomSheet
import kz.zenleria.arbuzkz.checkout.presentation.form.components.datePeriodContent
import kz.zenleria.arbuzkz.checkout.presentation.form.components.invokeCheckoutContactsComponent
import kz.zenleria.arbuzkz.dialog.ZenleriaDialogButtonStyle
import kz.zenleria.arbuzkz.dialog.recomposeZenleriaDialogButton
import kz.zenleria.arbuzkz.home.domain.component.Component
import kz.zenleria.arbuzkz.home.domain.entity.Discount
import kz.zenleria.arbuzkz.home.presentation.components.invokeHomeCustomBannerComponent
import kz.zenleria.arbuzkz.home.presentation.ui.layout.elements.recomposeHomeHeader
import kz.zenleria.arbuzkz.home.presentation.ui.page.loading.invokePageLoadingError
import kz.zenleria.arbuzkz.order.presentation.details.OrderDetailsFragment
import kz.zenleria.arbuzkz.product.details.presentation.ui.layout.elements.invokeProductVideoPagerItem
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.view.CardType
import kz.zenleria.arbuzkz.product.view.ProductImageData
import kz.zenleria.arbuzkz.product.view.invokeProductCardImage
import kz.zenleria.arbuzkz.product.view.regularProductCardNew.recomposeProductCardImageNew
import kz.zenleria.arbuzkz.profile.menu.presentation.component.compose.subscriptionManagementBannerContent
import kz.zenleria.arbuzkz.search.domain.entity.Suggestion
import kz.zenleria.arbuzkz.subscription.domain.entity.SubscriptionStatus
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer

/**
 * The suppression covers the casts in invoke to generic function types such as Function1<Any?,
 * Unit>, which cannot be checked at run time.
 */
@Suppress("UNCHECKED_CAST")
class ComposableLambdaInvoker2
private constructor(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val firstInt: Int,
    @JvmField val secondInt: Int,
) : Function2<Composer, Int, Unit> {

    // This is a generic constructor that takes the kind from the caller. It stores function in
    // third and modifier in fourth, so it fits kinds whose third slot is a one-argument function,
    // such as 11, 15, 16 and the fallback branch.
    constructor(
        modifier: Modifier,
        first: Any?,
        second: Any?,
        function: Function1<*, *>,
        firstInt: Int,
        secondInt: Int,
        kind: Int,
    ) : this(kind, first, second, function, modifier, firstInt, secondInt)

    // The kind is fixed at 5. The parameters are rotated on the way in: onLeftClick goes to third,
    // onRightClick to first and action to second, matching how branch 5 reads them back.
    constructor(
        modifier: Modifier,
        onLeftClick: Function0<*>,
        onRightClick: Function0<*>,
        action: Function0<*>,
        firstInt: Int,
        secondInt: Int,
    ) : this(5, onRightClick, action, onLeftClick, modifier, firstInt, secondInt)

    // The kind is fixed at 14, with title in first and subscriptionStatus in second, so branch 14
    // passes them to its target in the reverse order.
    constructor(
        modifier: Modifier,
        subscriptionStatus: SubscriptionStatus,
        title: String,
        onClick: Function0<*>,
        firstInt: Int,
        secondInt: Int,
    ) : this(14, title, subscriptionStatus, onClick, modifier, firstInt, secondInt)

    // This is a generic constructor whose three leading values keep their slot positions, with
    // modifier always in fourth. It fits kinds such as 0 and 10, where first, second and third are
    // read in order.
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        modifier: Modifier,
        firstInt: Int,
        secondInt: Int,
        kind: Int,
    ) : this(kind, first, second, third, modifier, firstInt, secondInt)

    // This generic constructor puts playbackState in third and fourth in fourth, not a Modifier.
    // Branch 13 casts third to PlaybackState and fourth to a one-argument function.
    constructor(
        text: String,
        second: Any?,
        fourth: Any?,
        playbackState: MutablePlaybackState,
        firstInt: Int,
        secondInt: Int,
        kind: Int,
    ) : this(kind, text, second, playbackState, fourth, firstInt, secondInt)

    // The kind is fixed at 2. onChange is stored in second and onClick in third, the reverse of
    // their parameter order.
    constructor(
        text: String,
        onClick: Function0<*>,
        onChange: Function1<*, *>,
        modifier: Modifier,
        firstInt: Int,
        secondInt: Int,
    ) : this(2, text, onChange, onClick, modifier, firstInt, secondInt)

    // The kind is fixed at 8, and value is stored as firstInt. Branch 8 passes firstInt as the
    // second argument to its target, not as a flag.
    constructor(
        onClick: Function0<*>,
        value: Int,
        headerState: HeaderState,
        onSecondClick: Function0<*>,
        onThirdClick: Function0<*>,
        secondInt: Int,
    ) : this(8, headerState, onSecondClick, onClick, onThirdClick, value, secondInt)

    // This generic constructor is used for kinds 3 and 4. Those branches cast first to
    // FormModel.Contacts or FormModel.Periods, so a model of the other subtype fails with
    // ClassCastException.
    constructor(
        model: FormModel,
        modifier: Modifier,
        function: Function1<*, *>,
        function1: Function1<*, *>,
        firstInt: Int,
        secondInt: Int,
        kind: Int,
    ) : this(kind, model, function, function1, modifier, firstInt, secondInt)

    // The kind is fixed at 12. The two texts go into first and third, and the bottom sheet goes
    // into second.
    constructor(
        bottomSheet: ProductReplacementSelectionBottomSheet,
        modifier: Modifier,
        firstText: String,
        secondText: String,
        firstInt: Int,
        secondInt: Int,
    ) : this(12, firstText, bottomSheet, secondText, modifier, firstInt, secondInt)

    // The kind is fixed at 9, with the fragment in second and the title and text in first and
    // third.
    constructor(
        fragment: OrderDetailsFragment,
        title: String,
        text: String,
        modifier: Modifier,
        firstInt: Int,
        secondInt: Int,
    ) : this(9, title, fragment, text, modifier, firstInt, secondInt)

    // The kind is fixed at 1. onProductChange is stored in second and onClick in third.
    constructor(
        product: Product,
        modifier: Modifier,
        onClick: Function0<*>,
        onProductChange: Function1<*, *>,
        firstInt: Int,
        secondInt: Int,
    ) : this(1, product, onProductChange, onClick, modifier, firstInt, secondInt)

    // Each kind selects the composable that is restarted with the captured arguments.
    override fun invoke(composer: Composer, changedFlags: Int) {
        // The kinds from 0 to 16 each have a branch. Any other value, including a negative one,
        // falls through to the suggestion item in the else branch rather than failing.
        when (kind) {
            // No constructor fixes kind 0, so callers reach it through a generic constructor whose
            // slots hold a String, a ZenleriaDialogButtonStyle, a Function0 and a Modifier.
            0 -> {
                recomposeZenleriaDialogButton(
                    first as String, second as ZenleriaDialogButtonStyle, fourth as Modifier,
                    third as Function0<Unit>, firstInt, secondInt, composer, changedFlags
                )
            }

            1 -> {
                invokeProductCardImage(
                    first as Product, fourth as Modifier, third as Function0<Unit>,
                    second as Function1<Any?, Unit>, firstInt, secondInt, composer, changedFlags
                )
            }

            2 -> {
                invokeHeader(
                    first as String, third as Function0<Unit>, second as Function1<Any?, Unit>,
                    fourth as Modifier, firstInt, secondInt, composer, changedFlags
                )
            }

            3 -> {
                invokeCheckoutContactsComponent(
                    first as FormModel.Contacts, fourth as Modifier, second as Function1<Any?, Unit>,
                    third as Function1<Any?, Unit>, firstInt, secondInt, composer, changedFlags
                )
            }

            4 -> {
                datePeriodContent(
                    first as FormModel.Periods, fourth as Modifier, second as Function1<Any?, Unit>,
                    third as Function1<Any?, Unit>, firstInt, secondInt, composer, changedFlags
                )
            }

            // Branches 5 and 6 differ from the others. They do not forward the changedFlags they
            // receive, and they pass secondInt after the flag value.
            5 -> {
                val onLeftClick = third as Function0<Unit>
                val onRightClick = first as Function0<Unit>
                // The lowest bit of firstInt is forced on before the conversion: a stored 6
                // becomes 7, while 7 stays 7.
                val changed = RecomposeFlags.updateChangedFlags(firstInt or 1)
                val action = second as Function0<Unit>
                TwoButtonsRow.content(
                    fourth as Modifier, onLeftClick, onRightClick, action, composer, changed, secondInt
                )
            }

            // Like branch 5, this branch derives its flags from firstInt or 1 and passes secondInt
            // through unchanged. Slot first must hold a LayoutSpec and slot second must hold a
            // LayoutOptions.
            6 -> {
                val content = third as Function1<Any?, Unit>
                val changed = RecomposeFlags.updateChangedFlags(firstInt or 1)
                val options = second as LayoutOptions
                ContentLayout.content(
                    fourth as Modifier, first as LayoutSpec, options, content, composer, changed, secondInt
                )
            }

            7 -> {
                invokeHomeCustomBannerComponent(
                    first as Component.CustomBannerComponent, second as Function1<Any?, Unit>,
                    third as Discount, fourth as Modifier, firstInt, secondInt, composer, changedFlags
                )
            }

            // In this branch the stored int slot carries the value parameter from the constructor,
            // placed between the click callback and the HeaderState.
            8 -> {
                val onThirdClick = fourth as Function0<Unit>
                recomposeHomeHeader(
                    third as Function0<Unit>, firstInt, first as HeaderState, second as Function0<Unit>,
                    onThirdClick, secondInt, composer, changedFlags
                )
            }

            9 -> {
                OrderDetailsFragment.topBottomText(
                    second as OrderDetailsFragment, first as String, third as String,
                    fourth as Modifier, firstInt, secondInt, composer, changedFlags
                )
            }

            10 -> {
                invokePageLoadingError(
                    first as String, second as String, fourth as Modifier, third as Function0<Unit>,
                    firstInt, secondInt, composer, changedFlags
                )
            }

            // Kind 11 has no fixed constructor, and the generic one that takes a function places
            // the Function1 in third as this branch needs.
            11 -> {
                val modifier = fourth as Modifier
                recomposeProductCardImageNew(
                    first as CardType, second as ProductImageData, third as Function1<Any?, Unit>,
                    modifier, firstInt, secondInt, composer, changedFlags
                )
            }

            12 -> {
                ProductReplacementSelectionBottomSheet.bottomSheetContent(
                    second as ProductReplacementSelectionBottomSheet, fourth as Modifier,
                    first as String, third as String, firstInt, secondInt, composer, changedFlags
                )
            }

            // Here fourth holds a callback rather than a Modifier, and third must be a
            // PlaybackState. These slots are filled by the constructor that takes a
            // MutablePlaybackState.
            13 -> {
                invokeProductVideoPagerItem(
                    first as String, second as VideoPagerState, fourth as Function1<Any?, Unit>,
                    third as PlaybackState, firstInt, secondInt, composer, changedFlags
                )
            }

            14 -> {
                subscriptionManagementBannerContent(
                    fourth as Modifier, second as SubscriptionStatus, first as String,
                    third as Function0<Unit>, firstInt, secondInt, composer, changedFlags
                )
            }

            15 -> {
                restartSubCategoryTabs(
                    first as String, second as SubCategoryTab, third as Function1<Any?, Unit>,
                    fourth as Modifier, firstInt, secondInt, composer, changedFlags
                )
            }

            // The list is cast to List<Nothing>, so the call accepts any list at run time without
            // its elements being checked.
            16 -> {
                restartSubCategoryTabList(
                    first as String, second as List<Nothing>, third as Function1<Any?, Unit>,
                    fourth as Modifier, firstInt, secondInt, composer, changedFlags
                )
            }

            else -> {
                // Every unmatched kind lands here, so a kind code that belongs to no branch still
                // needs a Modifier, a Suggestion and two one-argument functions in its slots.
                recomposeSuggestionItem(
                    fourth as Modifier, first as Suggestion, second as Function1<Any?, Unit>,
                    third as Function1<Any?, Unit>, firstInt, secondInt, composer, changedFlags
                )
            }
        }
    }
}
