// Stand-in for AppMetrica's user profile (see YandexMetrica).
package com.yandex.metrica.profile

class UserProfile private constructor(val attributes: Map<String, String?>) {
    class Builder {
        private val attributes = mutableMapOf<String, String?>()
        fun apply(update: UserProfileUpdate): Builder {
            attributes[update.name] = update.value
            return this
        }
        fun build(): UserProfile = UserProfile(attributes.toMap())
    }

    companion object {
        @JvmStatic fun newBuilder(): Builder = Builder()
    }
}

class UserProfileUpdate(val name: String, val value: String?)

object Attribute {
    @JvmStatic fun customString(key: String): StringAttribute = StringAttribute(key)
}

class StringAttribute(private val key: String) {
    fun withValue(value: String?): UserProfileUpdate = UserProfileUpdate(key, value)
}
