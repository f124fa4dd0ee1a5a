/*
 * Applies an update to the Data state held in a MutableStateFlow.
 */
@file:JvmName("WriteReviewStateKt")

package kz.zenleria.arbuzkz.reviews.presentation.write.model

import kotlinx.coroutines.flow.MutableStateFlow

fun MutableStateFlow<WriteReviewState>.updateDataValue(
    update: (WriteReviewState.Data) -> WriteReviewState.Data
) {
    val data = value as? WriteReviewState.Data
    // A Loading or Error value stays as it is, and update is not called.
    if (data != null) {
        value = update(data)
    }
}
