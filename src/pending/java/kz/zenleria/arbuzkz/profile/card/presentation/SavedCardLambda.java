/*
 * A stateless Function1 that casts its argument to SavedCard and hands it to a saved cards screen
 * handler, returning that handler's result.
 */
package kz.zenleria.arbuzkz.profile.card.presentation;

import kotlin.jvm.functions.Function1;

import kz.zenleria.arbuzkz.profile.card.domain.entity.SavedCard;

public final class SavedCardLambda implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        SavedCard savedCard = (SavedCard) obj;
        return ComposableSingletons$SavedCardsScreenKt$4.lambda$40562143$lambda$3(savedCard);
    }
}
