/*
 * Composable lambda that re-invokes one of two screen content functions with arguments captured at
 * construction. Each constructor fixes kind: the product basket one sets 0 and the subscription
 * payment one sets 1. Both kinds share the fields but store different types in them, so invoke
 * casts each field back to the type its kind's constructor stored. invoke takes the Composer and a
 * boxed Integer changed value and forwards them as the last two arguments.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kz.zenleria.arbuzkz.basket.presenetation.ui.elements.ProductBasketContentKt;
import kz.zenleria.arbuzkz.subscription.domain.entity.SubscriptionInfo;
import kz.zenleria.arbuzkz.subscription.presentation.payment.SubscriptionPaymentMethod;
import kz.zenleria.arbuzkz.subscription.presentation.payment.SubscriptionPaymentScreenKt;
import kz.zenleria.arbuzkz.subscription.presentation.payment.SubscriptionPaymentState;
import androidx.compose.runtime.Composer;

public final class SwitchLambda2 implements Function2 {
    public final int kind;
    /**
     * Holds BasketData for kind 0 and SubscriptionPaymentModel for kind 1.
     */
    public final Object basket;
    public final int height;
    public final int width;
    /**
     * Holds BasketState for kind 0 and SubscriptionPaymentState for kind 1.
     */
    public final Object state;
    /**
     * Stored as BaseFunction; it is a Function1 for kind 0 and a Function0 for kind 1.
     */
    public final BaseFunction onCancel;
    public final Function1 onDismiss;
    public final Function1 onAction;
    public final Function1 onSelect;
    /**
     * Holds a List for kind 0 and the SubscriptionPaymentMethod for kind 1.
     */
    public final Object items;
    /**
     * Stored as BaseFunction; it is a Function2 for kind 0 and a Function0 for kind 1, as is
     * onClose.
     */
    public final BaseFunction onConfirm;
    public final BaseFunction onClose;
    /**
     * Holds a List for kind 0 and SubscriptionInfo for kind 1.
     */
    public final Object info;
    public final boolean flag;

    // Constructor for ProductBasketContentKt (product basket)
    public SwitchLambda2(BasketData basket, List items, List info, boolean flag, BasketState state,
                         Function2 onClose, Function2 onConfirm, Function1 onSelect,
                         Function1 onAction, Function1 onDismiss, Function1 onCancel,
                         int width, int height) {
        // kind selects the branch in invoke, and every field is assigned by both constructors.
        this.kind = 0;
        this.basket = basket;
        this.items = items;
        this.info = info;
        this.flag = flag;
        this.state = state;
        // Function-typed arguments are downcast to BaseFunction for storage, so a lambda that is
        // not a BaseFunction fails here with ClassCastException rather than later in invoke.
        this.onClose = (BaseFunction) onClose;
        this.onConfirm = (BaseFunction) onConfirm;
        this.onSelect = onSelect;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
        this.onCancel = (BaseFunction) onCancel;
        this.width = width;
        this.height = height;
    }

    // Constructor for SubscriptionPaymentScreenKt
    public SwitchLambda2(SubscriptionPaymentModel basket, SubscriptionPaymentMethod items, boolean flag,
                         SubscriptionInfo info, SubscriptionPaymentState state,
                         Function1 onSelect, Function0 onClose, Function1 onAction,
                         Function1 onDismiss, Function0 onConfirm, Function0 onCancel,
                         int width, int height) {
        this.kind = 1;
        this.basket = basket;
        this.items = items;
        this.flag = flag;
        this.info = info;
        this.state = state;
        this.onSelect = onSelect;
        this.onClose = (BaseFunction) onClose;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
        this.onConfirm = (BaseFunction) onConfirm;
        this.onCancel = (BaseFunction) onCancel;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The Composer is cast once and shared by both branches. changed must be an Integer, or
        // the cast in either branch throws.
        Composer nl = (Composer) composer;

        switch (kind) {
            case 0:
                int intValue = ((Integer) changed).intValue();
                // Forwards all thirteen captured values in the first constructor's order, followed
                // by the Composer and the changed value.
                return ProductBasketContentKt.invokeProductBasketContent(
                    (BasketData) basket,
                    (List) items,
                    (List) info,
                    flag,
                    (BasketState) state,
                    (Function2) onClose,
                    (Function2) onConfirm,
                    onSelect,
                    onAction,
                    onDismiss,
                    (Function1) onCancel,
                    width,
                    height,
                    nl,
                    intValue
                );

            default: // case 1
                int changed2 = ((Integer) changed).intValue();
                // The argument order follows the second constructor, which differs from the first:
                // flag comes before info, and onSelect comes before onClose.
                return SubscriptionPaymentScreenKt.subscriptionPaymentScreenContent(
                    (SubscriptionPaymentModel) basket,
                    (SubscriptionPaymentMethod) items,
                    flag,
                    (SubscriptionInfo) info,
                    (SubscriptionPaymentState) state,
                    onSelect,
                    (Function0) onClose,
                    onAction,
                    onDismiss,
                    (Function0) onConfirm,
                    (Function0) onCancel,
                    width,
                    height,
                    nl,
                    changed2
                );
        }
    }
}
