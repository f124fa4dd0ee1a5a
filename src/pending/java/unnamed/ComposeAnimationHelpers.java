/*
 * Composable helpers that keep transition objects across recompositions. Each one reads the
 * composer's current slot and builds a new object when its key is reported changed or the slot
 * holds ComposerEmpty.EMPTY, then writes it back with updateRememberedValue. It then registers a
 * disposable effect whose callback is another remembered lambda holder built from the same
 * objects. Remembered slots are read by position, so the sequence of rememberedValue calls in each
 * method must stay the same between compositions.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;

public abstract class ComposeAnimationHelpers {

    public static final Object UNINITIALIZED = LazyFactory.create(LazyMode.NONE, StateSerializer.INITIALIZER);

    public static final DeferredAnimationState rememberDeferredAnimation(PollSource transitionState, AnimationKey typeConverter, String label, Composer $composer, int $changed, int $default) {
        int definitionChanged;
        int keyChanged;
        int defaults = $default;
        // Bit 2 of $default means no label was passed, so the default label is used.
        if ((defaults & 2) != 0) {
            label = "DeferredAnimation";
        }
        Composer $composer4 = (Composer) $composer;
        int changedBits = $changed & 14;
        // Change detection reads the caller's bits for transitionState ($changed & 14). With
        // $changed 4, the XOR gives 2, so the composer is not asked, but ($changed & 6) == 4 marks
        // the key changed. With $changed 0, the XOR gives 6 and composer.changed decides.
        if ((4 < (changedBits ^ 6)) && $composer4.changed(transitionState)) {
            keyChanged = 1;
        } else {
            if ((6 & $changed) == 4) {
                keyChanged = 1;
            } else {
                keyChanged = 0;
            }
        }
        Object rememberedValue = $composer4.rememberedValue();
        if (keyChanged != 0 || rememberedValue == ComposerEmpty.EMPTY) {
            Object deferredAnimation = new DeferredAnimationState(transitionState, typeConverter, label);
            $composer4.updateRememberedValue(deferredAnimation);
            rememberedValue = deferredAnimation;
        }
        DeferredAnimationState deferredAnimation2 = (DeferredAnimationState) rememberedValue;
        // The same test is repeated for the effect lambda, which is also rebuilt when the
        // remembered DeferredAnimationState instance itself differs.
        if ((4 < (changedBits ^ 6) && $composer4.changed(transitionState)) || (6 & $changed) == 4) {
            definitionChanged = 1;
        } else {
            definitionChanged = 0;
        }
        boolean definitionChanged2 = (definitionChanged != 0) | $composer4.changedInstance(deferredAnimation2);
        Object it = $composer4.rememberedValue();
        if (definitionChanged2 || it == ComposerEmpty.EMPTY) {
            Object obj2 = new ComposeLambdaWrapper(25, transitionState, deferredAnimation2);
            $composer4.updateRememberedValue(obj2);
            it = obj2;
        }
        EffectRunner.disposableEffect(deferredAnimation2, (Function1) it, $composer4);
        // This step runs only while seeking and once data holds a value. targetValueByState maps
        // the segment's initial and target states to values, transitionSpec supplies the spec, and
        // all three are pushed into the animation together.
        if (transitionState.isSeeking()) {
            AnimationValues target = (AnimationValues) deferredAnimation2.data.getValue();
            if (target != null) {
                PollSource transition = deferredAnimation2.transition;
                Object initialValue = ((Function1) target.targetValueByState).invoke(transition.getSegment().getInitialState());
                Object targetValue = ((Function1) target.targetValueByState).invoke(transition.getSegment().getTargetState());
                AnimationSpec spec = (AnimationSpec) ((Function1) target.transitionSpec).invoke(transition.getSegment());
                target.animation.updateInitialAndTargetValue(initialValue, targetValue, spec);
            }
        }
        return deferredAnimation2;
    }

    public static final PollSource rememberTransitionState(TransitionTargetHolder defaultValue, String label, Composer $composer, int $changed) {
        int keyChanged = ((($changed & 14) ^ 6) > 4 && ((Composer) $composer).changed(defaultValue)) || ($changed & 6) == 4 ? 1 : 0;
        Composer $composer2 = (Composer) $composer;
        Object rememberedValue = $composer2.rememberedValue();
        if (keyChanged != 0 || rememberedValue == ComposerEmpty.EMPTY) {
            rememberedValue = new PollSource(defaultValue, null, label);
            $composer2.updateRememberedValue(rememberedValue);
        }
        PollSource transition = (PollSource) rememberedValue;
        // animateTo runs inside a replaceable group with a fixed key, opened and closed around
        // that single call, so its slots stay grouped apart from the remembered values around it.
        $composer2.startReplaceGroup(1030875195);
        transition.animateTo(defaultValue.currentState.getValue(), $composer2, 0);
        $composer2.end(false);
        boolean transitionChanged = $composer2.changed(transition);
        Object it = $composer2.rememberedValue();
        if (transitionChanged || it == ComposerEmpty.EMPTY) {
            Object obj2 = new ComposeLambdaHolder(transition, 1);
            $composer2.updateRememberedValue(obj2);
            it = obj2;
        }
        EffectRunner.disposableEffect(transition, (Function1) it, $composer2);
        return transition;
    }

    /**
     * The transition is created only when the slot is empty. Later calls keep it and only call
     * animateTo with the new initialState. Bit 2 of $default sets the label to null.
     */
    public static final PollSource rememberTransitionTarget(Object initialState, String label, Composer $composer, int $changed, int $default) {
        int defaults = $default;
        if ((defaults & 2) != 0) {
            label = null;
        }
        Composer $composer2 = (Composer) $composer;
        Object rememberedValue = $composer2.rememberedValue();
        if (rememberedValue == ComposerEmpty.EMPTY) {
            Object pollSource2 = new PollSource(new TransitionTargetHolder(initialState), null, label);
            $composer2.updateRememberedValue(pollSource2);
            rememberedValue = pollSource2;
        }
        PollSource pollSource3 = (PollSource) rememberedValue;
        // Passes on the caller's bits for initialState (masks 8 and 14) combined with the constant
        // 48.
        pollSource3.animateTo(initialState, $composer2, $changed & 8 | 48 | ($changed & 14));
        Object it2 = $composer2.rememberedValue();
        if (it2 == ComposerEmpty.EMPTY) {
            Object obj = new ComposeLambdaHolder(pollSource3, 2);
            $composer2.updateRememberedValue(obj);
            it2 = obj;
        }
        EffectRunner.disposableEffect(pollSource3, (Function1) it2, $composer2);
        return pollSource3;
    }

    /**
     * The state is rebuilt only when composer.changed reports a different transition or the slot
     * is empty. In that case endValue is turned into a vector by typeConverter.toVector and reset
     * before being wrapped.
     */
    public static final TransitionAnimationState rememberTransitionValue(PollSource transition, Object startValue, Object endValue, AnimationSpec animationSpec, AnimationKey typeConverter, Composer $composer, int $changed) {
        int transitionChanged;
        Composer $composer2 = (Composer) $composer;
        if ($composer2.changed(transition)) {
            transitionChanged = 1;
        } else {
            transitionChanged = 0;
        }
        Object rememberedValue = $composer2.rememberedValue();
        EmptyMarker empty = ComposerEmpty.EMPTY;
        if (transitionChanged != 0 || rememberedValue == empty) {
            AnimationStateMachine animationStateMachine = (AnimationStateMachine) typeConverter.toVector.invoke(endValue);
            animationStateMachine.reset();
            rememberedValue = new TransitionAnimationState(transition, startValue, animationStateMachine, typeConverter);
            $composer2.updateRememberedValue(rememberedValue);
        }
        TransitionAnimationState transitionAnimationState = (TransitionAnimationState) rememberedValue;
        // When seeking, both the start and end values are replaced; otherwise only the target
        // moves and the current start is kept.
        if (transition.isSeeking()) {
            transitionAnimationState.updateInitialAndTargetValue(startValue, endValue, animationSpec);
        } else {
            transitionAnimationState.updateTargetValue(endValue, animationSpec);
        }
        boolean stateChanged = $composer2.changed(transition);
        int effectChanged = 0;
        if (stateChanged | $composer2.changed(transitionAnimationState)) {
            effectChanged = 1;
        }
        Object it3 = $composer2.rememberedValue();
        if (effectChanged != 0 || it3 == empty) {
            Object obj = new ComposeLambdaWrapper(26, transition, transitionAnimationState);
            $composer2.updateRememberedValue(obj);
            it3 = obj;
        }
        EffectRunner.disposableEffect(transitionAnimationState, (Function1) it3, $composer2);
        return transitionAnimationState;
    }
}
