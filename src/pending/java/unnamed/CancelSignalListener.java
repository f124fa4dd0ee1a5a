/*
 * Forwards a CancellationSignal to one of two targets chosen by kind. Kind 0 cancels a
 * CancellableTask with a null argument. Any other kind sends CANCELLED to a CancelTarget's
 * handler, first through dispatch and then through complete.
 */
package unnamed;

import android.os.CancellationSignal;

public final class CancelSignalListener implements CancellationSignal.OnCancelListener {
    public final int kind;
    public final Object target;

    public CancelSignalListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.os.CancellationSignal.OnCancelListener
    public final void onCancel() {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                ((CancellableTask) obj).cancel(null);
                break;
            default:
                CancelTarget cancelTarget = (CancelTarget) obj;
                // A null target or a null handler is ignored. handler is read again before
                // complete, so the handler that gets complete is whatever the field holds after
                // dispatch has run.
                if (cancelTarget != null) {
                    EventHandler handler = cancelTarget.handler;
                    if (handler != null) {
                        handler.dispatch(SignalEvent.CANCELLED);
                    }
                    EventHandler currentHandler = cancelTarget.handler;
                    if (currentHandler != null) {
                        currentHandler.complete(SignalEvent.CANCELLED);
                        break;
                    }
                }
                break;
        }
    }
}
