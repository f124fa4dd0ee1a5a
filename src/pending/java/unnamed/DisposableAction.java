/*
 * Undoes one earlier registration when dispose is called. The kind number picks the receiver's
 * type and how the stored argument is detached from it. Targets include context component
 * callbacks, listener and callback collections, observers, poll-source children and animation
 * states, a pending delegate target, and a view's attach bookkeeping. The constructor fixes all
 * three fields, and dispose only reads them, acting through the receiver.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.WeakHashMap;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;

public final class DisposableAction implements DisposeHandle {
    /**
     * Selects the branch in dispose; values 0 to 9 have their own case, and any other value takes
     * the view-attach branch.
     */
    public final int kind;
    /**
     * The object the undo acts on, cast according to kind.
     */
    public final Object target;
    /**
     * The argument handed to the receiver's removal call, cast according to kind.
     */
    public final Object elevation;

    public DisposableAction(int kind, Object target, Object elevation) {
        this.kind = kind;
        this.target = target;
        this.elevation = elevation;
    }

    /**
     * Each call repeats its removal. Only kind 5 clears its own trigger, and only the default
     * branch counts down, so calling dispose twice for other kinds simply repeats the removal.
     */
    @Override
    public final void dispose() {
        int kind = this.kind;
        Object argument = this.elevation;
        Object receiver = this.target;
        switch (kind) {
            // Cases 0 and 1 differ only in the callback type the argument is cast to.
            case 0:
                ((Context) receiver).getApplicationContext().unregisterComponentCallbacks((ContextCallbacks) argument);
                break;
            case 1:
                ((Context) receiver).getApplicationContext().unregisterComponentCallbacks((AppContextCallbacks) argument);
                break;
            case 2:
                ((ProgressCallback) receiver).listeners.removeListener((ProgressListener) argument);
                break;
            // Case 3 records the argument in the receiver's disposed collection instead of
            // removing anything.
            case 3:
                ((DisposalTracker) receiver).disposed.add(argument);
                break;
            case 4:
                ((LoadLifecycleObserver) receiver).removeObserver((DataObserver) argument);
                break;
            case 5:
                MutableState composeState = (MutableState) receiver;
                // Case 5 does nothing while the held delegate target is null. Otherwise it wraps
                // the target, sends it to the sink when a sink is present, and clears the state so
                // a repeated dispose sends nothing.
                DelegateTarget delegateTarget = (DelegateTarget) composeState.getValue();
                if (delegateTarget != null) {
                    DelegatingWrapper delegatingWrapper = new DelegatingWrapper(delegateTarget);
                    WrapperSink wrapperSink = (WrapperSink) argument;
                    if (wrapperSink != null) {
                        ((FlowWrapper) wrapperSink).send(delegatingWrapper);
                    }
                    composeState.setValue(null);
                }
                break;
            case 6:
                ((CallbackRegistry) receiver).callbacks.remove((Function1) argument);
                break;
            case 7:
                ((PollSource) receiver).children.remove((PollSource) argument);
                break;
            case 8:
                PollSource pollSource = (PollSource) receiver;
                // Case 8 removes whatever animation state the deferred state holds at dispose
                // time; if it currently holds no values, nothing is removed.
                AnimationValues animationValues = (AnimationValues) ((DeferredAnimationState) argument).current.getValue();
                if (animationValues != null) {
                    TransitionAnimationState transitionAnimationState = animationValues.animationState;
                    pollSource.states.remove(transitionAnimationState);
                }
                break;
            case 9:
                ((PollSource) receiver).states.remove((TransitionAnimationState) argument);
                break;
            default:
                ViewSnapshotHolder viewSnapshotHolder = (ViewSnapshotHolder) receiver;
                // Reference count of attaches: the view's listener, handler and attach listener
                // are torn down only when the count drops to zero. For example, two attaches
                // followed by one dispose leave the count at 1 and everything in place.
                int count = viewSnapshotHolder.attachCount - 1;
                viewSnapshotHolder.attachCount = count;
                if (count == 0) {
                    WeakHashMap viewMap = ViewSupport.viewMap;
                    View view = (View) argument;
                    ViewListenerSupport.setListener(view, null);
                    ViewSupport.setHandler(view, null);
                    view.removeOnAttachStateChangeListener(viewSnapshotHolder.attachListener);
                    break;
                }
                break;
        }
    }
}
