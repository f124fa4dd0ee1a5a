/*
 * Two-argument lambda, taking a Composer and changed flags, that shows a
 * CircularProgress.indicator driven by onClick and enabled. The indicator sits either inside a
 * positioned box built from the packed size value or directly on the given modifier. In the
 * positioned path, modifier goes through layout.c.k with the x and y parts of size, and the result
 * becomes the materialized modifier of a new node whose measure policy uses an alignment picked by
 * enabled. In both paths a ClickHandlerLambda is stored through c0 and reused from I() until
 * composer.i(onClick) returns true.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer

class ClickableSurfaceLambda(
        val size: Long,
        val enabled: Boolean,
        val modifier: Modifier,
        val onClick: ClickSource,
) : Lambda(2), Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        // The body runs unless the low two bits of changed equal 2 and z() returns true; for
        // changed = 6, 6 and 3 is 2, so the body runs only when z() is false.
        if ((changed and 3) != 2 || !(composer as Composer).z()) {
            val flags = size
            val onClickLambda = onClick
            val enabledFlag = enabled
            // An unspecified packed offset skips the positioned box.
            if (flags != 9205357640488583168L) {
                composer as Composer
                // Each branch passes its own integer key to S and ends with r(false).
                composer.S(-837727128)
                // enabled picks one of the two AlignmentPresets values for the box's measure
                // policy.
                val modelAlignment: AlignmentValue =
                        if (enabledFlag) AlignmentPresets.enabledAlignment else AlignmentPresets.disabledAlignment
                // The x and y parts go to layout.c.k as its second and third arguments, followed
                // by 0f, 0f and 12.
                val modelAlignmentFactor = PackedOffset.x(flags)
                val modelRecognizeOrientation = PackedOffset.y(flags)

                val modelMaxViewport =
                        androidx.compose.foundation.layout.c.k(
                                modifier,
                                modelAlignmentFactor,
                                modelRecognizeOrientation,
                                0f,
                                0f,
                                12
                        )

                val modelAlignment2 =
                        BoxPolicies.rememberBoxMeasurePolicy(modelAlignment, Alignment.p, composer, 0)
                // P and n() are read before the node is created so the setters below can use them.
                val modelAlignment3 = composer.P
                val modelRepeatReversed = composer.n()
                val face4p2160 = ComposeNodeHelper.materializeModifier(composer, modelMaxViewport)
                val texture =
                        ComposeUiNode.b
                composer.W()
                // O decides between m(texture), which gets ComposeUiNode.b, and f0().
                if (composer.O) {
                    composer.m(texture)
                } else {
                    composer.f0()
                }
                // The measure policy, the n() value and the materialized modifier are set against
                // three ComposeUiNode fields, while the P value goes through applyKeyHash only
                // when O is true or I() differs from it.
                ComposerSetter.set(composer, modelAlignment2, ComposeUiNode.g)
                ComposerSetter.set(composer, modelRepeatReversed, ComposeUiNode.f)
                val text =
                        ComposeUiNode.i
                if (composer.O || composer.I() != modelAlignment3) {
                    ComposerUpdate.applyKeyHash(modelAlignment3, composer, modelAlignment3, text)
                }
                ComposerSetter.set(composer, face4p2160, ComposeUiNode.d)
                // Inside the box the indicator gets ModifierCompanion.empty with 6, while the
                // other branch passes modifier with 0.
                val composeFoundation =
                        ModifierCompanion.empty
                val behaviorAnyModel2 = composer.i(onClickLambda)
                var previousConstraintsState = composer.I()
                if (behaviorAnyModel2 || previousConstraintsState === ComposerEmpty.marker) {
                    // The second ClickHandlerLambda argument is 0 here and 1 in the other branch.
                    previousConstraintsState = ClickHandlerLambda(onClickLambda, 0)
                    composer.c0(previousConstraintsState)
                }
                CircularProgress.indicator(
                        composeFoundation,
                        previousConstraintsState as Function0<Unit>,
                        enabledFlag,
                        composer,
                        6
                )
                composer.r(true)
                composer.r(false)
            } else {
                composer as Composer
                composer.S(-836867312)
                val behaviorAnyModel =
                        composer.i(onClickLambda)
                var previousConstraintsBuffer = composer.I()
                if (behaviorAnyModel || previousConstraintsBuffer === ComposerEmpty.marker) {
                    previousConstraintsBuffer = ClickHandlerLambda(onClickLambda, 1)
                    composer.c0(previousConstraintsBuffer)
                }
                CircularProgress.indicator(
                        modifier,
                        previousConstraintsBuffer as Function0<Unit>,
                        enabledFlag,
                        composer,
                        0
                )
                composer.r(false)
            }
        } else {
            (composer as Composer).M()
        }
    }

}
