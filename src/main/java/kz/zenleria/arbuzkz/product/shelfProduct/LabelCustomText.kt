/*
 * Holds a label's optional text and font and makes them Parcelable. writeToParcel writes the text
 * first, then a flag followed by the font. The CREATOR companion reads them back in that same
 * order.
 */
package kz.zenleria.arbuzkz.product.shelfProduct

import android.os.Parcel
import android.os.Parcelable
import unnamed.ParcelUtils

class LabelCustomText(
    val text: String?,
    val font: Int?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(text)
            // 0 marks a missing font, 1 is followed by the font value
            if (font == null) writeInt(0)
            else ParcelUtils.writeNullableInt(this, 1, font)
        }
    }

    companion object CREATOR : Parcelable.Creator<LabelCustomText> {

        /**
         * Reads the fields in exactly the order writeToParcel wrote them. Changing one side
         * without the other makes every later read come from the wrong position.
         */
        override fun createFromParcel(parcel: Parcel): LabelCustomText =
            LabelCustomText(
                text = parcel.readString(),
                font = if (parcel.readInt() == 0) null
                else parcel.readInt()
            )

        override fun newArray(size: Int): Array<LabelCustomText?> =
            arrayOfNulls(size)
    }
}
