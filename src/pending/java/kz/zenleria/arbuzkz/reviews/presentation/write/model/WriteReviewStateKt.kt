@file:JvmName("WriteReviewStateKt")

package kz.zenleria.arbuzkz.reviews.presentation.write.model

import unnamed.Mf1
import unnamed.fb2

fun Mf1.updateDataValue(
    update: (WriteReviewState.Data) -> WriteReviewState.Data
) {
    // Updates are applied only while the current value is Data; in Loading or Error the update
    // lambda never runs.
    val stateFlow = this as fb2
    val data = stateFlow.value as? WriteReviewState.Data
    if (data != null) {
        stateFlow.k(update(data))
    }
}
