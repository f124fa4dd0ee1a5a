@file:JvmName("WriteReviewStateKt")

package kz.zenleria.arbuzkz.reviews.presentation.write

import unnamed.MutableStateSource
import unnamed.MutableStateSourceImpl

// Applies the update only while the current state is Data; other states are left untouched.
fun MutableStateSource.updateDataValue(update: (WriteReviewState.Data) -> WriteReviewState.Data) {
    (this as MutableStateSourceImpl).updateValue(
        (value as? WriteReviewState.Data)?.let(update)
            ?: return,
    )
}
