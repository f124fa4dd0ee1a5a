package kz.zenleria.arbuzkz.catalog.presentation.filter.component

import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt

import kz.zenleria.arbuzkz.R

import unnamed.Alignments
import unnamed.AppStartupHelper
import unnamed.Arrangements
import unnamed.BoxMeasurePolicies
import unnamed.ClickableConfig
import unnamed.ColorKt
import unnamed.ColumnPolicies
import unnamed.ColumnPolicy
import unnamed.ComposeHelpers
import unnamed.ComposeNodeFactory
import unnamed.ComposeUiNodeCompanion
import unnamed.Composer
import unnamed.ComposerImpl
import unnamed.ComposerSetter
import unnamed.CompositionLocalMap
import unnamed.ImageComposables
import unnamed.MeasurePolicy
import unnamed.Modifier
import unnamed.ModifierCompanion
import unnamed.ModifierMaterializer
import unnamed.PainterResources
import unnamed.RateTextKeys
import unnamed.RecomposeFlags
import unnamed.RestartScope
import unnamed.SetterBlock
import unnamed.StringResources
import unnamed.TextAlignment
import unnamed.TextComposable
import unnamed.TypographySet

/**
 * Error state for the filter screen: a full-width column holding a placeholder image, a centered
 * title and a retry button.
 */
fun ErrorFilterView(onRetryClicked: () -> Unit, composer: Composer, changed: Int) {
   val composerImpl = composer as ComposerImpl
   composerImpl.startRestartGroup(-1775709308)
   val dirty: Int
   // When the caller left the bits for onRetryClicked unset, they are computed here: 4 if the
   // instance changed, 2 if it did not.
   if ((changed and 0xe) == 0) {
      dirty = (if (composerImpl.changedInstance(onRetryClicked)) 4 else 2) or changed
   } else {
      dirty = changed
   }
   // Skips the whole body only when the retry callback has not changed and the composer allows
   // skipping.
   if ((dirty and 0xb) == 2 && composerImpl.skipping) {
      composerImpl.skipToGroupEnd()
   } else {
      val modifierCompanion: ModifierCompanion = ModifierCompanion.INSTANCE
      val columnModifier: Modifier = SizeKt.d(modifierCompanion, 1.0F)
      val columnPolicy: ColumnPolicy =
         ColumnPolicies.columnMeasurePolicy(Arrangements.verticalArrangement, Alignments.columnHorizontalAlignment, composerImpl, 0)
      val columnKeyHash: Int = composerImpl.compoundKeyHash
      val columnLocalMap: CompositionLocalMap = composerImpl.currentCompositionLocalMap
      val columnMaterialized: Modifier = ModifierMaterializer.materialize(composerImpl, columnModifier)
      val factory: ComposeNodeFactory = ComposeUiNodeCompanion.Constructor
      composerImpl.startReusableNode()
      if (composerImpl.inserting) {
         composerImpl.createNode(factory)
      } else {
         composerImpl.useNode()
      }
      val setMeasurePolicy: SetterBlock = ComposeUiNodeCompanion.SetMeasurePolicy
      ComposerSetter.set(composerImpl, columnPolicy, setMeasurePolicy)
      val setLocalMap: SetterBlock = ComposeUiNodeCompanion.SetResolvedCompositionLocals
      ComposerSetter.set(composerImpl, columnLocalMap, setLocalMap)
      val setCompositeKeyHash: SetterBlock = ComposeUiNodeCompanion.SetCompositeKeyHash
      if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
         ComposeHelpers.updateCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setCompositeKeyHash)
      }
      val setModifier: SetterBlock = ComposeUiNodeCompanion.SetModifier
      ComposerSetter.set(composerImpl, columnMaterialized, setModifier)

      // The placeholder box is full width with 160 of top padding; the mask 13 marks start, end
      // and bottom as defaults, so only top is given.
      val placeholderModifier: Modifier = PaddingKt.n(SizeKt.d(modifierCompanion, 1.0F), 0.0F, 160.0F, 0.0F, 0.0F, 13)
      val placeholderPolicy: MeasurePolicy = BoxMeasurePolicies.boxMeasurePolicy(Alignments.placeholderAlignment, false)
      val placeholderKeyHash: Int = composerImpl.compoundKeyHash
      val placeholderLocalMap: CompositionLocalMap = composerImpl.currentCompositionLocalMap
      val placeholderMaterialized: Modifier = ModifierMaterializer.materialize(composerImpl, placeholderModifier)
      composerImpl.startReusableNode()
      if (composerImpl.inserting) {
         composerImpl.createNode(factory)
      } else {
         composerImpl.useNode()
      }
      ComposerSetter.set(composerImpl, placeholderPolicy, setMeasurePolicy)
      ComposerSetter.set(composerImpl, placeholderLocalMap, setLocalMap)
      if (composerImpl.inserting || composerImpl.rememberedValue() != placeholderKeyHash) {
         ComposeHelpers.updateCompositeKeyHash(placeholderKeyHash, composerImpl, placeholderKeyHash, setCompositeKeyHash)
      }
      ComposerSetter.set(composerImpl, placeholderMaterialized, setModifier)
      // The image is aligned inside the placeholder box, so this call belongs between that box's
      // node start and its end(true).
      val imageModifier: Modifier = BoxScopeInstance.INSTANCE.align(modifierCompanion, Alignments.imageAlignment)
      ImageComposables.image(
         PainterResources.painterResource(R.drawable.ic_placeholder_error_melon, composerImpl, 0),
         null,
         imageModifier,
         null,
         null,
         0.0F,
         null,
         composerImpl,
         56,
         120
      )
      // Closes the placeholder box; the title and button after it become siblings of the box in
      // the column.
      composerImpl.end(true)

      // The title sits 48 below the image; the mask 13 again keeps only top padding.
      val titleModifier: Modifier = PaddingKt.n(SizeKt.d(modifierCompanion, 1.0F), 0.0F, 48.0F, 0.0F, 0.0F, 13)
      // Palette colors are built here; only the title color and typography are used.
      val typography: TypographySet = ComposeHelpers.loadTypography(4294967295L, 4294769916L)
      ColorKt.Color(4294309365L)
      ColorKt.Color(4293322470L)
      ColorKt.Color(4290624957L)
      ColorKt.Color(4286743170L)
      ColorKt.Color(4287731353L)
      ColorKt.Color(4283387727L)
      val titleColor: Long = ColorKt.Color(4281545523L)
      ColorKt.Color(4294967295L)
      ColorKt.Color(4278190080L)
      ColorKt.Color(4294376695L)
      ColorKt.Color(4293851887L)
      ColorKt.Color(4292145878L)
      ColorKt.Color(4289324204L)
      ColorKt.Color(4285058158L)
      ColorKt.Color(4283681114L)
      ColorKt.Color(4282292035L)
      ColorKt.Color(4280902957L)
      ColorKt.Color(4279843867L)
      ColorKt.Color(4294966255L)
      ColorKt.Color(4294966255L)
      ColorKt.Color(4294964438L)
      ColorKt.Color(4294896046L)
      ColorKt.Color(4294494543L)
      ColorKt.Color(4294890338L)
      ColorKt.Color(4293963310L)
      ColorKt.Color(4286540081L)
      ColorKt.Color(4283252765L)
      ColorKt.Color(4287661567L)
      ColorKt.Color(4294339824L)
      ColorKt.Color(4291922164L)
      ColorKt.Color(4292467161L)
      ColorKt.Color(4293388287L)
      ColorKt.Color(4280163870L)
      ColorKt.Color(4294278464L)
      ColorKt.Color(4294788152L)
      ColorKt.Color(4294788152L)
      ColorKt.Color(4278601810L)
      ColorKt.Color(4279551579L)
      ColorKt.Color(4290891865L)
      ColorKt.Color(1295793219)
      ColorKt.Color(440846560)
      ColorKt.Color(441636984)
      ColorKt.Color(4278414265L)
      ColorKt.Color(4278240639L)
      TextComposable.text(
         StringResources.stringResource(RateTextKeys.ErrorDataTitle, arrayOf<Any>(), composerImpl),
         titleModifier,
         titleColor,
         0L,
         null,
         null,
         null,
         0L,
         null,
         TextAlignment(3),
         0L,
         0,
         false,
         0,
         0,
         null,
         typography.bodyStyle,
         composerImpl,
         48,
         0,
         65016
      )
      // The retry button is placed 24 below the title, and a press calls onRetryClicked.
      AppStartupHelper.primaryButton(
         PaddingKt.n(SizeKt.d(modifierCompanion, 1.0F), 0.0F, 24.0F, 0.0F, 0.0F, 13),
         null,
         null,
         ClickableConfig(false),
         null,
         null,
         StringResources.stringResource(RateTextKeys.ActionRetry, arrayOf<Any>(), composerImpl),
         null,
         false,
         null,
         0,
         onRetryClicked,
         composerImpl,
         6,
         (dirty shl 3) and 0x70,
         1974
      )
      // Closes the column node opened before the placeholder.
      composerImpl.end(true)
   }

   // A non-null scope means this call read state, so it registers a block that reruns
   // ErrorFilterView with the same callback.
   val scope: RestartScope? = composerImpl.endRestartGroup()
   if (scope != null) {
      scope.block = { restartComposer: Composer, _: Int ->
         ErrorFilterView(onRetryClicked, restartComposer, RecomposeFlags.updateChangedFlags(changed or 1))
      }
   }
}
