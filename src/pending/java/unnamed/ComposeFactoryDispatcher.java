/*
 * Adapts one of ten static helpers to a no-argument function. The constructor fixes an integer
 * kind and a wrapped function. Each invoke call passes that wrapped function to the helper the
 * kind selects and returns whatever the helper returns. Nothing is cached, so every call runs the
 * helper again.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import kz.zenleria.arbuzkz.catalog.presentation.catalog.CatalogComponentsKt;
import kz.zenleria.arbuzkz.catalog.presentation.catalog.SearchBarComponentsKt;
import kz.zenleria.arbuzkz.checkout.presentation.supplement.OrderSupplementCheckoutFragment;
import kz.zenleria.arbuzkz.common.presentation.view.compose.StepperViewKt;
import kz.zenleria.arbuzkz.dialog.ZenleriaAlertDialogFragmentKt;
import kz.zenleria.arbuzkz.home.presentation.components.OffersComponentKt;
import kz.zenleria.arbuzkz.home.presentation.ui.layout.elements.HomeHeaderKt;
import kz.zenleria.arbuzkz.home.presentation.ui.layout.elements.HybridPolygonHeaderKt;
import kz.zenleria.arbuzkz.reviews.presentation.common.compose.HeaderKt;

public final class ComposeFactoryDispatcher implements Function0 {

    public final Function0 builder;

    /**
     * Selects the helper in invoke. Values 0 to 8 each map to one case, and any other value,
     * negative or above 8, falls through to the stepper helper.
     */
    public final int kind;

    public ComposeFactoryDispatcher(int kind, Function0 builder) {
        this.kind = kind;
        this.builder = builder;

    }

    @Override
    public final Object invoke() {
        // For example, kind 7 hands builder to the search-bar query getter, while kind 42 reaches
        // the default branch.
        return switch (kind) {
            case 0 -> ZenleriaAlertDialogFragmentKt.invokeOnClick(builder);
            case 1 -> CatalogComponentsKt.resolveListState(builder);
            case 2 -> HeaderKt.invokeHeaderAction(builder);
            case 3 -> HomeHeaderKt.isRunning(builder);
            case 4 -> HybridPolygonHeaderKt.invokeIsRunning(builder);
            case 5 -> OffersComponentKt.invokeOfferClickHandler(builder);
            case 6 -> OrderSupplementCheckoutFragment.runFooterConfirmClick(builder);
            case 7 -> SearchBarComponentsKt.getQueryValue(builder);
            case 8 -> SearchBarComponentsKt.isQueryNotEmpty(builder);
            default -> StepperViewKt.onManualInputTapped(builder);
        };
    }
}
