/*
 * Describes one payment option offered at checkout, picks its icon, derives a normalized method
 * string and packs it into a Parcel. The nested Type enum turns wire strings into constants
 * through create and parcels itself by constant name. PaymentMethod's writeToParcel and CREATOR
 * must walk the same field order. The nullable savedCard and withdrawalFromAmount are each
 * preceded by an int flag, 1 when present and 0 when absent, so the reader knows whether to read
 * the value.
 */
package kz.zenleria.arbuzkz.checkout.domain.entity

import android.os.Parcel
import android.os.Parcelable

import java.util.Date

import kz.zenleria.arbuzkz.R
import kz.zenleria.arbuzkz.profile.card.domain.entity.CardType
import kz.zenleria.arbuzkz.profile.card.domain.entity.SavedCard

import unnamed.StringNormalizer

data class PaymentMethod(
    val type: Type,
    val isFirst: Boolean,
    val name: String,
    val withdrawalRequired: Boolean,
    val processingRequired: Boolean,
    val isExpressAllowed: Boolean,
    val discountLabel: String?,
    val savedCard: SavedCard?,
    val provider: Provider,
    val publicId: String?,
    var withdrawalFromAmount: Double? = null
): Parcelable {
    companion object {
        const val PAYMENT_TYPE_SAVED_CARD: String = "savedCard"
        const val PAYMENT_TYPE_NEW_CARD: String = "newCard"
        const val PAYMENT_TYPE_CARD_COURIER: String = "cardCourier"

        /**
         * Default instance with Unknown type, Internal provider, zero withdrawal amount and an
         * empty SavedCard dated at creation time. Because savedCard is non-null here, isSavedCard
         * is true for this value.
         */
        val empty = PaymentMethod(
            Type.Unknown,
            false,
            "",
            false,
            false,
            false,
            "",
            SavedCard("", "", "", "", CardType.Unknown, Date(), "", ""),
            Provider.Internal,
            "",
            0.0
        )

        @JvmField
        val CREATOR: Parcelable.Creator<PaymentMethod> = object: Parcelable.Creator<PaymentMethod> {
            // Mirrors the writeToParcel order. Booleans come back from ints, and any non-zero int
            // counts as true. The two flag ints decide whether the SavedCard and the Double are
            // read at all.
            override fun createFromParcel(parcel: Parcel): PaymentMethod = PaymentMethod(
                Type.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else SavedCard.CREATOR.createFromParcel(parcel),
                Provider.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble()
            )

            override fun newArray(size: Int): Array<PaymentMethod?> = arrayOfNulls(size)
        }
    }

    /**
     * Returns null for BankTransfer, SavedCard, NewCard and Unknown. For QuasaVia and PayBox, the
     * saved card's type supplies the icon, and the generic card drawable is used when that chain
     * yields null.
     */
    val iconRes: Int? get() {
        val defaultRes = R.drawable.icons_system_card

        return when (type) {
            Type.Freedom -> R.drawable.icons_freedom_logo
            Type.Cash -> R.drawable.icons_system_cash
            Type.BankTransfer, Type.SavedCard, Type.NewCard, Type.Unknown -> null
            Type.QuasaVia -> savedCard?.cardType?.getIconResId() ?: defaultRes
            Type.PayBox -> savedCard?.cardType?.getIconResId() ?: defaultRes
            Type.CardCourier -> R.drawable.icons_system_card_2
        }
    }

    val isExpirationDateExists: Boolean get() = savedCard?.expirationDate != null

    val isSavedCard: Boolean get() = savedCard != null

    /**
     * Branch order matters: Freedom wins even with a saved card, and any saved card reports
     * "savedCard" before the PayBox or QuasaVia check, which then maps to "newCard".
     */
    fun specialPaymentMethod(): String {
        // For example, a CardCourier method with a saved card yields "savedCard", and the same
        // method without one yields "cardCourier". Cash, BankTransfer and Unknown fall through to
        // else and yield "newCard".
        val paymentMethodType = when {
            type == Type.Freedom -> type.value
            isSavedCard -> PAYMENT_TYPE_SAVED_CARD
            arrayOf(Type.PayBox, Type.QuasaVia).contains(type) -> Type.NewCard.value
            type == Type.CardCourier -> type.value
            else -> Type.NewCard.value
        }

        return StringNormalizer.normalize(paymentMethodType)
    }

    enum class Type(val value: String): Parcelable {
        QuasaVia("quasaVia"),
        PayBox("payBox"),
        Freedom("freedomSuperApp"),
        CardCourier("cardCourier"),
        Cash("cash"),
        BankTransfer("bankTransfer"),
        SavedCard(PAYMENT_TYPE_SAVED_CARD),
        NewCard(PAYMENT_TYPE_NEW_CARD),
        Unknown("");

        companion object {
            /**
             * Matches on value, not on the constant name, so "freedomSuperApp" gives Freedom. An
             * unmatched string returns Unknown instead of throwing.
             */
            fun create(type: String): Type = entries.find { it.value == type } ?: Unknown

            @JvmField
            val CREATOR: Parcelable.Creator<Type> = object: Parcelable.Creator<Type> {
                // Reads the constant name stored by writeToParcel, such as "Freedom" rather than
                // "freedomSuperApp". valueOf throws if the name is not a constant of this enum.
                override fun createFromParcel(parcel: Parcel): Type = valueOf(parcel.readString()!!)
                override fun newArray(size: Int): Array<Type?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        type.writeToParcel(dest, flags)
        dest.writeInt(if (isFirst) 1 else 0)
        dest.writeString(name)
        dest.writeInt(if (withdrawalRequired) 1 else 0)
        dest.writeInt(if (processingRequired) 1 else 0)
        dest.writeInt(if (isExpressAllowed) 1 else 0)
        dest.writeString(discountLabel)

        // Writes flag 1 followed by the card's own fields, or a lone 0 when there is no card.
        // CREATOR reads the flag first to choose between these.
        savedCard?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)

        provider.writeToParcel(dest, flags)
        dest.writeString(publicId)

        // Uses the same flag scheme for the optional amount. The property is a var, so the parcel
        // holds whatever value it has when this runs.
        withdrawalFromAmount?.let {
            dest.writeInt(1)
            dest.writeDouble(it)
        } ?: dest.writeInt(0)
     }
}
