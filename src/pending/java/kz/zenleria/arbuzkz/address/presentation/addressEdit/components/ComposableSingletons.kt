/*
 * Holds three ComposableLambda wrappers, one around each of the close, delete and location icon
 * objects. They are created once with this object, so every use reads the same instance.
 */
package kz.zenleria.arbuzkz.address.presentation.addressEdit.components

import androidx.compose.runtime.Composer
import unnamed.ComposableLambda

object `ComposableSingletons$FloatingButtonsContentKt` {
    internal val lambda_1: Function2<Composer, Int, Unit> = ComposableLambda(
        CloseIconLambda,
        -663782592,
        false
    )

    internal val lambda_2: Function2<Composer, Int, Unit> = ComposableLambda(
        DeleteIconLambda,
        1537852361,
        false
    )

    internal val lambda_3: Function2<Composer, Int, Unit> = ComposableLambda(
        LocationIconLambda,
        106029567,
        false
    )
}
