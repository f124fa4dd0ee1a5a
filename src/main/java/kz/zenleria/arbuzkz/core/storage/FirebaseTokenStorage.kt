/*
 * Holds a Firebase token and a flag recording whether it was sent.
 */
package kz.zenleria.arbuzkz.core.storage

interface FirebaseTokenStorage {

    var firebaseToken: String?

    var hasSentFirebaseToken: Boolean
}
