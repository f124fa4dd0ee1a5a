/*
 * Holds three composable lambdas, each passed to oL together with its own integer and false. The
 * first draws the close-icon drawable through FE0.b, tinted by one result from a long run of kg.d
 * calls. The second and third render OrderOperationSuccessScreen for an Operation.Order built from
 * OrderInfo.empty with fixed sample values. The two differ in the cashback banner's first flag and
 * in whether a thank-you banner with one button is set. Every lambda begins with the same check on
 * the changed bits, which can end it before anything is drawn.
 */
package kz.zenleria.arbuzkz.order.success

import kz.zenleria.arbuzkz.R
import kz.zenleria.arbuzkz.checkout.domain.entity.OrderInfo
import kz.zenleria.arbuzkz.checkout.presentation.form.components.CashbackBannerType
import kz.zenleria.arbuzkz.freedom.domain.entity.CashbackBanner
import kz.zenleria.arbuzkz.freedom.domain.entity.RemoteButton
import kz.zenleria.arbuzkz.freedom.domain.entity.ThankYouCashbackBanner
import unnamed.FE0
import androidx.compose.runtime.Composer
import unnamed.kg
import unnamed.oL
import unnamed.ti
import unnamed.vG2

/**
 * The vals are initialized once, when the object is first accessed, and are then shared by every
 * caller.
 */
object ComposableSingletonsOrderOperationSuccessScreen {
    internal val lambda_1: (Composer, Int) -> Unit =
        oL(
            closeIcon@{ composer: Composer, changed: Int ->
                if ((changed and 0xb) == 0x2) {
                    // Reached only when changed masked with 0xb equals 0x2; for example, changed =
                    // 2 gives 2 and 11 = 2, while changed = 3 gives 3 and fails. If impl.z() then
                    // returns true, impl.M() is called and the lambda returns before any drawing
                    // code runs.
                    val impl = composer as Composer
                    if (impl.z()) {
                        impl.M()
                        return@closeIcon
                    }
                }
                // The painter for the close-icon resource becomes the first argument to FE0.b
                // below.
                val painter = vG2.S(R.drawable.icons_system_close, composer, 0)
                // The whole color palette is resolved here; only one entry tints the close icon.
                kg.d(4294967295L)
                kg.d(4294769916L)
                kg.d(4294309365L)
                kg.d(4293322470L)
                kg.d(4290624957L)
                kg.d(4286743170L)
                kg.d(4287731353L)
                // This is the eighth kg.d call in the run, and it is the only one whose result is
                // kept; it becomes FE0.b's fourth argument.
                val tint = kg.d(4283387727L)
                kg.d(4281545523L)
                kg.d(4294967295L)
                kg.d(4278190080L)
                kg.d(4294376695L)
                kg.d(4293851887L)
                kg.d(4292145878L)
                kg.d(4289324204L)
                kg.d(4285058158L)
                kg.d(4283681114L)
                kg.d(4282292035L)
                kg.d(4280902957L)
                kg.d(4279843867L)
                kg.d(4294966255L)
                kg.d(4294966255L)
                kg.d(4294964438L)
                kg.d(4294896046L)
                kg.d(4294494543L)
                kg.d(4294890338L)
                kg.d(4293963310L)
                kg.d(4286540081L)
                kg.d(4283252765L)
                kg.d(4287661567L)
                kg.d(4294339824L)
                kg.d(4291922164L)
                kg.d(4292467161L)
                kg.d(4293388287L)
                kg.d(4280163870L)
                kg.d(4294278464L)
                kg.d(4294788152L)
                kg.d(4294788152L)
                kg.d(4278601810L)
                // The ti.x and ti.v results are dropped, like every kg.d result that is not stored
                // in tint.
                ti.x(4279551579L, 4290891865L, 1295793219)
                ti.v(440846560, 441636984, 4278414265L)
                kg.d(4278240639L)
                FE0.b(
                    painter,
                    null,
                    null,
                    tint,
                    composer,
                    56,
                    4
                )
            },
            1731739388,
            false
        )
    /**
     * The banner here has hasError = true, while its error texts are empty strings and both step
     * lists are empty.
     */
    internal val lambda_2: (Composer, Int) -> Unit =
        oL(
            orderPreview@{ composer: Composer, changed: Int ->
                if ((changed and 0xb) == 0x2) {
                    val impl = composer as Composer
                    if (impl.z()) {
                        impl.M()
                        return@orderPreview
                    }
                }
                // The second argument is an empty lambda, so nothing happens if the screen calls
                // it. Fields not named in copy, thankYouCashbackBanner among them, keep the values
                // from OrderInfo.empty.
                OrderOperationSuccessScreen(
                    Operation.Order(
                        orderInfo = OrderInfo.empty.copy(
                            cashbackBanner = CashbackBanner(
                                hasError = true,
                                title = "title",
                                subtitle = "subtitle",
                                termsTitle = "termsHeader",
                                termsDescription = "termsDescription",
                                steps = emptyList(),
                                errorSteps = emptyList(),
                                errorTitle = "",
                                errorSubtitle = "",
                                errorTermsDescription = "",
                                errorHasLink = false,
                                errorMechanic = "",
                                bannerType = CashbackBannerType.CheckoutBanner
                            ),
                            deliveryTime = "10:00-12:00"
                        )
                    ),
                    {},
                    composer,
                    56
                )
            },
            719537076,
            false
        )
    /**
     * Same screen as lambda_2, but the banner's first argument is false, and a thank-you cashback
     * banner with a button is added.
     */
    internal val lambda_3: (Composer, Int) -> Unit =
        oL(
            cashbackPreview@{ composer: Composer, changed: Int ->
                if ((changed and 0xb) == 0x2) {
                    val impl = composer as Composer
                    if (impl.z()) {
                        impl.M()
                        return@cashbackPreview
                    }
                }
                val empty = OrderInfo.empty
                val type = CashbackBannerType.CheckoutBanner
                // Arguments are positional here; the first is false, whereas lambda_2's banner
                // passes hasError = true.
                val banner = CashbackBanner(
                    false,
                    "title", "subtitle",
                    "termsHeader",
                    "termsDescription",
                    emptyList(),
                    emptyList(),
                    "",
                    "",
                    "",
                    false,
                    "",
                    type
                )
                val close = RemoteButton.RemoteButtonAction.Close
                val style = RemoteButton.RemoteButtonStyle.PRIMARY
                // Exactly one button, labeled "Получить карту" ("Get the card"), with PRIMARY
                // style and the Close action.
                val buttons = listOf(
                    RemoteButton(
                        "Получить карту",
                        style,
                        close
                    )
                )
                // Three fields are replaced and the rest keep OrderInfo.empty's values. The
                // thank-you banner's first text is empty, and its next two strings contain literal
                // "<br>" sequences.
                val info = empty.copy(
                    thankYouCashbackBanner = ThankYouCashbackBanner(
                        "",
                        "Дарим вам карту<br>с 5 000 ₸ на балансе",
                        "Оплачивайте заказы в shop.example<br>картой Northwind и получайте<br>кешбэк от 16% до 22%",
                        "Быстро, бесплатно, онлайн",
                        buttons
                    ),
                    cashbackBanner = banner,
                    deliveryTime = "10:00-12:00"
                )
                // Wraps the assembled info in Operation.Order and passes an empty lambda as the
                // second argument, as lambda_2 does.
                OrderOperationSuccessScreen(
                    Operation.Order(info),
                    {},
                    composer,
                    56
                )
            },
            -1255832977,
            false
        )
}
