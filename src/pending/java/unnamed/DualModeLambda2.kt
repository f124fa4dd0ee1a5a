/*
 * Acts as a two-argument lambda with two unrelated jobs chosen by mode. In mode 0 it is composable
 * content that fades one item in or out of a transition. It animates an alpha between 0 and 1 from
 * whether the transition's current and target states equal value, applies that alpha through a
 * graphics layer, and emits a layout node that runs slotContent. In any other mode it parses a zip
 * extended timestamp extra from the ZipReader in state and stores the times it finds, in
 * milliseconds, into the three ObjectRef fields.
 */
package unnamed

import androidx.compose.ui.graphics.graphicsLayer
import java.io.IOException
import kotlin.jvm.internal.Ref
import androidx.fragment.app.FragmentTransaction
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer

/**
 * mode picks the behaviour. In mode 0, state is a FragmentTransaction and slotContent is the item content.
 * Otherwise state is a ZipReader and the other three fields are Long refs.
 */
class DualModeLambda2(
    val state: Any?,
    val content: Any?,
    val value: Any?,
    val slotContent: Any?,
    val mode: Int // 0 = cross-fading item content, otherwise zip extended timestamp reader
) : Lambda(2), Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (mode) {
            0 -> {
                val composer = p1 as Composer
                // When the low two bits of the changed flags equal 2 and the composer is skipping,
                // nothing has changed, so the whole group is skipped.
                if (((p2 as Number).toInt() and 3) == 2 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val transitionSpec = TransitionSpecLambda(content as AnimationSpec<Float>, 2)
                    val converter = VectorConverters.floatConverter
                    val transition = state as FragmentTransaction<Any?>
                    val currentState = transition.currentState
                    val composerImpl = composer as Composer
                    composerImpl.startReplaceGroup(-438678252)
                    // Each alpha is 1 when that state equals value; for example, current equal to
                    // value and target different animates from 1 to 0, fading the item out.
                    val initialAlpha = if (currentState == value) 1.0f else 0.0f
                    composerImpl.end(false)
                    val targetState = transition.targetState
                    composerImpl.startReplaceGroup(-438678252)
                    val targetAlpha = if (targetState == value) 1.0f else 0.0f
                    composerImpl.end(false)
                    val alphaAnimation = createTransitionAnimation(
                        transition,
                        initialAlpha,
                        targetAlpha,
                        transitionSpec.invoke(transition.segment, composerImpl, 0) as AnimationSpec<Float>,
                        converter,
                        composerImpl,
                        0
                    )
                    val modifier = Modifier
                    val alphaChanged = composerImpl.changed(alphaAnimation)
                    var layerBlock = composerImpl.rememberedValue()
                    // The graphics layer block is rebuilt only when the animation object changed
                    // or nothing was remembered yet, so recompositions reuse it.
                    if (alphaChanged || layerBlock === Composer.Empty) {
                        layerBlock = LambdaWrapper(alphaAnimation, 15)
                        composerImpl.updateRememberedValue(layerBlock)
                    }
                    val layerModifier = modifier.graphicsLayer(layerBlock as GraphicsLayerScope.() -> Unit)

                    // Box node holding the content with the animated alpha
                    val measurePolicy = maybeCachedBoxMeasurePolicy(BiasAlignmentCompanion.TopStart, false)
                    val compositeKeyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap()
                    val materializedModifier = materializeModifier(composerImpl, layerModifier)
                    val factory = ComposeUiNode.Constructor
                    composerImpl.startReusableNode()
                    // Creates a fresh node while inserting and otherwise reuses the node already
                    // at this position.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater.set(composerImpl, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater.set(composerImpl, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only on insertion or when it differs from the
                    // remembered value.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                        updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater.set(composerImpl, materializedModifier, ComposeUiNode.SetModifier)
                    (slotContent as ComposableLambda).invoke(value, composerImpl, 0)
                    // Closes the node group opened by startReusableNode, after slotContent has
                    // emitted its children.
                    composerImpl.end(true)
                }
            }

            else -> {
                val type = (p1 as Number).toInt()
                val len = (p2 as Number).toLong()

                // Any other extra header id returns without reading anything, and a length under 1
                // cannot even hold the flags byte.
                if (type != 0x5455) return Unit
                if (len < 1L) throw IOException("bad zip: extended timestamp extra too short")

                val currentTransition = state as ZipReader
                val flags = currentTransition.readByte()

                val mtime = (flags.toInt() and 0x01) == 0x01
                val atime = (flags.toInt() and 0x02) == 0x02
                val ctime = (flags.toInt() and 0x04) == 0x04

                // The bytes needed are 1 for the flags plus 4 for each set bit; flags 0x03 (mtime
                // and atime) need 9, so a length of 5 throws.
                var required = 1L
                if (mtime) required += 4
                if (atime) required += 4
                if (ctime) required += 4

                if (len < required) throw IOException("bad zip: extended timestamp extra too short")

                val scopeDelegateProvider = content as Ref.ObjectRef<Long?>
                val scopeDelegateInput = value as Ref.ObjectRef<Long?>
                val animationEffectUpdaterStatesList = slotContent as Ref.ObjectRef<Long?>

                // Times are read in flag order with readIntLe and multiplied by 1000, turning
                // seconds into milliseconds; refs whose bit is clear keep their old values.
                if (mtime) scopeDelegateProvider.element = currentTransition.readIntLe() * 1000L
                if (atime) scopeDelegateInput.element = currentTransition.readIntLe() * 1000L
                if (ctime) animationEffectUpdaterStatesList.element = currentTransition.readIntLe() * 1000L
            }
        }

        return Unit
    }
}
