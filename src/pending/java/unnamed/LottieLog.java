/*
 * Logs warnings under the "LOTTIE" tag at most once per distinct message text, remembering sent
 * messages in WarningLogger's static loggedMessages set.
 */
package unnamed;

import android.util.Log;

import java.util.HashSet;

public abstract class LottieLog {
    public static final WarningLogger logger = new WarningLogger();

    public static void warmUp() {
        // Only triggers static initialization of this class and its logger.
        logger.getClass();
    }

    public static void warnOnce(String message) {
        logger.getClass();
        HashSet hashSet = WarningLogger.loggedMessages;
        if (hashSet.contains(message)) {
            return;
        }
        Log.w("LOTTIE", message, null);
        hashSet.add(message);
    }

    public static void warnOnceWithCause(String message, Throwable cause) {
        logger.getClass();
        HashSet hashSet = WarningLogger.loggedMessages;
        // Deduplication ignores the cause, so a repeat message with a different cause is dropped.
        if (hashSet.contains(message)) {
            return;
        }
        Log.w("LOTTIE", message, cause);
        hashSet.add(message);
    }
}
