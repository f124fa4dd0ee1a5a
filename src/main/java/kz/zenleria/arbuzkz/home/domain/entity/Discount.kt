/*
 * Describes a discount or promo code: its type, its kind of value, its amount and its minimum
 * order amount. It can be passed through an Android Parcel, turns its value into display text and
 * maps itself to Component.DiscountComponent. writeToParcel and Creator must handle the fields in
 * the same order.
 */
package kz.zenleria.arbuzkz.home.domain.entity

import android.os.Parcel
import android.os.Parcelable

import java.text.DecimalFormat

import kz.zenleria.arbuzkz.home.domain.component.Component

import unnamed.formatDiscount
import unnamed.getTenge

data class Discount(
    val promocode: String,
    val active: Boolean,
    val type: String,
    val discountType: String,
    val value: Double,
    val minOrderAmount: Double,
    val reason: String,
    val subscriptionTypeId: Int,
    val subscriptionPlanId: Int
) : Parcelable {
    companion object {
        const val DISCOUNT_TYPE_PERCENT = "percent"
        const val TYPE_DELIVERY = "delivery"

        /**
         * Placeholder instance: blank strings, inactive, zero value and zero minimum amount.
         */
        val empty: Discount = Discount("", false, "", "", 0.0, 0.0, "", 0, 0)

        @JvmField
        val CREATOR: Parcelable.Creator<Discount> = Creator()
    }

    /**
     * map() picks a constant by its enum name from the upper-cased type text, not by this value,
     * so "delivery" resolves to DELIVERY.
     */
    enum class Type(val value: String) {
        NONE(""),
        ORDER("order"),
        DELIVERY("delivery"),
        SUBSCRIPTION("subscription")
    }

    class Creator : Parcelable.Creator<Discount> {
        /**
         * Reads the fields in exactly the order writeToParcel writes them. The boolean comes back
         * as a nonzero int, and each string is assumed to be non-null.
         */
        override fun createFromParcel(parcel: Parcel) =
            Discount(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt()
            )

        override fun newArray(size: Int) = arrayOfNulls<Discount?>(size)
    }

    /**
     * For percent discounts, value is printed with at most one decimal, so 15.0 becomes "15". It
     * then goes through formatDiscount, and "%" is appended last.
     */
    fun getFormattedDiscountValue(): String =
        if (discountType == DISCOUNT_TYPE_PERCENT) {
            "${DecimalFormat("0.#").format(value).formatDiscount()}%"
        } else {
            // Any discountType other than percent is shown as a tenge amount of the raw value.
            value.getTenge().formatDiscount()
        }

    override fun describeContents() = 0

    /**
     * Changing this order, or adding a field here, requires the same change in
     * Creator.createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(promocode)
        dest.writeInt(if (active) 1 else 0)
        dest.writeString(type)
        dest.writeString(discountType)
        dest.writeDouble(value)
        dest.writeDouble(minOrderAmount)
        dest.writeString(reason)
        dest.writeInt(subscriptionTypeId)
        dest.writeInt(subscriptionPlanId)
    }

    /**
     * Unlike getFormattedDiscountValue, "%" is added before formatDiscount here, and for
     * non-percent discounts the DecimalFormat text is dropped in favour of getTenge. hasMinAmount
     * is true only when minOrderAmount is not exactly zero.
     */
    fun map() =
        Component.DiscountComponent(
            type = Type.valueOf(type.uppercase()),
            discount = DecimalFormat("0.#")
                .format(value)
                .let { if (discountType == DISCOUNT_TYPE_PERCENT) "$it%" else value.getTenge() }
                .formatDiscount(),
            minAmount = minOrderAmount.getTenge().formatDiscount(),
            hasMinAmount = minOrderAmount != .0,
            promocode = promocode
        )
}
