/*
 * Two messaging provider constants, UNKNOWN and ANDROID_FIREBASE, with no extra state.
 */
package unnamed;

public enum MessagingProvider {
    UNKNOWN,
    ANDROID_FIREBASE;

    MessagingProvider() {
    }
}
