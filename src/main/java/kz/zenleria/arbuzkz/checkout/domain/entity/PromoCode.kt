/*
 * Describes a promo code result: its code, message, parsed status and type, and an optional
 * product, all parcelled by hand. writeToParcel and CREATOR.createFromParcel must mirror each
 * other field by field. The product is preceded by an int marker, 0 when absent and 1 when
 * present, and its fields are then written inline.
 */
package kz.zenleria.arbuzkz.checkout.domain.entity

import android.os.Parcel
import android.os.Parcelable
import java.util.Locale
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.parcelableCreator
import kz.zenleria.arbuzkz.product.entity.Product

data class PromoCode(
    val code: String,
    val message: String,
    val status: Status,
    val type: Type,
    val product: Product?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PromoCode> = object : Parcelable.Creator<PromoCode> {
            override fun createFromParcel(parcel: Parcel): PromoCode = PromoCode(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readParcelable(PromoCode::class.java.classLoader)!!,
                parcel.readParcelable(PromoCode::class.java.classLoader)!!,
                when {
                    // The marker from writeToParcel decides whether product fields follow; a
                    // nonzero marker reads them through the generated Product creator, which
                    // matches the inline product.writeToParcel call rather than writeParcelable.
                    parcel.readInt() == 0 -> null
                    else -> parcelableCreator<Product>().createFromParcel(parcel)
                }
            )

            override fun newArray(size: Int): Array<PromoCode?> =
                arrayOfNulls(size)
        }

        /**
         * Placeholder instance with Unknown status and type and no product.
         */
        val empty = PromoCode(
            code = "",
            message = "",
            status = Status.Unknown,
            type = Type.Unknown,
            product = null
        )
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(code)
            writeString(message)
            writeParcelable(status, flags)
            writeParcelable(type, flags)
            // A local copy lets the null check smart-cast the property.
            val product = product
            if (product == null) {
                writeInt(0)
            } else {
                writeInt(1)
                product.writeToParcel(parcel, flags)
            }
        }
    }

    sealed class Status(val name: String) : Parcelable {
        companion object {
            /**
             * Matching ignores case through root-locale lowercasing, so "SUCCESS" gives Success;
             * any unrecognized name gives Unknown instead of throwing.
             */
            fun valueOf(name: String): Status = with(name.lowercase(Locale.ROOT)) {
                when (this) {
                    Success.name -> Success
                    Error.name -> Error
                    else -> Unknown
                }
            }
        }

        @Parcelize object Success : Status("success")
        @Parcelize object Error : Status("error")
        @Parcelize object Unknown : Status("unknown")
    }

    sealed class Type(val name: String) : Parcelable {
        companion object {
            fun valueOf(name: String): Type = with(name.lowercase(Locale.ROOT)) {
                when (this) {
                    // Only "product", in any case, maps to Product; every other name becomes
                    // Unknown.
                    Product.name -> Product
                    else -> Unknown
                }
            }
        }

        @Parcelize object Product : Type("product")
        @Parcelize object Unknown : Type("")
    }
}
