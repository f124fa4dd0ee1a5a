/*
 * A painter that loads an image asynchronously and draws the painter supplied by its current load
 * state. The remember callbacks drive its lifecycle: onRemembered opens a coroutine scope on the
 * main immediate dispatcher, and onForgotten and onAbandoned cancel it. In preview mode,
 * onRemembered resolves the placeholder synchronously; otherwise it launches ImageLoadBlock.
 * updateState applies the transform, publishes the new state and its painter, and passes lifecycle
 * callbacks from the old painter to the new one. onDraw and intrinsicSize read only the painter
 * state cell, alongside the alpha and color filter cells.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import kotlin.jvm.functions.Function1;
import com.github.terrakok.cicerone.Screen;
import androidx.compose.ui.graphics.painter.Painter;

public final class RemoteImagePainter extends CanvasPainter implements RememberCallbacks {

    /**
     * Receives the current draw size on every onDraw; it starts at a zero size value.
     */
    public final MutableFlowCell sizeFlow;
    public RequestScope requestScope;
    public ScaleMode contentScale;
    public int filterQuality;
    public final FloatCell alphaState;

    public Function1 onStateChanged;
    public final StateCell painterState;
    public final StateCell colorFilterState;
    /**
     * A plain-field copy of painterState, to which the remember callbacks forward lifecycle
     * events.
     */
    public CanvasPainter currentPainter;
    /**
     * When set, onRemembered shows the request's placeholder instead of launching a load.
     */
    public boolean isPreview;

    /**
     * The last transformed state. updateState reads it as the previous state before replacing it.
     */
    public Screen state;
    public final StateCell stateHolder;
    public final StateCell requestState;
    public final StateCell identityState;
    /**
     * Applied to each incoming state in updateState before it is stored.
     */
    public Function1 transform;

    public RemoteImagePainter(CoroutineScope3 imageRequest, Identity imageLoader) {
        this.sizeFlow = MutableStateFactory.createFlow(new SizeValue(0L));
        StatePolicies policy = StatePolicies.DEFAULT;
        this.painterState = ComposeRuntimeUtils.newState(null, policy);
        this.alphaState = ImageUrlBuilder.newFloatState(1.0f);
        this.colorFilterState = ComposeRuntimeUtils.newState(null, policy);
        // The same Idle instance serves as both the state field and the initial stateHolder value.
        IdleDestination idle = (IdleDestination) (this.state = IdleDestination.INSTANCE);
        this.transform = ActionDispatch.IDENTITY;
        this.contentScale = ImageColors.DEFAULT;
        this.filterQuality = 1;
        this.stateHolder = ComposeRuntimeUtils.newState(idle, policy);
        this.requestState = ComposeRuntimeUtils.newState(imageRequest, policy);
        this.identityState = ComposeRuntimeUtils.newState(imageLoader, policy);
    }

    @Override
    public final boolean applyAlpha(float f) {
        this.alphaState.setFloat(f);
        return true;
    }

    @Override
    public final void onForgotten() {
        RequestScope scope = this.requestScope;
        RememberCallbacks callbacks = null;
        // Cancelling the scope stops any load in flight. Clearing the field lets a later
        // onRemembered create a fresh scope, and stops updateState from forwarding painter
        // lifecycle calls.
        if (scope != null) {
            CoroutineScopeFactory.cancel(scope, null);
        }
        this.requestScope = null;
        CanvasPainter painter = this.currentPainter;
        if (painter instanceof RememberCallbacks) callbacks = (RememberCallbacks) painter;
        if (callbacks != null) {
            callbacks.onForgotten();
        }
    }

    @Override
    public final boolean applyColorFilter(ColorFilterSpec colorFilter) {
        this.colorFilterState.setValue(colorFilter);
        return true;
    }

    @Override
    public final void onAbandoned() {
        RequestScope scope = this.requestScope;
        RememberCallbacks callbacks = null;
        if (scope != null) {
            CoroutineScopeFactory.cancel(scope, null);
        }
        this.requestScope = null;
        CanvasPainter painter = this.currentPainter;
        if (painter instanceof RememberCallbacks) callbacks = (RememberCallbacks) painter;
        if (callbacks != null) {
            callbacks.onAbandoned();
        }
    }


    @Override
    public final void onRemembered() {
        // Returns early when a scope already exists, so a repeated remember neither creates a
        // second scope nor starts a second load.
        if (this.requestScope != null) {
            return;
        }

        Job2 job = SupervisorJobs.newJob();
        DispatcherRef defaultDispatcher = DispatcherDefaults.DEFAULT;

        // The scope is stored before any state update, so updateState sees it and forwards
        // remember callbacks between painters.
        RequestScope scope = this.requestScope = CoroutineScopeFactory.create(
                kotlin.coroutines.g.c(((HandlerDispatcher) MainDispatchers.INSTANCE).immediate, job));

        CanvasPainter painter = this.currentPainter;

        RememberCallbacks callbacks = null;
        if (painter instanceof RememberCallbacks) callbacks = (RememberCallbacks) painter;

        if (callbacks != null) {
            callbacks.onRemembered();
        }

        if (this.isPreview) {
            // Copies the request, adds the second constructor argument's defaults, drops the
            // target and resolves the placeholder drawable. A null drawable gives a loading state
            // with no painter.
            RequestBuilder builder = CoroutineScope3.newBuilder((CoroutineScope3) this.requestState.getValue());
            builder.defaults = ((BitmapOwner) (Identity) this.identityState.getValue()).defaults;
            builder.target = null;
            CoroutineScope3 request = builder.build();
            Drawable drawable = DrawableResolver.resolve(request, request.context, request.placeholders.placeholder);
            CanvasPainter previewPainter;
            if (drawable != null) {
                previewPainter = this.toPainter(drawable);
            } else {
                previewPainter = null;
            }

            this.updateState(new LoadingDestination(previewPainter));
        } else {
            // Launches the load inside the new scope, so cancelling the scope stops it.
            CoroutineLaunchers.launch(scope, null, null, new ImageLoadBlock(this, null), 3);
        }
    }

    @Override
    public final long intrinsicSize() {
        CanvasPainter painter = (CanvasPainter) this.painterState.getValue();
        // Packed NaN size: no intrinsic size while no painter is set.
        return painter != null ? painter.intrinsicSize() : 9205357640488583168L;
    }

    @Override
    public final void onDraw(DrawTarget drawTarget) {
        // Pushes the current draw size into sizeFlow before drawing. With a null painter, nothing
        // is drawn.
        this.sizeFlow.replace(null, new SizeValue(drawTarget.size()));
        CanvasPainter painter = (CanvasPainter) this.painterState.getValue();

        if (painter != null) {
            painter.draw(drawTarget, drawTarget.size(), this.alphaState.getFloat(), (ColorFilterSpec) this.colorFilterState.getValue());
        }
    }

    public final CanvasPainter toPainter(Drawable drawable) {
        CanvasPainter painter;
        // Bitmap drawables become a bitmap painter that uses filterQuality. Other drawables are
        // mutated so that changes made through this painter stay off shared drawable state, and
        // are then wrapped.
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            painter = EffectRunner.bitmapPainter(new BitmapImage(bitmap), this.filterQuality);
        } else {
            Drawable mutate = drawable.mutate();

            painter = new DrawablePainterAdapter(mutate, 0);
        }

        return painter;
    }

    public final void updateState(Screen destination) {
        Screen previous = this.state;
        // The stored state is the transformed one, not the argument.
        Screen current = (Screen) this.transform.invoke(destination);
        this.state = current;
        this.stateHolder.setValue(current);
        if (current instanceof SuccessDestination) {
            ((SuccessDestination) current).result.getRequest().callback.getClass();
        } else if (current instanceof ErrorDestination) {
            ((ErrorDestination) current).result.getRequest().callback.getClass();
        }

        CanvasPainter newPainter = current.painter();
        this.currentPainter = newPainter;
        this.painterState.setValue(newPainter);
        // The hand-off happens only while a scope exists and only when the painter object actually
        // changes. The old painter is abandoned before the new one is remembered.
        if (this.requestScope != null && previous.painter() != current.painter()) {
            CanvasPainter previousPainter = previous.painter();
            RememberCallbacks callbacks;
            if (previousPainter instanceof RememberCallbacks) {
                callbacks = (RememberCallbacks) previousPainter;
            } else {
                callbacks = null;
            }

            if (callbacks != null) {
                callbacks.onAbandoned();
            }

            CanvasPainter currentPainter = current.painter();
            if (currentPainter instanceof RememberCallbacks) {
                callbacks = (RememberCallbacks) currentPainter;
            } else {
                callbacks = null;
            }

            if (callbacks != null) {
                callbacks.onRemembered();
            }
        }

        // The callback runs last, after the state and painter are published, and receives the
        // transformed state.
        Function1 function = this.onStateChanged;
        if (function != null) {
            function.invoke(current);
        }

    }
}
