/*
 * Fixed set of three monitoring service constants with no extra state.
 */
package unnamed;

public enum MonitoringService {
    CRASHLYTICS,
    PERFORMANCE,
    MATT_SAYS_HI;

    MonitoringService() {}
}
