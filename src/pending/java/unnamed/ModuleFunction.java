/*
 * Wraps one of thirty static functions as a Kotlin Function1, chosen by an integer id fixed at
 * construction. invoke casts its argument to the parameter type of that target and returns the
 * target's result unchanged. The caller must pass an argument whose runtime type matches the id's
 * target, or the cast throws ClassCastException.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kz.zenleria.arbuzkz.basket.presenetation.BasketScreenKt;
import kz.zenleria.arbuzkz.catalog.domain.entity.Category;
import kz.zenleria.arbuzkz.catalog.presentation.catalog.CatalogComponentsKt;
import kz.zenleria.arbuzkz.catalog.presentation.products.CategoryProductsScreenKt;
import kz.zenleria.arbuzkz.checkout.presentation.form.components.CheckoutDatePeriodComponentKt;
import kz.zenleria.arbuzkz.common.presentation.view.compose.StepperView;
import kz.zenleria.arbuzkz.di.CatalogModuleKt;
import kz.zenleria.arbuzkz.freedom.presentation.components.CashbackCountViewKt;
import kz.zenleria.arbuzkz.order.payment.card.data.model.CardTypeBuilder;
import kz.zenleria.arbuzkz.order.payment.utils.CardUtils;
import kz.zenleria.arbuzkz.order.presentation.details.ChangeDeliveryDateScreenKt;
import kz.zenleria.arbuzkz.product.entity.Product;
import kz.zenleria.arbuzkz.product.view.BasketProductCardViewKt;
import kz.zenleria.arbuzkz.subscription.presentation.info.CancelSubscriptionFeedbackScreenKt;
import kz.zenleria.arbuzkz.subscription.presentation.info.FeedbackOption;

/**
 * The class is raw, so invoke accepts and returns plain Object, and type checking happens only
 * through the casts in each case.
 */
public final class ModuleFunction implements Function1 {

    // Selects which target function invoke() dispatches to.
    public final int id;

    /**
     * No range check happens here, so an id outside 0..28 is accepted and later routed to the
     * default branch.
     */
    public ModuleFunction(int id) {
        this.id = id;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Each case forwards to exactly one target. Several cases share a target class but call
        // different methods, sometimes with different argument types; ids 0 to 4, for example, all
        // call BasketProductCardViewKt with a Product, String, StepperView.State or pc.
        switch (this.id) {
            case 0:
                return BasketProductCardViewKt.n((Product) obj);
            case 1:
                return BasketProductCardViewKt.r((String) obj);
            case 2:
                return BasketProductCardViewKt.g((StepperView.State) obj);
            case 3:
                return BasketProductCardViewKt.m((pc) obj);
            case 4:
                return BasketProductCardViewKt.e((pc) obj);
            case 5:
                return BasketScreenKt.a((Product) obj);
            case 6:
                return BasketScreenKt.n((oX0) obj);
            case 7:
                return CancelSubscriptionFeedbackScreenKt.q((FeedbackOption) obj);
            case 8:
                return CancelSubscriptionFeedbackScreenKt.p((pc) obj);
            case 9:
                return CancelSubscriptionFeedbackScreenKt.y((FeedbackOption) obj);
            case 10:
                return CardUtils.b((CardTypeBuilder) obj);
            case 11:
                return CardUtils.c((CardTypeBuilder) obj);
            case 12:
                return CardUtils.d((CardTypeBuilder) obj);
            case 13:
                return CardUtils.a((CardTypeBuilder) obj);
            case 14:
                // A null obj reaches the target as null, because casting null to Boolean succeeds.
                return CashbackCountViewKt.b((Boolean) obj);
            case 15:
                return CashbackCountViewKt.g((pc) obj);
            case 16:
                return CashbackCountViewKt.j((pc) obj);
            case 17:
                return CatalogComponentsKt.a((Category.RootCategory) obj);
            case 18:
                // Ids 18 through 21 all take a Dd1 and call different CatalogModuleKt functions,
                // so only the id tells them apart.
                return CatalogModuleKt.x((Dd1) obj);
            case 19:
                return CatalogModuleKt.C((Dd1) obj);
            case 20:
                return CatalogModuleKt.c((Dd1) obj);
            case 21:
                return CatalogModuleKt.s((Dd1) obj);
            case 22:
                // Ids 22 to 24 share the ProductsState argument type and differ only in which
                // function receives it.
                return CategoryProductsScreenKt.q((ProductsState) obj);
            case 23:
                return CategoryProductsScreenKt.j((ProductsState) obj);
            case 24:
                return CategoryProductsScreenKt.b((ProductsState) obj);
            case 25:
                return CategoryProductsScreenKt.f((kV0) obj);
            case 26:
                return ChangeDeliveryDateScreenKt.g((oX0) obj);
            case 27:
                return ChangeDeliveryDateScreenKt.i((oX0) obj);
            case 28:
                return ChangeDeliveryDateScreenKt.h((pc) obj);
            // The default branch catches 29 and every other value, including negatives, so no id
            // lacks a branch and the oX0 cast is the remaining way this path fails.
            default:
                return CheckoutDatePeriodComponentKt.f((oX0) obj);
        }
    }
}
