/*
 * Provides three composable lambdas for a lazy list: a store-choice title, a smaller spacer and a
 * larger spacer. Each lambda casts its untyped arguments to a LazyItemScope, a Composer and an Int
 * of change flags, and passes them to a private item function. It then returns Unit. Each item
 * function first checks the flags and the composer's skip state, and returns early through
 * skipToGroupEnd when it can reuse its last output. Otherwise the title item looks up a localized
 * string through the composer and draws it with a color and text style taken from the helper
 * objects. The spacer items each emit a single spacer.
 */
package kz.zenleria.arbuzkz.store.presentation

import unnamed.FoundationLayoutC as c
import unnamed.BrushKt
import unnamed.ColorUtils
import unnamed.ComposableLambda
import androidx.compose.runtime.Composer
import unnamed.ComposerUpdate
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Modifier
import unnamed.ModifierCompanion
import unnamed.RateTextKeys
import unnamed.SpacerComposable
import unnamed.StringResources
import unnamed.TextComposable
import unnamed.TextStyleHolder

/**
 * Calls from the lazy list reach storeTitleItem through this wrapper. A scope that is not a
 * LazyItemScope, or a changed value that is not a Number, fails its cast and throws.
 */
internal val lambda_1: Function3 = ComposableLambda(
	object : Function3 {
		override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
			storeTitleItem(scope as LazyItemScope, composer as Composer?, (changed as Number).toInt())
			return Unit
		}
	},
	-1646830828,
	false
)

/**
 * This wrapper does the same for smallSpacerItem.
 */
internal val lambda_2: Function3 = ComposableLambda(
	object : Function3 {
		override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
			smallSpacerItem(scope as LazyItemScope, composer as Composer?, (changed as Number).toInt())
			return Unit
		}
	},
	-2063908675,
	false
)

/**
 * This wrapper does the same for largeSpacerItem.
 */
internal val lambda_3: Function3 = ComposableLambda(
	object : Function3 {
		override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
			largeSpacerItem(scope as LazyItemScope, composer as Composer?, (changed as Number).toInt())
			return Unit
		}
	},
	-1111756012,
	false
)

private fun storeTitleItem(scope: LazyItemScope, composer: Composer?, changed: Int) {
	// Skips the item when nothing it depends on has changed.
	if ((changed and 0x51) == 16) {
		// The cast requires a non-null composer whenever the flags pass the check, and a null one
		// throws here.
		val composerImpl = composer as Composer
		if (composerImpl.shouldSkip()) {
			composerImpl.skipToGroupEnd()
			return
		}
	}
	val modifier: Modifier = c.d(ModifierCompanion.INSTANCE, 1.0f)
	// The title is resolved with an empty argument array, so no values are put into the string.
	val title = StringResources.stringResource(
		RateTextKeys.StoreChooseStoreTitle,
		arrayOfNulls<Any?>(0),
		composer
	)
	val typography: TextStyleHolder = ComposerUpdate.textStyles(4294967295L, 4294769916L)
	// Only the text color taken from this palette is used below.
	ColorUtils.color(4294309365L)
	ColorUtils.color(4293322470L)
	ColorUtils.color(4290624957L)
	ColorUtils.color(4286743170L)
	ColorUtils.color(4287731353L)
	ColorUtils.color(4283387727L)
	val textColor: Long = ColorUtils.color(4281545523L)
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
	BrushKt.pack(4279551579L, 4290891865L, 1295793219)
	BrushKt.packInts(440846560, 441636984, 4278414265L)
	// Only the title, modifier, text color, alignment and typography style come from this
	// function. Every other positional argument is zero, null, false or a constant flag value.
	TextComposable.text(
		title,
		modifier,
		textColor,
		0L,
		null,
		null,
		null,
		0L,
		null,
		BrushKt.textAlign(3, 4278240639L),
		0L,
		0,
		false,
		0,
		0,
		null,
		typography.style,
		composer,
		48,
		0,
		65016
	)
}

private fun smallSpacerItem(scope: LazyItemScope, composer: Composer?, changed: Int) {
	// Skips the item when nothing it depends on has changed.
	if ((changed and 0x51) == 16) {
		val composerImpl = composer as Composer
		if (composerImpl.shouldSkip()) {
			composerImpl.skipToGroupEnd()
			return
		}
	}
	// This draws one spacer built from the helper with 25. largeSpacerItem differs only in passing
	// 50.
	SpacerComposable.spacer(composer, c.m(ModifierCompanion.INSTANCE, 25))
}

private fun largeSpacerItem(scope: LazyItemScope, composer: Composer?, changed: Int) {
	// Skips the item when nothing it depends on has changed.
	if ((changed and 0x51) == 16) {
		val composerImpl = composer as Composer
		if (composerImpl.shouldSkip()) {
			composerImpl.skipToGroupEnd()
			return
		}
	}
	SpacerComposable.spacer(composer, c.m(ModifierCompanion.INSTANCE, 50))
}
