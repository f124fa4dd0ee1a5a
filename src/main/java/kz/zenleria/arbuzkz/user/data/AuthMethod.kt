/*
 * Lists the ways a user signed in and maps each one to the matching protobuf enum value, with
 * Unknown as the fallback.
 */
package kz.zenleria.arbuzkz.user.data

import kz.zenleria.arbuzkz.AuthMethod as AuthMethodProto

enum class AuthMethod {
    Email,
    Phone,
    OAuth,
    Unknown,
    ;

    fun toProto(): AuthMethodProto {
        return when(this) {
            AuthMethod.Email -> AuthMethodProto.Email
            AuthMethod.Phone -> AuthMethodProto.Phone
            AuthMethod.OAuth -> AuthMethodProto.OAuth
            else -> AuthMethodProto.Unknown
        }
    }
}
