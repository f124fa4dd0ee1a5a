package kz.zenleria.arbuzkz.catalog.presentation.products.components

import unnamed.Alignment
import unnamed.AnimatedVisibilityScope
import unnamed.AnimationSpecs
import unnamed.BoxScope
import unnamed.ColorPalette
import unnamed.ComposableLambdas
import unnamed.ComposeUtils
import unnamed.Composer
import unnamed.ComposerImpl
import unnamed.DimenTokens
import unnamed.FloatingActionButton
import unnamed.Modifier
import unnamed.PainterResources

fun BoxScope.CategoryFloatingActionButton(
    visible: Boolean,
    onClick: () -> Unit,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(-96819462)
    // Mark which arguments changed since the last composition
    var dirty = changed
    // Each argument owns a bit slot: the receiver uses 0xe, visible uses 0x70 and onClick uses
    // 0x380. A slot is only probed when the caller left it empty.
    if ((changed and 0xe) == 0) {
        dirty = (if (composerImpl.changed(this)) 4 else 2) or changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.changed(visible)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        // The lambda is compared by instance, so a new lambda passed each recomposition always
        // counts as changed.
        dirty = dirty or (if (composerImpl.changedInstance(onClick)) 256 else 128)
    }
    // Skipping is allowed only when every slot reports "same" (146) and the composer is currently
    // skipping.
    if ((dirty and 0x2db) == 146 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        val enter = AnimationSpecs.enterTransition(null, 3)
        val exit = AnimationSpecs.exitTransition(null, 3)
        // The visible flag is shifted from bits 4-6 down into the first slot; 0x30d80 supplies
        // fixed flags for the other arguments.
        androidx.compose.animation.a.d(
            visible,
            Modifier.align(Alignment.BottomCenter),
            enter,
            exit,
            null,
            ComposableLambdas.composableLambda(
                -1454336558,
                { _: AnimatedVisibilityScope, contentComposer: Composer, _: Int ->
                    val elevationSize = 2f
                    // Elevation is 2 for all four states, with 3510 flagging those four arguments
                    // as static.
                    val elevation = PainterResources.elevation(
                        elevationSize,
                        elevationSize,
                        elevationSize,
                        elevationSize,
                        contentComposer,
                        3510,
                        0
                    )
                    val backgroundColor = ColorPalette.fabBackground
                    val modifier = androidx.compose.foundation.layout.a.j(Modifier, 16f)
                    val shape = DimenTokens.fabShape
                    FloatingActionButton(
                        onClick,
                        modifier,
                        null,
                        shape,
                        backgroundColor,
                        0L,
                        elevation,
                        ComposableSingletons.lambda_1,
                        contentComposer,
                        12607536,
                        36
                    )
                },
                composerImpl
            ),
            composerImpl,
            ((dirty shr 3) and 0xe) or 0x30d80,
            16
        )
    }
    // The restart lambda re-invokes this function with the same arguments, using changed or 1 to
    // force recomposition of this group.
    composerImpl.endRestartGroup()?.block = { restartComposer: Composer, _: Int ->
        CategoryFloatingActionButton(
            visible,
            onClick,
            restartComposer,
            ComposeUtils.updateChangedFlags(changed or 1)
        )
    }
}
