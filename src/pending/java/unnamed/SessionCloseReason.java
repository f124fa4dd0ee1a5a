/*
 * Holds one predefined close reason that pairs a parameter value with a human-readable event name.
 */
package unnamed;

public final class SessionCloseReason extends AnalyticsEvent {
    public static final SessionCloseReason CLOSE_SESSION = new SessionCloseReason("close_session", "Платежная сессия завершена");

    public SessionCloseReason(String paramValue, String eventName) {
        super(paramValue, eventName);
    }
}
