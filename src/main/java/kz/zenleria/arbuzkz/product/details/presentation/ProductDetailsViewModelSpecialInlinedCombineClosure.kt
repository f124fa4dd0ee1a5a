/*
 * Builds the screen's ProductDetailsState from the model each time any of the given flows emits,
 * and passes each state to the collector.
 */
package kz.zenleria.arbuzkz.product.details.presentation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

class ProductDetailsViewModelSpecialInlinedCombineClosure(
    private val flows: Array<Flow<*>>,
    private val model: ProductDetailsViewModel,
) : Flow<ProductDetailsState> {
    override suspend fun collect(collector: FlowCollector<ProductDetailsState>) {
        // The combined values are only a trigger; the state is read from the model
        combine(*flows) { _ ->
            val prescriptionWarningVisibility = model
                .getPrescriptionWarningVisibility(model.productState.value)

            // Every field is read from the model's current values when the block runs, so it may
            // be newer than the value that triggered the run.
            ProductDetailsState(
                isSubscribed = model.isSubscribed.value,
                productRecommendations = model.recommendations.value,
                isPrescriptionWarningVisible = prescriptionWarningVisibility,
                productState = model.productState.value,
                isLoading = model.isLoadingFlow.value,
                isFavorite = model.isFavoritesFlow.value,
                userCanReviewProduct = model.userCanReviewProduct.value,
            )
        }.collect(collector)
    }
}
