/*
 * Models a catalog sort option: either a concrete ordering (SortBy) or no sorting (NoSort). Both
 * carry a mutable selection flag, and each writes itself to an Android Parcel by hand. Each
 * subclass has its own CREATOR, which must read fields back in the exact order writeToParcel wrote
 * them. SortSlug maps incoming slug strings to the known orderings.
 */
package kz.zenleria.arbuzkz.catalog.domain.entity

import android.os.Parcel
import android.os.Parcelable

sealed class SortType(
    open var isSelected: Boolean
) : Parcelable {

    class SortBy(
        val name: String,
        val slug: SortSlug,
        val value: Int,
        override var isSelected: Boolean = false
    ) : SortType(isSelected) {

        /**
         * Unlike a data-class copy, only isSelected can change, and it resets to false when
         * omitted, so copy() always yields an unselected option.
         */
        fun copy(isSelected: Boolean = false): SortBy {
            return SortBy(name, slug, value, isSelected)
        }

        // Selection state is not part of equality
        override fun equals(other: Any?): Boolean {
            if (other !is SortBy) return false
            if (this === other) return true

            return name == other.name && slug == other.slug && value == other.value
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(
            dest: Parcel,
            flags: Int
        ) {
            dest.writeString(name)
            // The slug is written by its enum constant name, not its string value, because
            // createFromParcel restores it with valueOf. Renaming a constant therefore makes
            // valueOf throw on data parceled under the old name.
            dest.writeString(slug.name)
            dest.writeInt(value)
            // The boolean travels as an int, 1 or 0, and is read back as true for any non-zero
            // value.
            dest.writeInt(if (isSelected) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SortBy> =
                object : Parcelable.Creator<SortBy> {

                    override fun createFromParcel(parcel: Parcel): SortBy {
                        // The read order (name, slug, value, flag) mirrors writeToParcel. A null
                        // name or slug fails on the !! assertion.
                        return SortBy(
                            name = parcel.readString()!!,
                            slug = SortSlug.valueOf(parcel.readString()!!),
                            value = parcel.readInt(),
                            isSelected = parcel.readInt() != 0
                        )
                    }

                    override fun newArray(size: Int): Array<SortBy?> {
                        return arrayOfNulls(size)
                    }
                }

        }
    }

    class NoSort(
        override var isSelected: Boolean
    ) : SortType(isSelected) {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(
            dest: Parcel,
            flags: Int
        ) {
            dest.writeInt(if (isSelected) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<NoSort> =
                object : Parcelable.Creator<NoSort> {

                    override fun createFromParcel(parcel: Parcel): NoSort {
                        return NoSort(
                            isSelected = parcel.readInt() != 0
                        )
                    }

                    override fun newArray(size: Int): Array<NoSort?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    enum class SortSlug(val value: String) {
        PRICE("price"),
        NAME("name"),
        NEW("new"),
        ACTION("action");

        companion object {
            /**
             * Matches on the string value, case-sensitively. For example, "price" gives PRICE,
             * while "Price" or an unknown slug falls back to default, which is ACTION unless
             * another is passed.
             */
            fun find(
                slug: String,
                default: SortSlug = ACTION
            ): SortSlug = SortSlug.entries.find { it.value == slug } ?: default
        }
    }
}
