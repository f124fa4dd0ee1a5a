/*
 * Suspend block that emits a ShowPolygonWarning UI event through the model's _uiEvent, carrying
 * the captured warning type. When that type is null, nothing is emitted and the call returns
 * without touching the model.
 */
package kz.zenleria.arbuzkz.home.presentation

import kotlinx.coroutines.CoroutineScope
import kz.zenleria.arbuzkz.home.presentation.bottomsheets.entity.UpdatedQuantitiesPolygonMessageType

internal class HomeViewModelShowExpressNotAvailableBottomSheetClosure1x1(
    private val warningBottomSheetType: UpdatedQuantitiesPolygonMessageType?,
    private val model: HomeViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        warningBottomSheetType?.let { model._uiEvent.emit(HomeUiEvent.ShowPolygonWarning(it)) }
    }
}
