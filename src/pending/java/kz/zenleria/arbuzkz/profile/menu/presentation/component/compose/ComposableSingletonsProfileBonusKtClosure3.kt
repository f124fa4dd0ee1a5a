/*
 * Stacks two SubscriptionBanner calls in a column on a padded rectangular background. After the
 * skip check, invoke builds the background and padding modifier and a column measure policy. It
 * then emits a layout node by hand: it starts a reusable node, creates or reuses it, writes the
 * measure policy, composition locals, key hash and modifier, emits both banners as children, and
 * closes the node. The start and end calls must stay paired around the children, or the composer's
 * group structure breaks.
 */
package kz.zenleria.arbuzkz.profile.menu.presentation.component.compose

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.PaddingKt
import kotlin.jvm.functions.Function2
import kz.zenleria.arbuzkz.home.domain.entity.Discount
import unnamed.AlignmentCompanion
import unnamed.Arrangements
import unnamed.ColorPalette2
import unnamed.ColorUtils
import unnamed.ColumnLayout
import unnamed.ComposeNodeCompanion
import unnamed.ComposeNodeFactory
import unnamed.ComposeNodeHelper
import unnamed.ComposeNodeSetter
import unnamed.ComposedModifiers
import androidx.compose.runtime.Composer
import unnamed.ComposerUpdate
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.Modifier
import unnamed.ModifierCompanion
import unnamed.RectangleShapeKotlin
import unnamed.end
import unnamed.isSkipping
import unnamed.currentLocalMap

internal object ComposableSingletonsProfileBonusKtClosure3 : Function2<Composer, Int, Unit> {
  public override operator fun invoke(composer: Composer, changed: Int) {
    // Skipping happens only if changed masked with 0xb is 2 and the composer can skip;
    // skipToGroupEnd then keeps the existing column and both banners.
    if ((changed and 0xb) == 2) {
      val composerImpl = composer as Composer
      if (composerImpl.isSkipping()) {
        composerImpl.skipToGroupEnd()
        return
      }
    }
    val modifier = ModifierCompanion.INSTANCE
    // Palette values; only the first one is used as the background
    val background = ColorUtils.fromArgb(4294967295L)
    ColorUtils.fromArgb(4294769916L)
    ColorUtils.fromArgb(4294309365L)
    ColorUtils.fromArgb(4293322470L)
    ColorUtils.fromArgb(4290624957L)
    ColorUtils.fromArgb(4286743170L)
    ColorUtils.fromArgb(4287731353L)
    ColorUtils.fromArgb(4283387727L)
    ColorUtils.fromArgb(4281545523L)
    ColorUtils.fromArgb(4294967295L)
    ColorUtils.fromArgb(4278190080L)
    ColorUtils.fromArgb(4294376695L)
    ColorUtils.fromArgb(4293851887L)
    ColorUtils.fromArgb(4292145878L)
    ColorUtils.fromArgb(4289324204L)
    ColorUtils.fromArgb(4285058158L)
    ColorUtils.fromArgb(4283681114L)
    ColorUtils.fromArgb(4282292035L)
    ColorUtils.fromArgb(4280902957L)
    ColorUtils.fromArgb(4279843867L)
    ColorUtils.fromArgb(4294966255L)
    ColorUtils.fromArgb(4294966255L)
    ColorUtils.fromArgb(4294964438L)
    ColorUtils.fromArgb(4294896046L)
    ColorUtils.fromArgb(4294494543L)
    ColorUtils.fromArgb(4294890338L)
    ColorUtils.fromArgb(4293963310L)
    ColorUtils.fromArgb(4286540081L)
    ColorUtils.fromArgb(4283252765L)
    ColorUtils.fromArgb(4287661567L)
    ColorUtils.fromArgb(4294339824L)
    ColorUtils.fromArgb(4291922164L)
    ColorUtils.fromArgb(4292467161L)
    ColorUtils.fromArgb(4293388287L)
    ColorUtils.fromArgb(4280163870L)
    ColorUtils.fromArgb(4294278464L)
    ColorUtils.fromArgb(4294788152L)
    ColorUtils.fromArgb(4294788152L)
    ColorUtils.fromArgb(4278601810L)
    ColorPalette2.combineColors(4279551579L, 4290891865L, 1295793219)
    ColorPalette2.combineColorValues(440846560, 441636984, 4278414265L)
    ColorUtils.fromArgb(4278240639L)
    val paddedModifier: Modifier =
        PaddingKt.padding(BackgroundKt.background(modifier, background,
        RectangleShapeKotlin.RECTANGLE), 12)
    // Children are stacked with 40 between each pair and aligned to the start edge. The trailing 6
    // is passed to measurePolicy as given.
    val measurePolicy: MeasurePolicy =
        ColumnLayout.measurePolicy(Arrangements.spacedBy(40), AlignmentCompanion.START, composer, 6)
    val composerImpl = composer as Composer
    // These values are read before startReusableNode, so they come from the current position and
    // are ready to be written into the node below.
    val compositeKeyHash: Int = composerImpl.compositeKeyHash
    val localMap: CompositionLocalMap = composerImpl.currentLocalMap()
    val materializedModifier: Modifier = ComposedModifiers.materialize(composer, paddedModifier)
    val nodeFactory: ComposeNodeFactory = ComposeNodeCompanion.CONSTRUCTOR
    val applier = composerImpl.applier
    // Emits the layout node holding both banners
    composerImpl.startReusableNode()
    // On first composition the composer is inserting and creates a node from nodeFactory. On later
    // passes it reuses the existing node instead.
    if (composerImpl.inserting) {
      composerImpl.createNode(nodeFactory)
    } else {
      composerImpl.useNode()
    }
    ComposerUpdate.set(composer, measurePolicy, ComposeNodeCompanion.SET_MEASURE_POLICY)
    ComposerUpdate.set(composer, localMap, ComposeNodeCompanion.SET_COMPOSITION_LOCALS)
    val setCompositeKeyHash: ComposeNodeSetter = ComposeNodeCompanion.SET_COMPOSITE_KEY_HASH
    // The key hash is written on insertion, and after that only when the remembered value differs
    // from the current hash, so an unchanged hash causes no update.
    if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
      ComposeNodeHelper.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash,
          setCompositeKeyHash)
    }
    ComposerUpdate.set(composer, materializedModifier, ComposeNodeCompanion.SET_MODIFIER)
    val companion = Discount.Companion
    SubscriptionBanner(null, companion.empty, {}, composer, 432, 1)
    // The second banner copies the empty discount with isActive set to true and percent set to
    // 90.0, leaving its other fields as in empty. The two children therefore differ only in those
    // values.
    SubscriptionBanner(null,
        companion.empty.copy(isActive = true, percent = 90.0),
        {}, composer, 384, 1)
    // Closes the node opened by startReusableNode. Both SubscriptionBanner calls must stay between
    // the two calls to be children of the column.
    composerImpl.end(true)
  }
}
