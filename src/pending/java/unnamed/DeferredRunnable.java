/*
 * A Runnable that carries one target and one boolean and applies the boolean later, depending on
 * kind. Kinds 0 and 1 set the skip-silence flag on a player reached through the target's listener.
 * Any other kind shows or hides the tab bar activity's bottom navigation.
 */
package unnamed;

import kz.zenleria.arbuzkz.main.TabBarActivity;

public final class DeferredRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final boolean value;

    public DeferredRunnable(Object target, int kind, boolean value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        boolean enabled = this.value;
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                AudioEventDispatcher dispatcher = (AudioEventDispatcher) obj;
                dispatcher.getClass();
                int sdkInt = DeviceUtil.SDK_INT;
                MediaPlayerImpl player = ((PlayerComponentListener) dispatcher.listener).player;
                // The flag is updated and event 23 is sent to the player's listeners only when the
                // value actually changes; a repeated value does nothing.
                if (player.skipSilenceEnabled != enabled) {
                    player.skipSilenceEnabled = enabled;
                    SkipSilenceEvent event = new SkipSilenceEvent(enabled, 2);
                    player.listeners.sendEvent(23, event);
                    return;
                }
                return;
            case 1:
                // This branch does the same change check as kind 0, but on the legacy player types
                // and with 1 as the event's second argument instead of 2.
                ThemedResources themedResources = (ThemedResources) obj;
                themedResources.getClass();
                int legacySdkInt = LegacyDeviceUtil.SDK_INT;
                LegacyPlayerImpl legacyPlayer = ((LegacyComponentListener) themedResources.listener).player;
                if (legacyPlayer.skipSilenceEnabled != enabled) {
                    legacyPlayer.skipSilenceEnabled = enabled;
                    SkipSilenceEvent legacyEvent = new SkipSilenceEvent(enabled, 1);
                    legacyPlayer.listeners.sendEvent(23, legacyEvent);
                    return;
                }
                return;
            default:
                // The target must be a TabBarActivity for any kind other than 0 or 1.
                TabBarActivity.setBottomNavigationVisible((TabBarActivity) obj, enabled);
                return;
        }
    }
}
