/*
 * Adapts a suggestion-list fragment callback to Kotlin's one-argument function type, so a chosen
 * GeoLocation can be passed around as a plain lambda; lambdaId, fixed at construction, picks which
 * ContentScreen handler gets the fragment and location.
 */
package kz.zenleria.arbuzkz.address.presentation.suggestionList;

import kotlin.jvm.functions.Function1;

import kz.zenleria.arbuzkz.map.domain.entity.GeoLocation;

public final class SuggestionLocationHandler implements Function1 {
    public final int lambdaId;
    public final SuggestionListFragment fragment;

    public SuggestionLocationHandler(SuggestionListFragment fragment, int i) {
        this.lambdaId = i;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Id 0 goes to the $2 handler, and every other id, not only 1, falls to the $3 handler.
        switch (this.lambdaId) {
            case 0:
                return SuggestionListFragment$ContentScreen$2.onLocationSelected(this.fragment, (GeoLocation) obj);
            default:
                return SuggestionListFragment$ContentScreen$3.onLocationSelected(this.fragment, (GeoLocation) obj);
        }
    }
}
