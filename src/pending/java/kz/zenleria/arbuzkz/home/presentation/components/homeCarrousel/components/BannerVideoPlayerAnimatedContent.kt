/*
 * Emits one layout node that holds a circular progress indicator, for use as animated-visibility
 * content. The three-argument invoke unpacks its untyped arguments and passes them to the typed
 * invoke. The typed invoke opens a reusable node and creates or reuses it depending on whether the
 * composer is inserting. It then sets the measure policy, composition locals, key hash and
 * modifier, emits the indicator as the child and closes the node. Those steps must stay in this
 * order and stay paired.
 */
package kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel.components

import unnamed.FoundationLayoutC as c
import unnamed.AlignmentCompanion
import androidx.compose.animation.AnimatedVisibilityScope
import unnamed.BoxLayout
import unnamed.CircularProgress
import unnamed.ColorUtils
import unnamed.ComposeNodeHelper
import unnamed.ComposeUiNodeProperties
import androidx.compose.runtime.Composer
import unnamed.ComposerSetter
import unnamed.ComposerUpdate
import unnamed.ThemeColors
import unnamed.end

// Full-size box with a progress indicator, shown while the banner video is animated in.
internal object BannerVideoPlayerAnimatedContent : Function3 {
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        // The casts fail with a ClassCastException if a caller passes other types; the third
        // argument may be any Number and is narrowed to Int.
        invoke(o as AnimatedVisibilityScope, o1 as Composer, (o2 as Number).toInt())
        return Unit
    }

    /**
     * The scope and changed flags are accepted but never read, so this content always recomposes
     * in full.
     */
    fun invoke(animatedVisibilityScope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        val fillModifier = c.c
        // Children are placed at the top-start corner of the box.
        val measurePolicy = BoxLayout.boxMeasurePolicy(AlignmentCompanion.topStart, false)
        val composerImpl = composer as Composer
        val compositeKeyHash = composerImpl.compoundKeyHash
        val localMap = composerImpl.currentCompositionLocalMap()
        // The modifier is resolved against this composer before the node exists, and it is applied
        // to the node further down.
        val materializedModifier = ComposeNodeHelper.materializeModifier(composer, fillModifier)
        val nodeConstructor = ComposeUiNodeProperties.nodeConstructor
        val applier = composerImpl.applier
        composerImpl.startReusableNode()
        // On first composition a new node is built from the constructor; on recomposition the
        // existing node at this position is reused instead.
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeConstructor)
        } else {
            composerImpl.useNode()
        }
        ComposerSetter.set(composer, measurePolicy, ComposeUiNodeProperties.setMeasurePolicy)
        ComposerSetter.set(composer, localMap, ComposeUiNodeProperties.setLocalMap)
        val setCompositeKeyHash = ComposeUiNodeProperties.setCompositeKeyHash
        // The key hash is written only when the node is new or the remembered hash differs, which
        // avoids a redundant update on every recomposition.
        if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
            ComposerUpdate.updateGroup(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        ComposerSetter.set(composer, materializedModifier, ComposeUiNodeProperties.setModifier)
        // Theme palette is evaluated in full; only the indicator color is used.
        ColorUtils.color(4294967295L)
        ColorUtils.color(4294769916L)
        ColorUtils.color(4294309365L)
        ColorUtils.color(4293322470L)
        ColorUtils.color(4290624957L)
        ColorUtils.color(4286743170L)
        ColorUtils.color(4287731353L)
        ColorUtils.color(4283387727L)
        ColorUtils.color(4281545523L)
        ColorUtils.color(4294967295L)
        ColorUtils.color(4278190080L)
        ColorUtils.color(4294376695L)
        ColorUtils.color(4293851887L)
        ColorUtils.color(4292145878L)
        ColorUtils.color(4289324204L)
        ColorUtils.color(4285058158L)
        ColorUtils.color(4283681114L)
        ColorUtils.color(4282292035L)
        ColorUtils.color(4280902957L)
        ColorUtils.color(4279843867L)
        ColorUtils.color(4294966255L)
        ColorUtils.color(4294966255L)
        ColorUtils.color(4294964438L)
        ColorUtils.color(4294896046L)
        ColorUtils.color(4294494543L)
        ColorUtils.color(4294890338L)
        ColorUtils.color(4293963310L)
        ColorUtils.color(4286540081L)
        ColorUtils.color(4283252765L)
        ColorUtils.color(4287661567L)
        ColorUtils.color(4294339824L)
        ColorUtils.color(4291922164L)
        // This is the only result among the color calls that is kept; it is passed to the
        // indicator below.
        val indicatorColor = ColorUtils.color(4292467161L)
        ColorUtils.color(4293388287L)
        ColorUtils.color(4280163870L)
        ColorUtils.color(4294278464L)
        ColorUtils.color(4294788152L)
        ColorUtils.color(4294788152L)
        ColorUtils.color(4278601810L)
        ThemeColors.gradientBrush(4279551579L, 4290891865L, 1295793219)
        ThemeColors.radialBrush(440846560, 441636984, 4278414265L)
        ColorUtils.color(4278240639L)
        // Emitting the indicator here, between opening and closing the node, makes it the box's
        // only child.
        CircularProgress.indicator(null, indicatorColor, 0.0f, 0L, 0, composer, 0, 29)
        // Closes the node opened by startReusableNode; without this, the composer's group
        // structure would be left unbalanced.
        composerImpl.end(true)
    }
}
