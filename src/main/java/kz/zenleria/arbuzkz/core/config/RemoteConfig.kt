/*
 * Gives typed remote-config reads keyed by the Key enum. Each read turns its key into a string and
 * forwards it to the provider. Factory.create must run before any read, because accessing provider
 * before it is set throws UninitializedPropertyAccessException. Debug overrides are written to
 * LocalDebugConfig instead.
 */
package kz.zenleria.arbuzkz.core.config

import unnamed.StringNormalizer

object RemoteConfig {
    lateinit var provider: RemoteConfigProvider

    class Factory {

        /**
         * Needs Firebase to be initialized already. Calling create again replaces the provider and
         * starts another fetch.
         */
        fun create() {
            provider = FirebaseRemoteConfigProvider()
        }
    }

    fun addUpdateListener(
        key: Key,
        onUpdate: () -> Unit
    ) = this.provider.addUpdateListener(key.value, onUpdate)

    fun <T> getArray(key: Key, type: Class<T>) = provider.getArray(key.value, type)

    fun getBoolean(key: Key): Boolean = provider.getBoolean(key.value)

    fun getDouble(key: Key): Double = provider.getDouble(key.value)

    /**
     * Matches the string value against enum constant names exactly, including case, and returns
     * defaultValue if nothing matches. For example, "GOOGLE_MAPS" selects
     * MapPickerType.GOOGLE_MAPS, but "googleMaps" falls back to the default, because the
     * constructor argument is not the constant's name.
     */
    inline fun <reified T : Enum<T>> getEnumValue(key: Key, defaultValue: T): Enum<T> {
        val value = provider.getString(key.value)
        return enumValues<T>().firstOrNull { it.name == value } ?: defaultValue
    }

    fun getInt(key: Key): Int = provider.getInt(key.value)

    fun <T> getObject(key: Key, type: Class<T>): T = provider.getObject(key.value, type)

    fun getString(key: Key): String = provider.getString(key.value)

    fun setLocalBooleanForDebug(key: Key, value: Boolean) = LocalDebugConfig.setBoolean(key, value)

    enum class MapPickerType(name: String) {
        DOUBLE_GIS("doubleGis"),
        GOOGLE_MAPS("googleMaps"),
        ;
    }

    enum class Key {
        RecommendationBlockProductDetailsEnabled,
        CriticalAlertMessage,
        ManualInputEnabled,
        StoreContacts,
        OnboardingPromocode,
        AppStoreRateEnabled,
        OpenMessagesCenter,
        LanguageSwitcherEnabled,
        FreshOrderDetailsEnabled,
        ZenleriaChefEnabled,
        PromoAfterOnboardingEnabled,
        VideoInProductCardAvailable,
        AndroidApplicationIcon,
        NewRegularCardEnabled,
        LoadOldPublicationProductsEnabled,
        NotAvailableButtonInProductCardEnabled,
        ProductReviewsEnabled,
        ProductReviewsListEnabled,
        StoryLyGradient,
        WriteReviewEnabled,
        PrescriptionNeededWarningEnabled,
        WriteReviewRulesButtonVisible,
        CustomImageQualityForDensity,
        PhotosInReviewFormVisible,
        FreedomCashbackCounter,
        ReviewMultipleProductsEnabled,
        ZenleriaRespondInReviews,
        IsFreedomSearchbarBadgeAvailable,
        IsFreedomSearchDialogLegacyInfoEnabled,
        StepperBottomBarWithCashbackCounterEnabled,
        NewShelfHeader,
        NewMainPage,
        ;

        /**
         * This is the string the provider is queried with. It is recomputed on every access by
         * normalizing the enum name and then lowercasing it.
         */
        val value: String get() = StringNormalizer.normalize(name)
            .lowercase()

        companion object {
            // This is shorthand for RemoteConfig.getBoolean. Because it is declared in the
            // companion, callers outside Key must import it.
            fun Key.check(): Boolean = RemoteConfig.getBoolean(this)
        }
    }
}
