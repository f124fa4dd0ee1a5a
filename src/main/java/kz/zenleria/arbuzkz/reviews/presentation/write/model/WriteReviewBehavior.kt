/*
 * A Parcelable sealed type, so a behaviour can travel inside fragment arguments, as
 * WriteReviewFragment.Args does, and the flow can branch on its subtype.
 */
package kz.zenleria.arbuzkz.reviews.presentation.write.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.zenleria.arbuzkz.analytics.Source
import kz.zenleria.arbuzkz.reviews.domain.model.ProductForMultiReview
import kz.zenleria.arbuzkz.reviews.domain.model.ProductReviewForm

/**
 * What the write-review flow is opened for: one product (optionally with the stars already
 * picked), a known list of products, the user's own review to edit, or the unrated products of
 * the user's recent orders (loaded by the flow itself). The source tags the analytics events.
 */
sealed class WriteReviewBehavior : Parcelable {
    /**
     * SingleProduct and EditReview report Source.ReviewsList; MultipleProducts and UnratedProducts
     * report Source.MultipleReviews.
     */
    abstract val sourceForAnalytics: Source

    @Parcelize
    data class SingleProduct(
        val product: ProductForMultiReview,
        val form: ProductReviewForm?,
    ) : WriteReviewBehavior() {
        /**
         * A getter over form declared in the class body, so it is not written to the parcel
         * separately and plays no part in equality. The form itself is parcelled through the
         * constructor.
         */
        val prefillForm: ProductReviewForm? get() = form
        override val sourceForAnalytics: Source get() = Source.ReviewsList
    }

    @Parcelize
    data class MultipleProducts(
        val products: List<ProductForMultiReview>,
    ) : WriteReviewBehavior() {
        /**
         * The same pattern as in SingleProduct: an alias of products that the parcel and equals
         * both ignore.
         */
        val productsForReview: List<ProductForMultiReview> get() = products
        override val sourceForAnalytics: Source get() = Source.MultipleReviews
    }

    @Parcelize
    data class EditReview(
        val product: ProductForMultiReview,
        val prefillForm: ProductReviewForm?,
        val reviewIdToEdit: String,
    ) : WriteReviewBehavior() {
        override val sourceForAnalytics: Source get() = Source.ReviewsList
    }

    @Parcelize
    class UnratedProducts : WriteReviewBehavior() {
        override val sourceForAnalytics: Source get() = Source.MultipleReviews
    }
}
