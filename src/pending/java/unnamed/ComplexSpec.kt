/*
 * Carries a base string, a transformation list, an optional size and string parameters, and writes
 * them to a Parcel in a fixed order. CREATOR comes from ParcelCreatorFactory(5), and a reader has
 * to read the fields back in the same order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class ComplexSpec(
    val base: String,
    val transformations: List<Any>,
    val size: ParcelableSize?,
    val parameters: Map<String, String>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun toString(): String =
        "Complex(base=" + base + ", transformations=" + transformations + ", size=" + size + ", parameters=" + parameters + ")"

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeString(base)
        // The list is written through writeStringList, so its entries go into the parcel as
        // strings.
        writeStringList(transformations as List<String>)
        writeParcelable(size, flags)
        // The entry count goes before the pairs so a reader knows how many key and value strings
        // follow; an empty map writes only 0.
        writeInt(parameters.size)
        parameters.forEach { (key, value) ->
            writeString(key)
            writeString(value)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ComplexSpec> = ParcelCreatorFactory(5)
    }
}
