/*
 * Delivers a list of cues to a listener, choosing the listener type and the call by kind.
 */
package unnamed;

import java.util.List;

public final class CuesDispatcher implements ListenerAction, ListenerCallback {
    public final List cues;
    public final int kind;

    // The first argument is accepted but not kept.
    public CuesDispatcher(Object owner, List cues, int kind) {
        this.kind = kind;
        this.cues = cues;

    }

    public CuesDispatcher(List cues, int kind) {
        this.kind = kind;
        this.cues = cues;
    }

    @Override
    public final void invoke(Object listener) {
        // Kind 2 and unlisted kinds pass the cues to onCues. Kinds 0 and 1 only cast the listener
        // and call getClass, so a listener of another type throws ClassCastException and null
        // throws NullPointerException.
        switch(kind) {
            default:
                ((TextCuesListener)listener).onCues(cues);
                return;
            case 2:
                ((PlayerCuesListener)listener).onCues(cues);
                return;
            case 1:
                ((AnalyticsEventListener)listener).getClass();

                return;
            case 0:
                ((PlayerEventListener)listener).getClass();

        }
    }
}
