/*
 * Decides whether automatic theming should be night or day, in one of two ways chosen by the
 * constructor. Kind 0 follows the system power-save mode, and kind 1 estimates twilight from the
 * last known location. createIntentFilter lists the broadcast actions relevant to each kind.
 * getNightMode returns 2 for night and 1 for day, and refreshState asks the owning ThemeDelegate
 * to reapply day/night. The twilight path caches its answer in a TwilightState until that state's
 * nextUpdate time has passed.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.os.PowerManager;
import android.util.Log;

import java.util.Calendar;

public final class AutoModeTracker extends NightModeTracker {
    public final int kind;
    public final ThemeDelegate owner;
    /**
     * Holds a PowerManager for kind 0, or an Applier for kind 1 whose first, second and third
     * slots are the Context, the LocationManager and the TwilightState; getNightMode casts it
     * according to kind.
     */
    public final Object state;

    /**
     * Power-save variant; it takes the PowerManager from the application context.
     */
    public AutoModeTracker(ThemeDelegate delegate, Context context) {
        super(delegate);
        this.kind = 0;
        this.owner = delegate;
        this.state = (PowerManager) context.getApplicationContext().getSystemService("power");
    }

    @Override
    public final IntentFilter createIntentFilter() {
        // Kind 0 reacts only to power-save changes; any other kind reacts to clock changes,
        // time-zone changes and the per-minute time tick.
        switch (this.kind) {
            case 0:
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.os.action.POWER_SAVE_MODE_CHANGED");
                return intentFilter;
            default:
                IntentFilter intentFilter2 = new IntentFilter();
                intentFilter2.addAction("android.intent.action.TIME_SET");
                intentFilter2.addAction("android.intent.action.TIMEZONE_CHANGED");
                intentFilter2.addAction("android.intent.action.TIME_TICK");
                return intentFilter2;
        }
    }

    @Override
    public final int getNightMode() {
        switch (this.kind) {
            case 0:
                // Power saving on counts as night (2); off counts as day (1).
                return PowerSaveHelper.isPowerSaveMode((PowerManager) this.state) ? 2 : 1;
            default:
                {
                    Applier applier = (Applier) this.state;
                    TwilightState twilightState = (TwilightState) applier.third;
                    long nextUpdate = twilightState.nextUpdate;
                    long currentTimeMillis = System.currentTimeMillis();
                    int dayMode = 1;
                    boolean isNight;
                    // While the cached result is still valid, it is reused and location is not
                    // consulted at all.
                    if (nextUpdate > currentTimeMillis) {
                        isNight = twilightState.isNight;
                    } else {
                        Context context = (Context) applier.first;
                        int coarsePermission = PermissionUtils.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION");
                        Location gpsLocation = null;
                        LocationManager locationManager = (LocationManager) applier.second;
                        Location location;
                        // A network fix is read only if coarse permission is granted (0 is
                        // PERMISSION_GRANTED) and the provider is enabled. Any exception from the
                        // location service is logged and treated as no fix.
                        if (coarsePermission == 0) {
                            try {
                                if (locationManager.isProviderEnabled("network")) {
                                    location = locationManager.getLastKnownLocation("network");
                                } else {
                                    location = null;
                                }
                            } catch (Exception e) {
                                Log.d("TwilightManager", "Failed to get last known location", e);
                                location = null;
                            }
                        } else {
                            location = null;
                        }
                        if (PermissionUtils.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0) {
                            try {
                                if (locationManager.isProviderEnabled("gps")) {
                                    gpsLocation = locationManager.getLastKnownLocation("gps");
                                }
                            } catch (Exception e) {
                                Log.d("TwilightManager", "Failed to get last known location", e);
                            }
                        }
                        // Prefer the newer of the two fixes
                        if (gpsLocation != null && location != null
                                ? gpsLocation.getTime() > location.getTime() : gpsLocation != null) {
                            location = gpsLocation;
                        }
                        isNight = false;
                        if (location != null) {
                            long now = System.currentTimeMillis();
                            if (SunCalculator.instance == null) {
                                SunCalculator.instance = new SunCalculator();
                            }
                            SunCalculator calculator = SunCalculator.instance;
                            // After the second call, only today's results (state, sunrise, sunset)
                            // are read.
                            calculator.calculate(location.getLatitude(), location.getLongitude(), now - 86400000L);
                            calculator.calculate(location.getLatitude(), location.getLongitude(), now);
                            // A calculator state of 1 after today's calculation marks night.
                            if (calculator.state == 1) {
                                isNight = true;
                            }
                            long todaySunrise = calculator.sunrise;
                            long todaySunset = calculator.sunset;
                            // Shifting now by one day gives tomorrow's sunrise, which is used once
                            // today's sunset has passed.
                            calculator.calculate(location.getLatitude(), location.getLongitude(), 86400000L + now);
                            long tomorrowSunrise = calculator.sunrise;
                            // The next recheck is one minute after the next sun event: today's
                            // sunrise before dawn, today's sunset during the day, tomorrow's
                            // sunrise after dusk. If either of today's times is -1, the recheck
                            // comes in 12 hours instead. For example, with now 14:00, sunrise
                            // 06:00 and sunset 19:00, the recheck is at 19:01.
                            long updateAt = todaySunrise != -1L && todaySunset != -1L
                                    ? (now <= todaySunset ? now > todaySunrise ? todaySunset : todaySunrise : tomorrowSunrise) + 60000L
                                    : now + 43200000L;
                            // The cache is written only on this location path. The clock fallback
                            // below leaves nextUpdate unchanged, so every later call recomputes.
                            twilightState.isNight = isNight;
                            twilightState.nextUpdate = updateAt;
                        } else {
                            Log.i("TwilightManager", "Could not get last known location. This is probably because the app does not have any location permissions. Falling back to hardcoded sunrise/sunset values.");
                            // Field 11 is Calendar.HOUR_OF_DAY, so the fallback treats 22:00
                            // through 05:59 as night.
                            int hour = Calendar.getInstance().get(11);
                            if (hour < 6 || hour >= 22) {
                                isNight = true;
                            }
                        }
                    }
                    return isNight ? 2 : dayMode;
                }
        }
    }

    @Override
    public final void refreshState() {
        switch (this.kind) {
            case 0:
            default:
                // Both kinds react the same way, by reapplying day/night through the owner.
                this.owner.applyDayNight(true, true);
                return;
        }
    }

    /**
     * Twilight variant; the Applier supplies the context, the LocationManager and the cached
     * TwilightState.
     */
    public AutoModeTracker(ThemeDelegate delegate, Applier applier) {
        super(delegate);
        this.kind = 1;
        this.owner = delegate;
        this.state = applier;
    }
}
