/*
 * Tags where a product was reached from, with each case a singleton object holding a fixed string
 * in value. No case puts its data into the parcel. Each writeToParcel stores a single int 1, and
 * its CREATOR reads and discards that int before returning the same singleton. So the case that
 * comes back depends on which CREATOR reads the parcel, not on the parcel's contents. All four
 * cases repeat this pattern.
 */
package kz.zenleria.arbuzkz.product.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * value is fixed per case by its constructor argument and is never written to the parcel.
 */
sealed class ProductReferrer(val value: String) : Parcelable {

    data object None : ProductReferrer("none") {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // This int is read back in createFromParcel, so both sides must stay in step.
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<None> {
            override fun createFromParcel(parcel: Parcel): None {
                // Consumes the int from writeToParcel so the parcel position moves past this
                // object; its value is not checked.
                parcel.readInt()
                return None
            }

            override fun newArray(size: Int): Array<None?> = arrayOfNulls(size)
        }
    }

    data object BannerIndexTop : ProductReferrer("banner_indextop") {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<BannerIndexTop> {
            override fun createFromParcel(parcel: Parcel): BannerIndexTop {
                parcel.readInt()
                return BannerIndexTop
            }

            override fun newArray(size: Int): Array<BannerIndexTop?> = arrayOfNulls(size)
        }
    }

    data object MegaBanner : ProductReferrer("mega_banner") {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<MegaBanner> {
            override fun createFromParcel(parcel: Parcel): MegaBanner {
                parcel.readInt()
                return MegaBanner
            }

            override fun newArray(size: Int): Array<MegaBanner?> = arrayOfNulls(size)
        }
    }

    data object PersonalAccount : ProductReferrer("personal_account") {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<PersonalAccount> {
            // Like the other cases, returns the singleton whatever int was read.
            override fun createFromParcel(parcel: Parcel): PersonalAccount {
                parcel.readInt()
                return PersonalAccount
            }

            override fun newArray(size: Int): Array<PersonalAccount?> = arrayOfNulls(size)
        }
    }
}
