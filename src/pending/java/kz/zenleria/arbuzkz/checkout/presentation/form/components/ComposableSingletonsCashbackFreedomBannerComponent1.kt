/*
 * Renders a fixed column of five cashback banner samples, each built from hard-coded
 * CashbackBanner data with a no-op display callback. The body may skip first, then opens a
 * reusable layout node. It creates that node on insertion or reuses it otherwise, and writes the
 * measure policy, composition locals, key hash and modifier into it. The banners are emitted as
 * its children, and the closing end(true) pairs with startReusableNode.
 */
package kz.zenleria.arbuzkz.checkout.presentation.form.components

import kz.zenleria.arbuzkz.freedom.domain.entity.CashbackBanner
import unnamed.Alignments
import unnamed.Arrangements
import unnamed.ColumnMeasurePolicies
import unnamed.ComposeNodeCompanion
import unnamed.ComposeNodeHelper
import unnamed.ComposedModifiers
import androidx.compose.runtime.Composer
import unnamed.ComposerUpdate
import unnamed.ImmutableLists
import unnamed.ModifierCompanion

internal object ComposableSingletonsCashbackFreedomBannerComponent1 :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The skip path runs only when the masked change bits equal 0b0010 and the composer
        // reports skipping; changed = 2 gives 2 and may skip, while changed = 3 gives 3 and always
        // runs the body.
        if (changed and 0b0000_1011 == 0b0000_0010) {
            val skippingComposer = composer as Composer
            if (skippingComposer.skipping) {
                // Jumps past everything this body would emit, so the earlier column and banners
                // are kept unchanged.
                skippingComposer.skipToGroupEnd()
                return
            }
        }
        // Column node holding the preview banners, spaced by 16
        val spacing = Arrangements.spacedBy(16)
        val modifierCompanion = ModifierCompanion.INSTANCE
        // The policy combines the 16-unit spacing with start alignment and is built before the
        // node opens, because the setter below writes it into that node.
        val measurePolicy = ColumnMeasurePolicies.columnMeasurePolicy(spacing, Alignments.start, composer, 6)
        val composerImpl = composer as Composer
        // The hash and local map are captured before startReusableNode and are written into the
        // node by the setters after it.
        val compositeKeyHash = composerImpl.compoundKeyHash
        val localMap = composerImpl.currentCompositionLocalMap
        val modifier = ComposedModifiers.materializeModifier(composer, modifierCompanion)
        val factory = ComposeNodeCompanion.nodeFactory
        composerImpl.applier
        composerImpl.startReusableNode()
        // Exactly one of createNode or useNode must run between startReusableNode and the setters
        // that follow.
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        ComposerUpdate.set(composer, measurePolicy, ComposeNodeCompanion.setMeasurePolicy)
        ComposerUpdate.set(composer, localMap, ComposeNodeCompanion.setResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeNodeCompanion.setCompositeKeyHash
        // The hash is written on insertion or when the remembered value differs; a remembered 5
        // against a current 7 triggers the update, while equal values skip it.
        if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
            ComposeNodeHelper.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        // The modifier is written last, after the policy, locals and key hash.
        ComposerUpdate.set(composer, modifier, ComposeNodeCompanion.setModifier)
        // Each banner call passes a null first argument, its model, an empty callback, the
        // composer and the same trailing 448 and 1; this one shows the promo with an amount and an
        // extra description.
        CashbackFreedomBannerComponent(
            null,
            model = CashbackBanner(
                isPromoDisplayed = true,
                mainText = "С картой Freedom Bank вы<br>экономите",
                discount = "12 400 \u20b8",
                termsTitle = "Условия акции",
                termsDescription = "Подробности в личном кабинете",
                gradient = ImmutableLists.persistentListOf("#D4F1FF", "#C8F6E8"),
                textGradient = ImmutableLists.persistentListOf("#036BB9", "#00C57F"),
                cashbackLogoUrl = "https://freedombank.kz/images/cashback.png",
                linkToTerms = "https://freedombank.kz/cashback",
                additionalDescription = "на этом заказе. Сумма вернётся<br>а карту в виде кешбэка"
            ),
            displayCashbackBanner = {},
            composer,
            448,
            1
        )
        // Promo flag false, with an amount and an empty additionalDescription.
        CashbackFreedomBannerComponent(null, model = CashbackBanner(
            isPromoDisplayed = false,
            mainText = "Получите карту Freedom Bank,<br>оплатите этот заказ и сэкономьте<br>на нём",
            discount = "5 000 \u20b8",
            termsTitle = "Условия акции",
            termsDescription = "Подробности в личном кабинете",
            gradient = ImmutableLists.persistentListOf("#D4F1FF", "#C8F6E8"),
            textGradient = ImmutableLists.persistentListOf("#036BB9", "#00C57F"),
            cashbackLogoUrl = "https://freedombank.kz/images/cashback.png",
            linkToTerms = "https://freedombank.kz/cashback",
            additionalDescription = ""
        ), displayCashbackBanner = {}, composer, 448, 1)
        // Promo flag true with an empty discount and a different textGradient pair.
        CashbackFreedomBannerComponent(null, model = CashbackBanner(
            isPromoDisplayed = true,
            mainText = "Вы заработали максимальный<br>кешбэк в этом месяце (50 000 \u20b8).<br>С ноября он будет начисляться<br>снова.",
            discount = "",
            termsTitle = "Условия акции",
            termsDescription = "Подробности в личном кабинете",
            gradient = ImmutableLists.persistentListOf("#D4F1FF", "#C8F6E8"),
            textGradient = ImmutableLists.persistentListOf("#006FC2", "#01D48A"),
            cashbackLogoUrl = "https://freedombank.kz/images/cashback.png",
            linkToTerms = "https://freedombank.kz/cashback",
            additionalDescription = ""
        ), displayCashbackBanner = {}, composer, 448, 1)
        // First sample with an explicit type, OrderBanner; both terms fields are empty and
        // discount holds text rather than an amount.
        CashbackFreedomBannerComponent(null, model = CashbackBanner(
            isPromoDisplayed = true,
            mainText = "<b>Вам начислено 5 000 \u20b8<br>кешбэка</b> от Freedom Bank",
            discount = "Получить кешбэк",
            termsTitle = "",
            termsDescription = "",
            gradient = ImmutableLists.persistentListOf("#D4F1FF", "#C8F6E8"),
            textGradient = ImmutableLists.persistentListOf("#53C95A", "#53C95A"),
            cashbackLogoUrl = "https://freedombank.kz/images/cashback.png",
            linkToTerms = "https://freedombank.kz/cashback",
            additionalDescription = "",
            type = CashbackBannerType.OrderBanner
        ), displayCashbackBanner = {}, composer, 448, 1)
        // isPromoDisplayed is null here, so the model accepts a missing flag; the type is
        // ProfileBanner and each gradient repeats one color.
        CashbackFreedomBannerComponent(null, model = CashbackBanner(
            isPromoDisplayed = null,
            mainText = "У вас есть 934 \u20b8 кешбэка <br> от Freedom Bank!",
            discount = "Забрать кешбэк",
            termsTitle = "Условия акции",
            termsDescription = "Подробности в личном кабинете",
            gradient = ImmutableLists.persistentListOf("#D9F1E1", "#D9F1E1"),
            textGradient = ImmutableLists.persistentListOf("#68CC6E", "#68CC6E"),
            cashbackLogoUrl = "https://freedombank.kz/images/cashback.png",
            linkToTerms = "https://freedombank.kz/cashback",
            additionalDescription = "Заберите в приложении Freedom <br> SuperApp",
            type = CashbackBannerType.ProfileBanner
        ), displayCashbackBanner = {}, composer, 448, 1)
        // Closes the node opened by startReusableNode; without it the composer's group stack would
        // be left unbalanced.
        composerImpl.end(true)
    }
}
