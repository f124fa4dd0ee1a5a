/*
 * Models payment card brands as a closed set of parcelable singletons, each tied to a lowercase
 * key string. valueOf turns a key into its brand, and getIconResId picks the drawable to show for
 * it. Adding a brand needs a new object, a new key constant and a new branch in both when
 * expressions.
 */
package kz.zenleria.arbuzkz.profile.card.domain.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.zenleria.arbuzkz.R

sealed class CardType(val name: String) : Parcelable {
    @Parcelize
    object MasterCard : CardType(CARD_TYPE_MASTER_CARD)
    @Parcelize
    object Visa : CardType(CARD_TYPE_VISA)
    @Parcelize
    object Maestro : CardType(CARD_TYPE_MAESTRO)
    @Parcelize
    object AmericanExpress : CardType(CARD_TYPE_AMERICAN_EXPRESS)
    @Parcelize
    object Discover : CardType(CARD_TYPE_DISCOVER)
    @Parcelize
    object Diners : CardType(CARD_TYPE_DINERS)
    @Parcelize
    object UnionPay : CardType(CARD_TYPE_UNION_PAY)
    @Parcelize
    object Bureau : CardType(CARD_TYPE_BUREAU)
    /**
     * Fallback for keys that are not recognised; it has no key constant of its own.
     */
    @Parcelize
    object Unknown : CardType("")

    fun getIconResId(): Int {
        /**
         * The when covers every sealed subclass, so it needs no else branch, and a new subclass
         * without a branch here fails to compile.
         */
        return when (this) {
            MasterCard -> R.drawable.icons_banks_master_card
            Visa -> R.drawable.icons_banks_visa
            Maestro -> R.drawable.icons_banks_maestro
            AmericanExpress -> R.drawable.icons_banks_am_express
            Discover -> R.drawable.icons_banks_discover
            Diners -> R.drawable.icons_banks_diners_club
            UnionPay -> R.drawable.icons_banks_union_pay
            Bureau -> R.drawable.icons_banks_j_c_b
            Unknown -> R.drawable.icons_system_card
        }
    }

    companion object {
        private const val CARD_TYPE_MASTER_CARD = "mastercard"
        private const val CARD_TYPE_VISA = "visa"
        private const val CARD_TYPE_MAESTRO = "maestro"
        private const val CARD_TYPE_AMERICAN_EXPRESS = "amex"
        private const val CARD_TYPE_DISCOVER = "discover"
        private const val CARD_TYPE_DINERS = "diners"
        private const val CARD_TYPE_UNION_PAY = "unionpay"
        private const val CARD_TYPE_BUREAU = "jcb"

        // Keys that match no known card type map to Unknown.
        fun valueOf(key: String): CardType {
            // Matching is exact and case-sensitive: only "visa" gives Visa, while "Visa" or "
            // visa" falls through to Unknown.
            return when (key) {
                CARD_TYPE_MASTER_CARD -> MasterCard
                CARD_TYPE_VISA -> Visa
                CARD_TYPE_MAESTRO -> Maestro
                CARD_TYPE_AMERICAN_EXPRESS -> AmericanExpress
                CARD_TYPE_DISCOVER -> Discover
                CARD_TYPE_DINERS -> Diners
                CARD_TYPE_UNION_PAY -> UnionPay
                CARD_TYPE_BUREAU -> Bureau
                else -> Unknown
            }
        }
    }
}
