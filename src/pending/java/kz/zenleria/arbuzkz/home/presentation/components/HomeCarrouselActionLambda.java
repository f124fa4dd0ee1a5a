/*
 * Stores an item and a callback slot. When invoked with no arguments, it passes both to one of two
 * static click handlers picked by kind, casting each to the types that handler needs.
 */
package kz.zenleria.arbuzkz.home.presentation.components;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kz.zenleria.arbuzkz.freedom.domain.entity.FreedomCashbackBadge;
import kz.zenleria.arbuzkz.home.domain.component.Component;

import unnamed.CarrouselItemCallback;
import unnamed.ContentSlot;

public final class HomeCarrouselActionLambda implements Function0 {
    public final int kind;
    public final Object item;
    public final ContentSlot callback;

    public HomeCarrouselActionLambda(Object item, ContentSlot callback, int kind) {
        this.kind = kind;
        this.item = item;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return HomeCarrouselComponentKt$HomeCarrouselComponent$2$1.onItemClick((Component.CarrouselComponent.Item) item,
                        (CarrouselItemCallback) callback);
            // For any kind but 0, item must be a FreedomCashbackBadge and callback a Function1, or
            // the casts throw ClassCastException.
            default:
                return SearchBarComponentKt$SearchBar$1$1$1$2$2.handleCashbackBadgeClick((FreedomCashbackBadge) item, (Function1) callback);
        }
    }
}
