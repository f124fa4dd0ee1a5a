/*
 * Builds a host box that fills its space with one background color and shows FilterScreen with
 * createTestFilters() and a handler that drops every action. The invoke method first checks
 * whether it may skip. If not, it builds the modifier and measure policy, opens a reusable node,
 * writes the node's properties through setters, emits FilterScreen inside the node and closes the
 * node. Opening and closing the node must happen in that order within the same call.
 */
package kz.zenleria.arbuzkz.catalog.presentation.filter.component

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.SizeKt

import unnamed.Alignments
import unnamed.Applier
import unnamed.BoxMeasurePolicies
import unnamed.ColorKt
import unnamed.ColorTriples
import unnamed.ComposeHelpers
import unnamed.ComposeNodeFactory
import unnamed.ComposeUiNodeCompanion
import androidx.compose.runtime.Composer
import unnamed.ComposerSetter
import androidx.compose.runtime.CompositionLocalMap
import unnamed.FilterAction
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.Modifier
import unnamed.ModifierMaterializer
import unnamed.SetterBlock
import unnamed.Shapes

/**
 * As an object it has a single instance, which ComposableSingletonsFilterScreen.lambda_3 wraps.
 */
internal object ComposableSingletonsFilterScreen3 : (Composer, Int) -> Unit {

   override fun invoke(composer: Composer, changed: Int) {
      // The body is skipped only when the masked change bits equal 2 and the composer reports
      // skipping; it then jumps to the end of the current group. Any other bit pattern runs the
      // full body.
      if ((changed and 0xb) == 2) {
         val skippingComposer = composer as Composer
         if (skippingComposer.skipping) {
            skippingComposer.skipToGroupEnd()
            return
         }
      }
      val fillModifier: FillElement = SizeKt.c
      // Palette colors are built for the preview; only the background color is used.
      ColorKt.Color(4294967295L)
      ColorKt.Color(4294769916L)
      ColorKt.Color(4294309365L)
      ColorKt.Color(4293322470L)
      ColorKt.Color(4290624957L)
      val backgroundColor: Long = ColorKt.Color(4286743170L)
      ColorKt.Color(4287731353L)
      ColorKt.Color(4283387727L)
      ColorKt.Color(4281545523L)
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
      ColorTriples.fromLongLongInt(4279551579L, 4290891865L, 1295793219)
      ColorTriples.fromIntIntLong(440846560, 441636984, 4278414265L)
      ColorKt.Color(4278240639L)
      // The fill modifier is wrapped with the background color in a rectangle shape, so the whole
      // filled area is painted.
      val modifier: Modifier = BackgroundKt.background(fillModifier, backgroundColor, Shapes.rectangleShape)
      val measurePolicy: MeasurePolicy = BoxMeasurePolicies.boxMeasurePolicy(Alignments.screenAlignment, false)
      val composerImpl = composer as Composer
      val compositeKeyHash: Int = composerImpl.compoundKeyHash
      val localMap: CompositionLocalMap = composerImpl.currentCompositionLocalMap
      val materialized: Modifier = ModifierMaterializer.materialize(composer, modifier)
      val factory: ComposeNodeFactory = ComposeUiNodeCompanion.Constructor
      val applier: Applier = composerImpl.applier
      // On first insertion a new node comes from the factory. On recomposition the existing node
      // is reused, and the setters below rewrite its properties.
      composerImpl.startReusableNode()
      if (composerImpl.inserting) {
         composerImpl.createNode(factory)
      } else {
         composerImpl.useNode()
      }
      ComposerSetter.set(composer, measurePolicy, ComposeUiNodeCompanion.SetMeasurePolicy)
      ComposerSetter.set(composer, localMap, ComposeUiNodeCompanion.SetResolvedCompositionLocals)
      val setCompositeKeyHash: SetterBlock = ComposeUiNodeCompanion.SetCompositeKeyHash
      // The key hash is written only on insertion or when it differs from the remembered value, so
      // an unchanged node gets no extra write.
      if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
         ComposeHelpers.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
      }
      ComposerSetter.set(composer, materialized, ComposeUiNodeCompanion.SetModifier)
      // The action handler ignores every FilterAction, so actions raised by FilterScreen go
      // nowhere.
      FilterScreen(false, createTestFilters(), false, 57, { _: FilterAction -> }, composer, 28102)
      // Closes the node opened by startReusableNode; without it the composer's group structure
      // would be left unbalanced.
      composerImpl.end(true)
   }
}
