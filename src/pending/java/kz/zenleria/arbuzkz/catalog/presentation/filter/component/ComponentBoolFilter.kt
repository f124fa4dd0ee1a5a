package kz.zenleria.arbuzkz.catalog.presentation.filter.component

import androidx.compose.foundation.layout.a

import kz.zenleria.arbuzkz.catalog.domain.entity.Filter

import unnamed.Alignments
import unnamed.Arrangements
import unnamed.ChangedFlagsUtil
import unnamed.ComposeOutlines
import unnamed.ComposeUiSetters
import unnamed.Composer
import unnamed.ComposerCompanion
import unnamed.ComposerImpl
import unnamed.GradientStops
import unnamed.Indications
import unnamed.Modifier
import unnamed.ModifierCompanion
import unnamed.ModifierMaterializer
import unnamed.NodeUpdater
import unnamed.RoundedShape
import unnamed.RowMeasurePolicies
import unnamed.TextColors
import unnamed.TextField
import unnamed.Types

/**
 * Clickable row with the filter name and a toggle showing whether the filter is selected.
 */
fun BoolFilterComponent(
    modifier: Modifier?,
    filter: Filter.BoolFilter,
    onCheckedChange: () -> Unit,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(-232477301)
    val modifierCompanion = ModifierCompanion
    // Bit 1 of defaults means no modifier was passed, so the plain companion Modifier is used.
    val resolvedModifier: Modifier? = if ((defaults and 1) != 0) {
        modifierCompanion
    } else {
        modifier
    }
    val rowModifier = androidx.compose.foundation.a.c(
        a.n(androidx.compose.foundation.layout.c.d(resolvedModifier, 1.0f), 0.0f, 4f, 0.0f, 16f, 5),
        RoundedShape.rememberInteractionSource(composerImpl),
        Indications.ripple(0.0f, 7, 0L),
        false,
        null,
        onCheckedChange,
        28,
    )
    val verticalAlignment = Alignments.centerVertically
    val measurePolicy = RowMeasurePolicies.rowMeasurePolicy(Arrangements.rowArrangement, verticalAlignment, composerImpl, 54)
    val compoundKeyHash = composerImpl.compoundKeyHash
    val localMap = composerImpl.currentCompositionLocalMap()
    val materializedModifier = ModifierMaterializer.materialize(composerImpl, rowModifier)
    val nodeFactory = ComposeUiSetters.nodeFactory
    composerImpl.startReusableNode()
    // A new layout node is created only while inserting. Otherwise the existing node at this slot
    // is reused and only its setters run.
    if (composerImpl.inserting) {
        composerImpl.createNode(nodeFactory)
    } else {
        composerImpl.useNode()
    }
    NodeUpdater.set(composerImpl, measurePolicy, ComposeUiSetters.setMeasurePolicy)
    NodeUpdater.set(composerImpl, localMap, ComposeUiSetters.setCompositionLocals)
    val setCompositeKeyHash = ComposeUiSetters.setCompositeKeyHash
    // The key hash is written to the node when it is first inserted or when the remembered hash
    // differs, which avoids redundant updates on reused nodes.
    if (composerImpl.inserting || composerImpl.rememberedValue() != compoundKeyHash) {
        ComposeOutlines.updateCompoundKeyHash(compoundKeyHash, composerImpl, compoundKeyHash, setCompositeKeyHash)
    }
    NodeUpdater.set(composerImpl, materializedModifier, ComposeUiSetters.setModifier)
    val name = filter.name
    val textStyles = ComposeOutlines.typographyWithColors(4294967295L, 4294769916L)
    // Palette colors are evaluated; only the name color is used
    TextColors.color(4294309365L)
    TextColors.color(4293322470L)
    TextColors.color(4290624957L)
    TextColors.color(4286743170L)
    TextColors.color(4287731353L)
    TextColors.color(4283387727L)
    val nameColor = TextColors.color(4281545523L)
    TextColors.color(4294967295L)
    TextColors.color(4278190080L)
    TextColors.color(4294376695L)
    TextColors.color(4293851887L)
    TextColors.color(4292145878L)
    TextColors.color(4289324204L)
    TextColors.color(4285058158L)
    TextColors.color(4283681114L)
    TextColors.color(4282292035L)
    TextColors.color(4280902957L)
    TextColors.color(4279843867L)
    TextColors.color(4294966255L)
    TextColors.color(4294966255L)
    TextColors.color(4294964438L)
    TextColors.color(4294896046L)
    TextColors.color(4294494543L)
    TextColors.color(4294890338L)
    TextColors.color(4293963310L)
    TextColors.color(4286540081L)
    TextColors.color(4283252765L)
    TextColors.color(4287661567L)
    TextColors.color(4294339824L)
    TextColors.color(4291922164L)
    TextColors.color(4292467161L)
    TextColors.color(4293388287L)
    TextColors.color(4280163870L)
    TextColors.color(4294278464L)
    TextColors.color(4294788152L)
    TextColors.color(4294788152L)
    TextColors.color(4278601810L)
    GradientStops.colorTriple(4279551579L, 4290891865L, 1295793219)
    GradientStops.colorTripleFromInts(440846560, 441636984, 4278414265L)
    TextColors.color(4278240639L)
    TextField.text(
        name, null, nameColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
        textStyles.labelTextStyle, composerImpl, 0, 0, 65530,
    )
    val selected = filter.selected
    // The toggle gets a fixed size of 48 on the row's main axis, independent of the name text
    // length.
    val toggleModifier = androidx.compose.foundation.layout.c.e(modifierCompanion, 48f)
    composerImpl.startReplaceGroup(-1918428690)
    // Recreate the remembered callback only when onCheckedChange changed
    val invalid = ((changed and 0x380) xor 0x180) > 256 && composerImpl.changedInstance(onCheckedChange) ||
        (changed and 0x180) == 256
    var checkedChange: Any? = composerImpl.rememberedValue()
    // The empty sentinel means nothing is remembered yet, as on first composition, so a wrapper
    // must be created even if the callback did not change.
    if (invalid || checkedChange == ComposerCompanion.empty) {
        // The toggle's Boolean is ignored, so toggling and clicking the row both call
        // onCheckedChange with no argument and the filter's selected state decides the new value.
        checkedChange = { _: Boolean -> onCheckedChange() }
        composerImpl.updateRememberedValue(checkedChange)
    }
    @Suppress("UNCHECKED_CAST")
    val onToggle = checkedChange as (Boolean) -> Unit
    composerImpl.end(false)
    Types.toggle(6, 44, composerImpl, null, toggleModifier, null, onToggle, selected, false)
    // Closing with true ends the reusable node group opened for the row.
    composerImpl.end(true)
    // A null scope means nothing in this body can invalidate it, so no restart block is
    // registered.
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = { nestedComposer: Composer, _: Int ->
            BoolFilterComponent(
                resolvedModifier,
                filter,
                onCheckedChange,
                nestedComposer,
                ChangedFlagsUtil.updateChangedFlags(changed or 1),
                defaults,
            )
        }
    }
}
