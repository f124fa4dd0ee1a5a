/*
 * Holds one saved payment card and carries it between Android components in a Parcel.
 * writeToParcel and the CREATOR companion must stay in step: the same eight fields in the same
 * order, or values land in the wrong fields.
 */
package kz.zenleria.arbuzkz.profile.card.domain.entity

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class SavedCard(
    val id: String,
    val token: String,
    val name: String,
    val mask: String,
    val cardType: CardType,
    val expirationDate: Date?,
    val provider: String,
    val label: String?
) : Parcelable {

    /**
     * Card type name in title case, a bullet, then the last four mask characters; for example,
     * type VISA with a mask ending 1234 gives "Visa •1234".
     */
    val displayName: String
        get() = "${cardType.name.lowercase().capitalize()} •${
            mask.takeLast(4)
        }"

    fun isExpirationDateExist(): Boolean = expirationDate != null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(token)
            writeString(name)
            writeString(mask)
            writeParcelable(cardType, flags)
            writeSerializable(expirationDate)
            writeString(provider)
            writeString(label)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SavedCard> {
        override fun createFromParcel(parcel: Parcel): SavedCard {
            // Only label may come back null; a null in any other string or in the card type throws
            // here.
            return SavedCard(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readParcelable<CardType>(SavedCard::class.java.classLoader)!!,
                parcel.readSerializable() as Date?,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SavedCard?> {
            return arrayOfNulls(size)
        }
    }
}
