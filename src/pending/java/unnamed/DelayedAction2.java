/*
 * Sends one of seven analytics reports for a player, chosen by an action type that the constructor
 * overload fixes. run reaches the player through the handle's listener, then sends a fixed event
 * code with a small action object to the player's analytics dispatcher.
 */
package unnamed;

public final class DelayedAction2 implements Runnable {
    public final int actionType;
    public final EventDispatcherHandle target;

    /**
     * Each overload fixes the action type by its parameter shape: this one uses 6, (int, long)
     * uses 4, (String, long, long) uses 1 and (long, int) uses 3. The (Object, int) overload takes
     * the type from its int argument.
     */
    public DelayedAction2(EventDispatcherHandle handle, FlagsSource flagsSource, FormatEvaluation evaluation) {
        this.actionType = 6;
        this.target = handle;
    }

    public DelayedAction2(EventDispatcherHandle handle, int i, long j) {
        this.actionType = 4;
        this.target = handle;
    }

    public DelayedAction2(EventDispatcherHandle handle, Object obj, int i) {
        this.actionType = i;
        this.target = handle;
    }

    public DelayedAction2(EventDispatcherHandle handle, String str, long j, long j2) {
        this.actionType = 1;
        this.target = handle;
    }

    public DelayedAction2(EventDispatcherHandle handle, long j, int i) {
        this.actionType = 3;
        this.target = handle;
    }

    @Override // java.lang.Runnable
    public final void run() {
        EventDispatcherHandle handle = this.target;
        int type = this.actionType;
        // Dereferences the handle first, so a null target fails with NullPointerException before
        // any cast.
        handle.getClass();
        switch (type) {
            case 0: {
                int sdk = ClampUtils.sdkInt;
                // The handle's listener must be a PlayerComponentListener, or the cast throws
                // ClassCastException.
                PlayerView2 playerView2 = ((PlayerComponentListener) handle.listener).player;
                playerView2.getClass();
                AnalyticsDispatcher dispatcher = playerView2.analyticsCollector;
                // This event is stamped with the dispatcher's current time, and types 1, 2, 5 and
                // the default branch do the same.
                dispatcher.sendEvent(dispatcher.currentEventTime(), 1015, new SimpleEventAction(22));
                return;
            }
            case 1: {
                int sdk = ClampUtils.sdkInt;
                AnalyticsDispatcher dispatcher = ((PlayerComponentListener) handle.listener).player.analyticsCollector;
                dispatcher.sendEvent(dispatcher.currentEventTime(), 1016, new SimpleEventAction(28));
                return;
            }
            case 2: {
                int sdk = ClampUtils.sdkInt;
                AnalyticsDispatcher dispatcher = ((PlayerComponentListener) handle.listener).player.analyticsCollector;
                dispatcher.sendEvent(dispatcher.currentEventTime(), 1030, new SimpleEventAction(17));
                return;
            }
            case 3: {
                int sdk = ClampUtils.sdkInt;
                AnalyticsDispatcher dispatcher = ((PlayerComponentListener) handle.listener).player.analyticsCollector;
                // Types 3 and 4 instead stamp the event with the time for the period tracker's
                // current period id, cast to MediaPeriodKey.
                dispatcher.sendEvent(dispatcher.eventTimeFor((MediaPeriodKey) dispatcher.periodTracker.currentPeriodId), 1021, new PeriodEventAction(10));
                return;
            }
            case 4: {
                int sdk = ClampUtils.sdkInt;
                AnalyticsDispatcher dispatcher = ((PlayerComponentListener) handle.listener).player.analyticsCollector;
                dispatcher.sendEvent(dispatcher.eventTimeFor((MediaPeriodKey) dispatcher.periodTracker.currentPeriodId), 1018, new Color2(2));
                return;
            }
            case 5: {
                int sdk = ClampUtils.sdkInt;
                AnalyticsDispatcher dispatcher = ((PlayerComponentListener) handle.listener).player.analyticsCollector;
                dispatcher.sendEvent(dispatcher.currentEventTime(), 1019, new TimedEventAction(5));
                return;
            }
            // Type 6 and any other unlisted value, including a negative one, land here.
            default: {
                int sdk = ClampUtils.sdkInt;
                PlayerView2 playerView2 = ((PlayerComponentListener) handle.listener).player;
                playerView2.getClass();
                AnalyticsDispatcher dispatcher = playerView2.analyticsCollector;
                dispatcher.sendEvent(dispatcher.currentEventTime(), 1017, new TimedEventAction(22));
                return;
            }
        }
    }
}
