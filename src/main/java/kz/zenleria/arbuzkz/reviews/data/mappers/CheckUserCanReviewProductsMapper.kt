/*
 * Passes the nullable can_start_review flag of the eligibility response through orFalse to get a
 * plain, non-null Boolean.
 */
package kz.zenleria.arbuzkz.reviews.data.mappers

import kz.zenleria.arbuzkz.reviews.data.model.ApiCanReviewProducts
import unnamed.Mapper
import unnamed.orFalse

class CheckUserCanReviewProductsMapper : Mapper<ApiCanReviewProducts, Boolean> {
    override fun map(source: ApiCanReviewProducts): Boolean {
        return source.canStartReview.orFalse()
    }
}
