/*
 * Holds two ComposableLambda instances as JVM fields on one object, so every caller reuses the
 * same instance instead of building a new one. Each wraps ProfileInfoViewLambda1 or
 * ProfileInfoViewLambda2 with a fixed key and with tracked set to false.
 */
package kz.zenleria.arbuzkz.profile.details.presentation

import androidx.compose.runtime.Composer
import unnamed.ComposableLambda

object `ComposableSingletons$ProfileInfoViewKt` {
    @kotlin.jvm.JvmField
    public val lambda_1: Function2<Composer?, Int, Unit> = ComposableLambda(
        key = -764836322,
        tracked = false,
        block = ProfileInfoViewLambda1
    )

    @kotlin.jvm.JvmField
    public val lambda_2: Function2<Composer?, Int, Unit> = ComposableLambda(
        key = 1333239484,
        tracked = false,
        block = ProfileInfoViewLambda2
    )
}
