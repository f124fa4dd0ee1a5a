/*
 * Packs an order record and a shipment record into an Android Parcel and reads them back. Each
 * record holds quantity, price, cost, a pieces flag and a reorder quantity. Each nullable record
 * is preceded by an int flag, 1 when present and 0 when null. The reader takes values in exactly
 * the order the writer produced them.
 */
package kz.zenleria.arbuzkz.product.entity

import android.os.Parcel
import android.os.Parcelable

data class ProductMeta(
    val order: Data?,
    val shipment: Data?,
) : Parcelable {
    data class Data(
        val quantity: Double,
        val price: Double,
        val cost: Double,
        val usePieces: Boolean,
        val quantityToReorder: Double,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * Writes the fields in declaration order, storing usePieces as int 1 or 0;
         * createFromParcel below reads the same sequence, so reordering either side shifts every
         * later value.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeDouble(quantity)
            dest.writeDouble(price)
            dest.writeDouble(cost)
            dest.writeInt(if (usePieces) 1 else 0)
            dest.writeDouble(quantityToReorder)
        }

        companion object CREATOR : Parcelable.Creator<Data> {
            /**
             * Arguments are positional, so read order must match constructor order; any nonzero
             * int reads as true.
             */
            override fun createFromParcel(parcel: Parcel): Data = Data(
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readInt() != 0,
                parcel.readDouble(),
            )

            override fun newArray(size: Int): Array<Data?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Example: with order null and shipment set, this writes 0, then 1, then shipment's five
     * values; nothing for order follows its 0 flag.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        order?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: run {
            dest.writeInt(0)
        }

        shipment?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: run {
            dest.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<ProductMeta> {
        /**
         * Each flag is read right before the record it guards, so the second readInt lands on
         * shipment's flag only because a null order wrote nothing beyond its 0.
         */
        override fun createFromParcel(parcel: Parcel): ProductMeta = ProductMeta(
            order = if (parcel.readInt() != 0) Data.createFromParcel(parcel) else null,
            shipment = if (parcel.readInt() != 0) Data.createFromParcel(parcel) else null,
        )

        override fun newArray(size: Int): Array<ProductMeta?> = arrayOfNulls(size)
    }
}
