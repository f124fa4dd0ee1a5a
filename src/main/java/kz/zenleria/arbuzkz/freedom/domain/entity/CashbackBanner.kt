/*
 * Holds the texts, colors, image, link and type of a cashback banner, and implements Parcelable by
 * hand so a banner can be passed in Android bundles and intents. writeToParcel writes the fields
 * in a fixed order, and Creator.createFromParcel reads them back in that same order. Adding,
 * removing or reordering a field therefore means changing both methods together.
 */
package kz.zenleria.arbuzkz.freedom.domain.entity

import android.os.Parcel
import android.os.Parcelable

import kz.zenleria.arbuzkz.checkout.presentation.form.components.CashbackBannerType

data class CashbackBanner(
    val isBankClient: Boolean?,
    val title: String,
    val subtitle: String,
    val termsHeader: String,
    val termsDescription: String,
    val backgroundColors: List<String>,
    val subtitleLabelColors: List<String>,
    val image: String,
    val link: String,
    val hint: String,
    val isClickable: Boolean = false,
    val orderId: String? = null,
    val bannerType: CashbackBannerType = CashbackBannerType.CheckoutBanner
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A presence flag precedes the nullable isBankClient value
        if (isBankClient == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isBankClient) 1 else 0)
        }
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(termsHeader)
        parcel.writeString(termsDescription)
        parcel.writeStringList(backgroundColors)
        parcel.writeStringList(subtitleLabelColors)
        parcel.writeString(image)
        parcel.writeString(link)
        parcel.writeString(hint)
        parcel.writeInt(if (isClickable) 1 else 0)
        parcel.writeString(orderId)
        // The enum is stored by its name, so on read valueOf throws IllegalArgumentException for
        // any name that is no longer a CashbackBannerType constant.
        parcel.writeString(bannerType.name)
    }

    /**
     * Returns 0 because no file descriptors are written, so there are no special content flags.
     */
    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<CashbackBanner> {
        override fun createFromParcel(parcel: Parcel): CashbackBanner {
            // Each non-null String and list is read back with !!, so a parcel missing one of them
            // throws NullPointerException instead of building a banner.
            return CashbackBanner(
                when (parcel.readInt()) {
                    // A zero flag gives null. Any other flag means the next int holds the value:
                    // for example, 1 then 0 reads back as false.
                    0 -> null
                    else -> parcel.readInt() != 0
                },
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.createStringArrayList()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString(),
                CashbackBannerType.valueOf(parcel.readString()!!),
            )
        }

        override fun newArray(size: Int): Array<CashbackBanner?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CashbackBanner> = Creator()
    }
}
