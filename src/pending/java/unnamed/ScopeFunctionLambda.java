/*
 * Acts as a factory callback for Koin definitions. Given a Scope and a ParametersHolder, it builds
 * one object chosen by the kind fixed at construction. It delegates to create functions in the
 * discount, favorites, Freedom cashback, frequent products and home module files. Because kind is
 * final, an instance calls the same create function on every invoke, so each definition needs its
 * own instance. The scope and parameters go unchanged to whichever create function is chosen.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import kz.zenleria.arbuzkz.di.DiscountModuleKt;
import kz.zenleria.arbuzkz.di.FavoritesModuleKt;
import kz.zenleria.arbuzkz.di.FreedomModuleKt;
import kz.zenleria.arbuzkz.di.FrequentProductsModuleKt;
import kz.zenleria.arbuzkz.di.HomeModuleKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * One factory class for many module definitions, with kind picking the create function. Kinds are
 * positional, so inserting or reordering cases changes what existing instances create.
 */
public final class ScopeFunctionLambda implements Function2 {

    /**
     * Set once and never changed. Values 0 to 28 pick a named case, and any other value picks the
     * default.
     */
    public final int kind;

    /**
     * Has no range check, so any int is accepted here and is only interpreted when invoke runs.
     */
    public ScopeFunctionLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scopeArg, Object parametersArg) {
        // Read into a local before the casts. Since the field is final, this gives the same value
        // the switch would read directly.
        int kind = this.kind;
        // Both casts throw ClassCastException if the arguments are not a Scope and a
        // ParametersHolder.
        Scope scope = (Scope) scopeArg;
        ParametersHolder parametersHolder = (ParametersHolder) parametersArg;
        // kind selects which module definition creates the instance
        switch (kind) {
            // Kinds 0-1 are discount, 2-14 favorites, 15-22 Freedom cashback, 23-25 frequent
            // products, and 26 and up home.
            case 0:
                // Example: new ScopeFunctionLambda(0) invoked with a scope and parameters returns
                // whatever createSaveDiscountUseCase builds from them.
                return DiscountModuleKt.createSaveDiscountUseCase(scope, parametersHolder);
            case 1:
                return DiscountModuleKt.createSaveFriendsDiscountUseCase(scope, parametersHolder);
            case 2:
                return FavoritesModuleKt.createFavoritesViewModel(scope, parametersHolder);
            case 3:
                return FavoritesModuleKt.createFavoritesRepository(scope, parametersHolder);
            case 4:
                return FavoritesModuleKt.createFavoritesApiRepository(scope, parametersHolder);
            case 5:
                return FavoritesModuleKt.createFavoriteItemMapper(scope, parametersHolder);
            case 6:
                return FavoritesModuleKt.createFavoritePaginationDelegate(scope, parametersHolder);
            case 7:
                return FavoritesModuleKt.createGetFavoriteProductsUseCase(scope, parametersHolder);
            case 8:
                return FavoritesModuleKt.createSyncFavoritesUseCase(scope, parametersHolder);
            case 9:
                return FavoritesModuleKt.createFetchFavoritesUseCase(scope, parametersHolder);
            case 10:
                return FavoritesModuleKt.createGetFavoritesFlowUseCase(scope, parametersHolder);
            case 11:
                return FavoritesModuleKt.createGetLocalFavoriteItemsUseCase(scope, parametersHolder);
            case 12:
                return FavoritesModuleKt.createToggleFavoriteStateUseCase(scope, parametersHolder);
            case 13:
                return FavoritesModuleKt.createIsFavoritesRefreshingUseCase(scope, parametersHolder);
            case 14:
                return FavoritesModuleKt.createUpdateFavoritesValueUseCase(scope, parametersHolder);
            // Example: kind 15, one past the last favorites case, yields the Freedom cashback
            // repository.
            case 15:
                return FreedomModuleKt.createFreedomCashbackRepository(scope, parametersHolder);
            case 16:
                return FreedomModuleKt.createFreedomCashbackBadgeMapper(scope, parametersHolder);
            case 17:
                return FreedomModuleKt.createFreedomCashbackInformationDialogMapper(scope, parametersHolder);
            case 18:
                return FreedomModuleKt.createFreedomCashbackDataMapper(scope, parametersHolder);
            case 19:
                return FreedomModuleKt.createGetFreedomCashbackForUserUseCase(scope, parametersHolder);
            case 20:
                return FreedomModuleKt.createUpdateFreedomCashbackForUserUseCase(scope, parametersHolder);
            case 21:
                return FreedomModuleKt.createGetFreedomCashbackBadgeUseCase(scope, parametersHolder);
            case 22:
                return FreedomModuleKt.createFreedomCashbackInformationViewModel(scope, parametersHolder);
            case 23:
                return FrequentProductsModuleKt.createFrequentProductsViewModel(scope, parametersHolder);
            case 24:
                return FrequentProductsModuleKt.createGetFrequentProductsUseCase(scope, parametersHolder);
            case 25:
                return FrequentProductsModuleKt.createFrequentProductsRepository(scope, parametersHolder);
            case 26:
                // Kind 26 opens the home group, and 28 is its last explicit case, so kind 29 is
                // the first value to reach the default.
                return HomeModuleKt.createHomeRepository(scope, parametersHolder);
            case 27:
                return HomeModuleKt.createAlertDialogViewModel(scope, parametersHolder);
            case 28:
                return HomeModuleKt.createGetHomeComponentsPagedUseCase(scope, parametersHolder);
            // Every kind outside 0..28, negatives included, ends here, so no kind value throws.
            default:
                // Example: kinds 29, 100 and -1 all create the publication shelf products use
                // case.
                return HomeModuleKt.createGetPublicationShelfProductsUseCase(scope, parametersHolder);
        }
    }
}
