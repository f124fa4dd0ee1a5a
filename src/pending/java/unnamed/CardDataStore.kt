/*
 * Wraps a SharedPreferences instance that is taken from a named file, passed in directly, or read
 * from the application context. It reads the current card as one space-separated string that is
 * split into three parts.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

class CardDataStore {

    val prefs: SharedPreferences

    constructor(context: Context) {
        prefs = context.getSharedPreferences(
            /* name = */ "network-emulator",
            /* mode = */ Context.MODE_PRIVATE
        )
    }

    constructor(sharedPreferences: SharedPreferences) {
        prefs = sharedPreferences
    }

    constructor() {
        val sharedPreferences = SdkContext.getApplicationContext()
            .getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", Context.MODE_PRIVATE)
        // the caching strategy factory is created but not kept
        CachingStrategyFactory(8)
        prefs = sharedPreferences
    }

    fun loadCardData(): Any? {
        // Returns null when the key is absent or the split does not give exactly three parts. For
        // example, a value with one space gives two parts and so null. CardType.valueOf throws
        // IllegalArgumentException if the middle part names no constant.
        val cardDataFromPreferences = prefs.getString(KEY_CURRENT_CARD_DATA, null)?.split(" ")?.let { cardData ->
            if (cardData.size == 3) CardData(cardData[0], CardType.valueOf(cardData[1]), cardData[2]) else null
        }
        return cardDataFromPreferences
    }

    companion object {
        private const val KEY_CURRENT_CARD_DATA = "YANDEXPAY_CURRENT_CARD_DATA"
    }

}
