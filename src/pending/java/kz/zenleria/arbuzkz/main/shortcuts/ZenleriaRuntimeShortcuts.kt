package kz.zenleria.arbuzkz.main.shortcuts

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.text.TextUtils

import androidx.annotation.DrawableRes
import androidx.core.graphics.drawable.IconCompat

import kz.zenleria.arbuzkz.R

import unnamed.BundleBuilder
import unnamed.RateTextKeys
import unnamed.ShortcutBuilder
import unnamed.ShortcutIds
import unnamed.ShortcutManagerHelper
import unnamed.StringResolver

/**
 * Each entry's shortcutUriId serves as both the shortcut id and the deep-link host, so it must be
 * unique across entries.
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
            val stringResolver = StringResolver()
            val mScheme = deeplinkScheme
            val mUri = Uri.parse("$mScheme://${zenleriaRuntimeShortcuts.shortcutUriId}/")
            val mShortcutKey = zenleriaRuntimeShortcuts.shortcutUriId
            val mLabel = stringResolver.resolve(zenleriaRuntimeShortcuts.label)
            val intent = Intent(Intent.ACTION_VIEW, mUri)

            val shortcutInfo = ShortcutBuilder().apply {
                context = applicationContext
                id = mShortcutKey
                label = mLabel
                icon = IconCompat.createWithResource(applicationContext, zenleriaRuntimeShortcuts.icon)
                intents = arrayOf(intent)
            }

            // The label comes from a resolved text key and may be empty; both checks run before
            // any ShortcutManager call.
            if (TextUtils.isEmpty(shortcutInfo.label)) throw IllegalArgumentException("Shortcut must have a non-empty label")
            if (shortcutInfo.intents.isNullOrEmpty()) throw IllegalArgumentException(
                "Shortcut must have an intent"
            )
            // ShortcutManager exists only from API 25; below that, a cap of 5 is assumed.
            val maxShortcuts = if (Build.VERSION.SDK_INT >= 25) {
                val shortcutManager = applicationContext.getSystemService(ShortcutManager::class.java)
                shortcutManager.maxShortcutCountPerActivity
            } else {
                5
            }
            // A cap of zero means no shortcut can be published, so nothing after this point runs,
            // not even the storage steps.
            if (maxShortcuts == 0) return


            // For Android 10 and below, URI icons are converted into bitmaps
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) { // Android 10 (API 29) and below
                val icon = shortcutInfo.icon
                // Only URI-backed icons are read here; if the stream or the decode yields null,
                // the original icon is kept.
                if (icon != null && (icon.mType == IconCompat.TYPE_URI_ADAPTIVE_BITMAP || icon.mType == IconCompat.TYPE_URI)) {
                    val `is` = icon.getUriInputStream(applicationContext)
                    if (`is` != null) {
                        val bm = BitmapFactory.decodeStream(`is`)
                        if (bm != null) {
                            val newIcon = if (icon.mType == IconCompat.TYPE_URI_ADAPTIVE_BITMAP) {
                                IconCompat.createWithAdaptiveBitmap(bm)
                            } else {
                                IconCompat.createWithBitmap(bm)
                            }
                            shortcutInfo.icon = newIcon
                        }
                    }
                }
            }

            // From API 30, pushDynamicShortcut drops an older shortcut itself when the cap is
            // reached, so no count check is needed.
            if (Build.VERSION.SDK_INT >= 30) { // Android 11+
                val shortcutManager: ShortcutManager =
                    applicationContext.getSystemService(ShortcutManager::class.java)!!
                shortcutManager.pushDynamicShortcut(shortcutInfo.build())
            } else if (Build.VERSION.SDK_INT >= 25) {
                // For Android 7.1 to Android 10
                val shortcutManager = applicationContext.getSystemService(ShortcutManager::class.java)

                // While rate limited, the shortcut is skipped without error and the storage steps
                // below do not run.
                if (shortcutManager.isRateLimitingActive) return

                val dynamicShortcuts = shortcutManager.dynamicShortcuts
                // Make room first so adding one shortcut stays within the per-activity cap.
                if (dynamicShortcuts.size >= maxShortcuts) {
                    val id = ShortcutIds.pickId(dynamicShortcuts)
                    shortcutManager.removeDynamicShortcuts(listOf(id))
                }

                ShortcutManagerHelper.setDynamicShortcuts(
                    shortcutManager,
                    listOf(shortcutInfo.build())
                )
            }

            BundleBuilder.getStorage(applicationContext)

            try {
                val toSet = ArrayList<ShortcutBuilder>()

                if (toSet.size >= maxShortcuts) {
                    val id = toSet.firstOrNull()?.id
                    listOf(id)
                }

                listOf(shortcutInfo)
            } catch (e: Exception) {
                // Failures while saving the shortcut are ignored
            } finally {
                // Any registered listener ends in an exception here
                for (listener in BundleBuilder.loadShortcuts(applicationContext)) {
                    if (listener == null) {
                        listOf(shortcutInfo)
                        throw NullPointerException()
                    }
                    throw ClassCastException()
                }
                BundleBuilder.removeShortcut(applicationContext, shortcutInfo.id)
            }
        }
    }
}
