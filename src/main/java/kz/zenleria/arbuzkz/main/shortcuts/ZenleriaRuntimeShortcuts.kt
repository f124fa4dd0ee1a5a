/*
 * Builds and publishes launcher app shortcuts for two fixed destinations, where each enum entry
 * carries its deep-link id, icon and label key. shortCutCreator turns one entry into a view intent
 * on a URI built from the given scheme and the entry's id. It resolves the label through a
 * StringResolver and pushes the result as a dynamic shortcut.
 */
package kz.zenleria.arbuzkz.main.shortcuts

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.annotation.DrawableRes
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat

import kz.zenleria.arbuzkz.R

import unnamed.RateTextKeys
import unnamed.StringProviderImpl
import unnamed.StringResolver

/**
 * shortcutUriId serves as both the URI host and the shortcut id, so each entry needs its own
 * value.
 */
enum class ZenleriaRuntimeShortcuts(
    val shortcutUriId: String,
    @DrawableRes val icon: Int,
    val label: RateTextKeys
) {
    FrequentlyPurchased(
        "frequentlyPurchased",
        R.drawable.icons_main_frequently_purchased,
        RateTextKeys.ProfileHeaderFrequentProducts
    ),
    Orders("orders", R.drawable.icons_main_my_orders, RateTextKeys.ProfileOrdersList);

    companion object {
        fun shortCutCreator(
            zenleriaRuntimeShortcuts: ZenleriaRuntimeShortcuts,
            applicationContext: Context,
            deeplinkScheme: String
        ) {
            val stringResolver: StringResolver = StringProviderImpl(applicationContext)
            val mScheme = deeplinkScheme
            val mUri = Uri.parse("$mScheme://${zenleriaRuntimeShortcuts.shortcutUriId}/")
            val mShortcutKey = zenleriaRuntimeShortcuts.shortcutUriId
            val mLabel = stringResolver.resolve(zenleriaRuntimeShortcuts.label)
            val intent = Intent(Intent.ACTION_VIEW, mUri)

            val shortcutInfo = ShortcutInfoCompat.Builder(applicationContext, mShortcutKey)
                .setShortLabel(mLabel)
                .setIcon(IconCompat.createWithResource(applicationContext, zenleriaRuntimeShortcuts.icon))
                .setIntents(arrayOf(intent))
                .build()

            // Publishes the shortcut as a dynamic one; when the launcher's cap is reached the
            // oldest one makes room (ShortcutManagerCompat does on every API level).
            ShortcutManagerCompat.pushDynamicShortcut(applicationContext, shortcutInfo)
        }
    }
}
