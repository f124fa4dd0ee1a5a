/*
 * Forwards a ReviewsAction given to this one-argument Kotlin function: id 0 goes to
 * ComposableSingletons$ReviewsScreenKt$1, any other id to
 * ReviewsScreenKt$ReviewsScreenThanksPreview$1.
 */
package kz.zenleria.arbuzkz.reviews.presentation.list.composable;

import kotlin.jvm.functions.Function1;

import kz.zenleria.arbuzkz.reviews.presentation.list.ReviewsAction;

public final class ReviewsActionHandler implements Function1 {
    public final int id;

    public ReviewsActionHandler(int id) {
        this.id = id;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int currentId = this.id;
        // The cast happens before the id check, so an argument that is not a ReviewsAction throws
        // ClassCastException whichever id is set, while null passes the cast.
        ReviewsAction reviewsAction = (ReviewsAction) obj;
        switch (currentId) {
            case 0:
                return ComposableSingletons$ReviewsScreenKt$1.ignoreReviewsAction(reviewsAction);
            default:
                return ReviewsScreenKt$ReviewsScreenThanksPreview$1.handlePreviewAction(reviewsAction);
        }
    }
}
