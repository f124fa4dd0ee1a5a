@file:JvmName("HeaderKt")

package kz.zenleria.arbuzkz.reviews.presentation.common.compose

import androidx.compose.foundation.layout.b
import androidx.compose.foundation.layout.c

import unnamed.AlignmentCompanion
import unnamed.BoxMeasurePolicies
import unnamed.ChangedFlags
import unnamed.ColorPalette
import unnamed.ColorUtils
import unnamed.ComposeNodeCompanion
import unnamed.ComposeNodeHelper
import unnamed.ComposeUtils
import unnamed.ComposerEmpty
import unnamed.ComposerUpdate
import unnamed.HeaderRestartLambda
import unnamed.IconButtonComposable
import unnamed.IndexedAction
import unnamed.ModifierCompanion
import unnamed.TextComposable
import unnamed.UiComposer
import unnamed.UiComposerImpl
import unnamed.UiModifier

/**
 * Draws a full-width box with a back button on one side and the title text.
 */
fun Header(
  title: String,
  modifier: UiModifier?,
  onBackPressed: () -> Unit,
  composer: UiComposer,
  changed: Int,
  defaults: Int,
) {
  val composerImpl = composer as UiComposerImpl
  composerImpl.startRestartGroup(798715076)
  var dirty: Int
  // Changed flags use 3 bits per parameter: title in bits 1-3, modifier in bits 4-6, onBackPressed
  // in bits 7-9.
  if ((defaults and 1) != 0) {
    dirty = changed or 6
  } else if ((changed and 0xe) == 0) {
    dirty = (if (composerImpl.changed(title)) 4 else 2) or changed
  } else {
    dirty = changed
  }
  val modifierDefault = defaults and 2
  var currentModifier: UiModifier?
  if (modifierDefault != 0) {
    dirty = dirty or 0x30
    currentModifier = modifier
  } else if ((changed and 0x70) == 0) {
    currentModifier = modifier
    dirty = dirty or (if (composerImpl.changed(modifier)) 32 else 16)
  } else {
    currentModifier = modifier
  }
  if ((defaults and 4) != 0) {
    dirty = dirty or 0x180
  } else if ((changed and 0x380) == 0) {
    dirty = dirty or (if (composerImpl.changedInstance(onBackPressed)) 256 else 128)
  }
  // 0x2db masks the three parameter slots; 146 means all are unchanged, so the body is skipped
  // when allowed.
  if ((dirty and 0x2db) == 146 && composerImpl.isSkipping()) {
    composerImpl.skipToGroupEnd()
  } else {
    val modifierCompanion = ModifierCompanion.INSTANCE
    if (modifierDefault != 0) {
      currentModifier = modifierCompanion
    }
    // Box node that holds the back button and the title.
    val boxModifier = c.d(currentModifier, 1.0f)
    val measurePolicy = BoxMeasurePolicies.boxMeasurePolicy(AlignmentCompanion.contentAlignment, false)
    val keyHash = composerImpl.compoundKeyHash
    val localMap = composerImpl.currentLocalMap()
    val materializedModifier = ComposeUtils.materializeModifier(composerImpl, boxModifier)
    val nodeFactory = ComposeNodeCompanion.nodeFactory
    composerImpl.startReusableNode()
    if (composerImpl.inserting) {
      composerImpl.createNode(nodeFactory)
    } else {
      composerImpl.useNode()
    }
    ComposerUpdate.set(composerImpl, measurePolicy, ComposeNodeCompanion.setMeasurePolicy)
    ComposerUpdate.set(composerImpl, localMap, ComposeNodeCompanion.setLocalMap)
    val keyHashSetter = ComposeNodeCompanion.setCompositeKeyHash
    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
      ComposeNodeHelper.applyCompositeKeyHash(keyHash, composerImpl, keyHash, keyHashSetter)
    }
    ComposerUpdate.set(composerImpl, materializedModifier, ComposeNodeCompanion.setModifier)
    val backButtonModifier = b.a.a(modifierCompanion, AlignmentCompanion.backButtonAlignment)
    composerImpl.startReplaceGroup(1842549504)
    // True only when onBackPressed was detected as a different instance in this pass.
    val onBackPressedChanged = (dirty and 0x380) == 256
    var remembered = composerImpl.rememberedValue()
    // Rebuilds the click wrapper only on a new callback or first composition, so the button keeps
    // a stable lambda otherwise.
    if (onBackPressedChanged || remembered === ComposerEmpty.MARKER) {
      remembered = IndexedAction(2, onBackPressed)
      composerImpl.updateRememberedValue(remembered)
    }
    @Suppress("UNCHECKED_CAST")
    val onClick = remembered as Function0<Unit>
    composerImpl.end(false)
    IconButtonComposable.iconButton(
      onClick,
      backButtonModifier,
      false,
      null,
      `ComposableSingletons$HeaderKt`.getLambda_1(),
      composerImpl,
      24576,
      12,
    )
    // The two arguments are the first two palette colors; only the resulting text style is used.
    val typography = ComposeNodeHelper.createTypography(4294967295L, 4294769916L)
    // The palette is evaluated inline; only the title color is used.
    ColorUtils.color(4294309365L)
    ColorUtils.color(4293322470L)
    ColorUtils.color(4290624957L)
    ColorUtils.color(4286743170L)
    ColorUtils.color(4287731353L)
    // Only this value is the title color; the other calls build the rest of the palette and are
    // discarded.
    val titleColor = ColorUtils.color(4283387727L)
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
    ColorUtils.color(4292467161L)
    ColorUtils.color(4293388287L)
    ColorUtils.color(4280163870L)
    ColorUtils.color(4294278464L)
    ColorUtils.color(4294788152L)
    ColorUtils.color(4294788152L)
    ColorUtils.color(4278601810L)
    ColorPalette.paletteColor(4279551579L, 4290891865L, 1295793219)
    ColorPalette.paletteColorPacked(440846560, 441636984, 4278414265L)
    ColorUtils.color(4278240639L)
    // Passes only the title slot (dirty and 0xe) on to the text.
    TextComposable.text(
      title, null, titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
      typography.textStyle, composerImpl, dirty and 0xe, 0, 65530,
    )
    composerImpl.end(true)
  }
  // A non-null scope means this group can be recomposed alone; the restart lambda replays the same
  // arguments.
  val scope = composerImpl.endRestartGroup()
  if (scope != null) {
    scope.updateScope = HeaderRestartLambda(title, currentModifier, onBackPressed, changed, defaults)
  }
}

/**
 * Called by the remembered click wrapper to forward the tap to the caller's callback.
 */
fun invokeBackPressed(onBackPressed: Function0<Unit>): Unit {
  onBackPressed()
  return Unit
}

fun restartHeader(
  title: String,
  modifier: UiModifier?,
  onBackPressed: Function0<Unit>,
  changed: Int,
  defaults: Int,
  composer: UiComposer,
  restartFlags: Int,
): Unit {
  // Forces bit 0 so the restarted call is treated as recomposition from its own scope.
  Header(title, modifier, onBackPressed, composer, ChangedFlags.update(changed or 1), defaults)
  return Unit
}
