// Stand-in for AppMetrica's user profile (see YandexMetrica): built and handed over, kept nowhere.
package com.yandex.metrica.profile

class UserProfile private constructor() {
    class Builder {
        /**
         * Drops the update here; AppMetrica's builder adds it to the profile.
         */
        fun apply(update: UserProfileUpdate): Builder = this
        fun build(): UserProfile = UserProfile()
    }

    companion object {
        @JvmStatic fun newBuilder(): Builder = Builder()
    }
}

class UserProfileUpdate

object Attribute {
    @JvmStatic fun customString(key: String): StringAttribute = StringAttribute()
}

class StringAttribute {
    fun withValue(value: String?): UserProfileUpdate = UserProfileUpdate()
}
