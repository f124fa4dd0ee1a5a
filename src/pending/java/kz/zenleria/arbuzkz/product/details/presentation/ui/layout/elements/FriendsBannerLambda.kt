/*
 * Builds a column layout node by hand and fills it with four friends banners, two
 * FriendsSubscribedBanner and two FriendsNotSubscribedBanner. invoke checks whether it may skip,
 * works out the colors, builds a modifier from background and a rectangle shape, and gets a column
 * measure policy with 30f spacing and centered horizontal alignment. It then starts a reusable
 * node, creates or reuses it, sets policy, composition locals, key hash and modifier, emits the
 * children and closes the node. The setter calls need the node to be started first, and end(true)
 * must balance startReusableNode.
 */
package kz.zenleria.arbuzkz.product.details.presentation.ui.layout.elements

import unnamed.FoundationLayoutC as c
import unnamed.Alignments
import unnamed.Applier
import unnamed.Arrangements
import unnamed.ColorUtils
import unnamed.ColumnPolicies
import unnamed.ComposeNodeCompanion
import unnamed.ComposeNodeFactory
import unnamed.ComposeNodeHelper
import unnamed.ComposeNodeSetter
import androidx.compose.runtime.Composer
import unnamed.ComposerUpdate
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.Modifier
import unnamed.ModifierCompanion
import unnamed.ModifierMaterializer
import unnamed.PaletteColors
import unnamed.ShapeConstants

/**
 * Stateless singleton; FriendsBannerSingletons wraps it, so the only state it touches is the
 * composer's.
 */
internal object FriendsBannerLambda : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    // Skipped only when the masked change bits equal 0b0010 and the composer is skipping; any
    // other value, e.g. changed = 0, rebuilds the whole column.
    if (changed and 0b1011 != 0b0010 || !(composer as Composer).getSkipping()) {
      val modifierCompanion = ModifierCompanion.INSTANCE
      // Palette colors are evaluated in full; only the background one is used
      ColorUtils.color(4294967295L)
      ColorUtils.color(4294769916L)
      ColorUtils.color(4294309365L)
      ColorUtils.color(4293322470L)
      ColorUtils.color(4290624957L)
      val background = ColorUtils.color(4286743170L)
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
      ColorUtils.color(4292467161L)
      ColorUtils.color(4293388287L)
      ColorUtils.color(4280163870L)
      ColorUtils.color(4294278464L)
      ColorUtils.color(4294788152L)
      ColorUtils.color(4294788152L)
      ColorUtils.color(4278601810L)
      PaletteColors.fromLongs(4279551579L, 4290891865L, 1295793219)
      PaletteColors.fromInts(440846560, 441636984, 4278414265L)
      ColorUtils.color(4278240639L)
      // The modifier chain starts from ModifierCompanion with background and
      // ShapeConstants.RECTANGLE, appends c.c, and passes the result to a.l with 0.0f, 16f and 1.
      val modifier: Modifier = androidx.compose.foundation.layout.a.l(
        androidx.compose.foundation.a.b(modifierCompanion, background, ShapeConstants.RECTANGLE).then(c.c),
        0.0f,
        16f,
        1
      )
      val measurePolicy: MeasurePolicy =
        ColumnPolicies.columnMeasurePolicy(Arrangements.spacedBy(30f), Alignments.CENTER_HORIZONTALLY, composer, 6)
      val composerImpl = composer as Composer
      // Key hash, locals and applier are read before the node starts, so they describe the
      // enclosing composition and not the new node.
      val compositeKeyHash = composerImpl.compositeKeyHash
      val localMap: CompositionLocalMap = composerImpl.currentCompositionLocalMap()
      val materialized: Modifier = ModifierMaterializer.materialize(composer, modifier)
      val factory: ComposeNodeFactory = ComposeNodeCompanion.CONSTRUCTOR
      val applier: Applier = composerImpl.applier
      // Emits the column layout node
      composerImpl.startReusableNode()
      // On first composition the composer is inserting and createNode builds a node from factory;
      // on recomposition useNode reuses the node already in the slot table.
      if (composerImpl.inserting) {
        composerImpl.createNode(factory)
      } else {
        composerImpl.useNode()
      }
      // These setters act on the node just started, so they must come after createNode or useNode
      // and before the children are emitted.
      ComposerUpdate.set(composer, measurePolicy, ComposeNodeCompanion.SET_MEASURE_POLICY)
      ComposerUpdate.set(composer, localMap, ComposeNodeCompanion.SET_RESOLVED_COMPOSITION_LOCALS)
      val keyHashSetter: ComposeNodeSetter = ComposeNodeCompanion.SET_COMPOSITE_KEY_HASH
      // The key hash is written only on insert or when the remembered value differs, so an
      // unchanged hash makes no redundant write on recomposition.
      if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
        ComposeNodeHelper.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, keyHashSetter)
      }
      ComposerUpdate.set(composer, materialized, ComposeNodeCompanion.SET_MODIFIER)
      // Both subscribed banners get identical arguments, so they render the same content one after
      // the other.
      FriendsSubscribedBanner(true, 165.0, 5, 10, 330.0, composer, 28086)
      FriendsSubscribedBanner(true, 165.0, 5, 10, 330.0, composer, 28086)
      // The two not-subscribed banners differ only in their first boolean, true here and false
      // next, and both get an empty click lambda.
      FriendsNotSubscribedBanner(true, 1, 330.0, 10, 10, 165.0, 400.0, 330.0, {}, composer, 115043766)
      FriendsNotSubscribedBanner(false, 1, 330.0, 10, 10, 165.0, 400.0, 330.0, {}, composer, 115043766)
      // Closes the node opened by startReusableNode; dropping it would leave the composer's groups
      // unbalanced.
      composerImpl.end(true)
    } else {
      (composer as Composer).skipToGroupEnd()
    }
  }
}
