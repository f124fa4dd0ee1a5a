/*
 * Runs one of two composable bodies through a single three-argument function object, chosen by
 * mode. In mode 0 it renders one target state of an animated content transition: it registers a
 * disposable effect for the visibility scope, stores that scope's target size in the root scope's
 * targetSizeMap under the target state, and calls content with a remembered content scope. In any
 * other mode it returns a drawing modifier built on baseModifier only when the window is focused,
 * the field has focus, the selection is collapsed and the brush is specified; otherwise it returns
 * ModifierCompanion.INSTANCE.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer

/**
 * The four Any? fields are cast differently per mode. In mode 0, modifier is a ContentStateList,
 * source is the target state, transition is an AnimatedContentRootScope and content is a
 * ComposableFunction4. Otherwise, modifier is a Brush, source is a TextFieldState, transition is a
 * TextFieldValue and content is an OffsetMapping.
 */
class ComposeContentLambda3(
    @JvmField val modifier: Any?,
    @JvmField val source: Any?,
    @JvmField val transition: Any?,
    @JvmField val content: Any?,
    @JvmField val mode: Int
) : Lambda(3), Function3 {
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (mode) {
            0 -> {
                val animatedVisibilityScope = p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Records in the low bits whether the scope argument changed
                val dirty = if ((changed and 6) == 0) {
                    // The scope is compared only when neither the 2 bit nor the 4 bit of changed
                    // is set. The 8 bit picks changedInstance over changed, and the result ORs in
                    // 4 if the scope differs or 2 if not, so changed 16 with an unchanged scope
                    // gives dirty 18.
                    changed or (if (if ((changed and 8) == 0) (composer as Composer).changed(animatedVisibilityScope) else (composer as Composer).changedInstance(animatedVisibilityScope)) 4 else 2)
                } else {
                    changed
                }
                // Skipping needs the masked bits to equal exactly 18, meaning the 2 and 16 bits
                // are set and the 1 bit is clear, and the composer must allow skipping. For
                // example, dirty 18 can skip, while dirty 19 or 20 recomposes.
                if ((dirty and 0x13) == 18 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val composerImpl = composer as Composer
                    val visibleStates = modifier as ContentStateList
                    var status = composerImpl.changed(visibleStates)
                    val targetState = source
                    status = status or composerImpl.changedInstance(targetState)
                    val rootScope = transition as AnimatedContentRootScope
                    status = status or composerImpl.changedInstance(rootScope)
                    // Remembered slots are read by position, so the order of rememberedValue calls
                    // must stay the same on every recomposition. The effect lambda is rebuilt when
                    // the state list, target state or root scope changed, or when the slot is
                    // still empty.
                    var disposeEffect = composerImpl.rememberedValue()
                    val empty = ComposerEmpty.Empty
                    if (status || disposeEffect === empty) {
                        disposeEffect = DisposeEffectLambda(visibleStates, targetState, rootScope, 1)
                        composerImpl.updateRememberedValue(disposeEffect)
                    }
                    EffectRunner.DisposableEffect(animatedVisibilityScope, disposeEffect as Function1<*, *>, composerImpl)
                    val targetSizeMap = rootScope.targetSizeMap
                    // This runs on every recomposition that is not skipped and overwrites the
                    // entry for targetState with the scope's current target size.
                    targetSizeMap.set(targetState, (animatedVisibilityScope as AnimatedVisibilityScopeImpl).targetSize)
                    var contentScope = composerImpl.rememberedValue()
                    // The content scope has no change check, so one instance is kept for as long
                    // as this slot lives.
                    if (contentScope === empty) {
                        contentScope = AnimatedContentScopeImpl()
                        composerImpl.updateRememberedValue(contentScope)
                    }
                    (content as ComposableFunction4).invoke(contentScope as AnimatedContentScopeImpl, targetState, composerImpl, 0)
                }
                return Unit
            }

            else -> {
                val baseModifier = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val composerImpl = composer as Composer
                // The end(false) after the branches closes this group, so each branch must close
                // any group it opens.
                composerImpl.startReplaceGroup(-84507373)
                var remembered = composerImpl.rememberedValue()
                val empty = ComposerEmpty.Empty
                if (remembered === empty) {
                    remembered = CursorAnimationState()
                    composerImpl.updateRememberedValue(remembered)
                }
                val cursorAnimation = remembered as CursorAnimationState
                val brush = modifier as Brush
                // 16L is the packed value of an unspecified color
                val brushSpecified = !(brush is SolidColor && brush.value == 16L)
                val result: Modifier
                // Each failing check opens and closes an empty group with the same key, so the
                // composer sees one group shape whichever condition failed.
                if ((composerImpl.consume(CompositionLocals.LocalWindowInfo) as WindowInfoImpl).isWindowFocused()) {
                    val textFieldState = source as TextFieldState
                    if (textFieldState.hasFocus()) {
                        val value = transition as TextFieldValue
                        val selection = value.selection
                        if (TextRange.collapsed(selection) && brushSpecified) {
                            composerImpl.startReplaceGroup(808320157)
                            val selectionRange = TextRange(selection)
                            val animationChanged = composerImpl.changedInstance(cursorAnimation)
                            var blinkEffect = composerImpl.rememberedValue()
                            if (animationChanged || blinkEffect === empty) {
                                blinkEffect = CursorBlinkLambda(cursorAnimation, null)
                                composerImpl.updateRememberedValue(blinkEffect)
                            }
                            // The text and the collapsed selection range are the keys passed for
                            // the blink effect.
                            EffectRunner.LaunchedEffect(value.text, selectionRange, blinkEffect as Function2<*, *, *>, composerImpl)
                            val animationChanged2 = composerImpl.changedInstance(cursorAnimation)
                            val offsetMapping = content as OffsetMapping
                            val inputsChanged = animationChanged2 or composerImpl.changedInstance(offsetMapping) or
                                composerImpl.changed(value) or composerImpl.changedInstance(textFieldState)
                            val anyChanged = composerImpl.changed(brush) or inputsChanged
                            var drawBlock = composerImpl.rememberedValue()
                            // The draw block is rebuilt when the brush, cursor state, offset
                            // mapping, text value or field state changes, so it never draws with
                            // stale inputs.
                            if (anyChanged || drawBlock === empty) {
                                drawBlock = CursorDrawLambda(cursorAnimation, offsetMapping, value, textFieldState, modifier as Brush, 3)
                                composerImpl.updateRememberedValue(drawBlock)
                            }
                            result = androidx.compose.ui.draw.a.c(baseModifier, drawBlock as Function1<*, *>)
                            composerImpl.end(false)
                        } else {
                            composerImpl.startReplaceGroup(809534830)
                            composerImpl.end(false)
                            result = ModifierCompanion.INSTANCE
                        }
                    } else {
                        composerImpl.startReplaceGroup(809534830)
                        composerImpl.end(false)
                        result = ModifierCompanion.INSTANCE
                    }
                } else {
                    composerImpl.startReplaceGroup(809534830)
                    composerImpl.end(false)
                    result = ModifierCompanion.INSTANCE
                }
                composerImpl.end(false)
                return result
            }
        }
    }

}
