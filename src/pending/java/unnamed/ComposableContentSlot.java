/*
 * Wraps one of eight composable renderers as a two-argument function, keeping the modifier, the
 * content callback and two int values to pass along. When invoked with a Composer and an Integer,
 * it picks the renderer by kind and forwards the stored values together with those two arguments.
 * Kinds 0 to 6 each select a specific renderer, and any other value falls through to the
 * subscription info screen.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kz.zenleria.arbuzkz.catalog.presentation.catalog.SearchBarComponentsKt;
import kz.zenleria.arbuzkz.catalog.presentation.products.header.CatalogBurgerMenuButtonKt;
import kz.zenleria.arbuzkz.order.payment.card.ui.component.PaymentComponentKt;
import kz.zenleria.arbuzkz.order.success.OrderOperationSuccessScreenKt;
import kz.zenleria.arbuzkz.product.view.BasketProductCardViewKt;
import kz.zenleria.arbuzkz.profile.menu.presentation.component.compose.AuthItemKt;
import kz.zenleria.arbuzkz.profile.menu.presentation.component.compose.BirthdayBannerKt;
import kz.zenleria.arbuzkz.subscription.presentation.info.SubscriptionInfoScreenKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

public final class ComposableContentSlot implements Function2 {
    public final int kind;

    public final Modifier modifier;

    public final Function0 content;

    public final int changed;

    public final int changed2;

    /**
     * Parameter order is changed, changed2, kind, modifier, content, which differs from the second
     * constructor; that one takes content first and fixes the kind.
     */
    public ComposableContentSlot(int changed, int changed2, int kind, Modifier modifier, Function0 content) {
        this.kind = kind;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
        this.changed2 = changed2;
    }

    /**
     * Fixes kind to 5, so invoke always routes to the payment component renderer.
     */
    public ComposableContentSlot(Function0 content, Modifier modifier, int changed, int changed2) {
        this.kind = 5;
        this.content = content;
        this.modifier = modifier;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer and the second an Integer, or the casts throw
        // ClassCastException. For example, kind 3 renders the catalog burger menu button.
        switch (this.kind) {
            case 0:
                return AuthItemKt.renderAuthItem(changed, content, modifier, (Composer) obj, changed2, (Integer) obj2);
            case 1:
                return BasketProductCardViewKt.renderBasketProductCard(changed, content, modifier, (Composer) obj, changed2, (Integer) obj2);
            case 2:
                return BirthdayBannerKt.renderBirthdayBanner(changed, content, modifier, (Composer) obj, changed2, (Integer) obj2);
            case 3:
                return CatalogBurgerMenuButtonKt.renderCatalogBurgerMenuButton(changed, content, modifier, (Composer) obj, changed2, (Integer) obj2);
            case 4:
                return OrderOperationSuccessScreenKt.renderOrderOperationSuccessScreen(changed, content, modifier, (Composer) obj, changed2, (Integer) obj2);
            case 5:
                return PaymentComponentKt.renderPaymentComponent(changed, content, this.modifier, (Composer) obj, changed2, (Integer) obj2);
            case 6:
                return SearchBarComponentsKt.renderSearchBar(changed, content, modifier, (Composer) obj, changed2, (Integer) obj2);
            default:
                return SubscriptionInfoScreenKt.renderSubscriptionInfoScreen(changed, content, modifier, (Composer) obj, changed2, (Integer) obj2);
        }
    }
}
