package kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel.components

import androidx.compose.runtime.Composer

// Preview content: the error state with an action handler that does nothing.
internal object HomeCarrouselErrorContentLambda : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Bits 0xb equal to 2 mean no parameter is marked changed, so the whole body may be
        // skipped when the composer permits it.
        if (changed and 0xb == 2) {
            val composerImpl = composer as Composer
            if (composerImpl.skipping()) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        // Passes an empty action handler; changed 6 marks that argument as static, so it never
        // forces a recompose.
        HomeCarrouselErrorContent({ }, composer, 6)
    }
}
