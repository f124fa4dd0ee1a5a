/*
 * Renders a string as one label-styled text element whose colour comes from the stored colour set
 * and the selected and enabled flags.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer

class AnimatedTextContent(
	val modifier: ColorSet,
	val selected: Boolean,
	val enabled: Boolean,
) : ContentLambda<AnimatedScope, String, Composer?, Int, Unit> {

	/**
	 * Builds a padded modifier, the label typography and a scaled font size, then hands them all
	 * to a single text call.
	 */
	override fun invoke(scope: AnimatedScope, content: String, composer: Composer?, changed: Int) {
		val horizontalPadding = 4f
		// Padding of 4 at start and end only.
		val paddedModifier = androidx.compose.foundation.layout.a.n(
			Modifier.Companion,
			horizontalPadding,
			0.0f,
			horizontalPadding, 1, 2
		)
		val typography = ComposeUtils.typography()
		// 14 sp, scaled through the composer.
		val fontSize = TextStyleFactory.scaledSize(TextUnitFactory.sp(14), composer)
		// Infix calls bind left to right, so the flags are ((changed shr 3) and 14) or 48; changed
		// = 22 gives 2, then 50.
		TextComposables.text(
			content,
			paddedModifier,
			AppStartupHelper.textColor(this.modifier, this.selected, this.enabled),
			fontSize,
			null, null, null, 0L, null,
			TextAlignValue(3),
			0L, 2, false, 1, 0, null,
			typography.label,
			composer,
			changed shr 3 and 14 or 48,
			3120,
			54768
		)
	}
}
