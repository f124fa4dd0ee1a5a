/*
 * Defines three banner content variants as a sealed hierarchy that can be passed through Android
 * Parcels. Each variant writes its fields in a fixed order in writeToParcel, and its CREATOR reads
 * them back in exactly that order, so the two lists must change together. Media and Product are
 * written inline through their own writeToParcel and read back with their creators, with no class
 * tag before them. Themes are written as the enum constant name, while the companion lookups map
 * lowercase strings to enum values and fall back to a default.
 */
package kz.zenleria.arbuzkz.home.data.entity.new_

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import kz.zenleria.arbuzkz.product.entity.Product

/**
 * The shared fields let callers read id, name, uuid, media and bannerUrl without knowing the
 * variant. bannerUrl is nullable here because PromoBannerItem allows null, while the other two
 * variants require a non-null value.
 */
sealed class PromoBannerContent : Parcelable {
    abstract val id: String
    abstract val name: String
    abstract val uuid: Int
    abstract val media: Media
    abstract val bannerUrl: String?

    abstract fun sealedCopy(): PromoBannerContent

    data class BannerItem(
        override val id: String,
        override val name: String,
        override val uuid: Int,
        override val media: Media,
        override val bannerUrl: String,
        val description: String,
        val theme: HomeCarrouselTheme,
        val title: String,
        val type: String,
        val url: String,
    ) : PromoBannerContent() {
        /**
         * Returns copy() with the same property values, typed as this variant so a caller working
         * through the base type still gets a BannerItem. The copy is shallow, so media and theme
         * are the same references.
         */
        override fun sealedCopy(): BannerItem {
            return copy()
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<BannerItem> {
                // Reads in the order writeToParcel writes: id, name, uuid, media, bannerUrl,
                // description, theme, title, type, url. Each !! throws if a null string comes
                // back, and valueOf throws unless the string is an exact constant name such as
                // LIGHT.
                override fun createFromParcel(parcel: Parcel): BannerItem {
                    return BannerItem(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt(),
                        Media.CREATOR.createFromParcel(parcel),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        HomeCarrouselTheme.valueOf(parcel.readString()!!),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                    )
                }

                override fun newArray(size: Int): Array<BannerItem?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Returns 0 because none of the written values is a file descriptor.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Media is written inline rather than with writeParcelable, so no class name precedes it
         * and the reader must call Media.CREATOR at this same position. The theme is written as
         * its constant name, for example DARK, not its value dark.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(name)
            dest.writeInt(uuid)
            media.writeToParcel(dest, flags)
            dest.writeString(bannerUrl)
            dest.writeString(description)
            dest.writeString(theme.name)
            dest.writeString(title)
            dest.writeString(type)
            dest.writeString(url)
        }
    }

    data class ProductBannerItem(
        override val id: String,
        override val name: String,
        override val uuid: Int,
        override val media: Media,
        override val bannerUrl: String,
        val description: String,
        val product: Product,
        val theme: HomeCarrouselTheme,
        val title: String,
        val type: String,
        val url: String
    ) : PromoBannerContent() {
        override fun sealedCopy(): ProductBannerItem {
            return copy()
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ProductBannerItem> {
                // Uses the same order as BannerItem, except that Product sits between description
                // and theme. Product is read with the parcelize creator, which has to consume
                // exactly what product.writeToParcel wrote.
                override fun createFromParcel(parcel: Parcel): ProductBannerItem {
                    return ProductBannerItem(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt(),
                        Media.CREATOR.createFromParcel(parcel),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcelableCreator<Product>().createFromParcel(parcel),
                        HomeCarrouselTheme.valueOf(parcel.readString()!!),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                    )
                }

                override fun newArray(size: Int): Array<ProductBannerItem?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(name)
            dest.writeInt(uuid)
            media.writeToParcel(dest, flags)
            dest.writeString(bannerUrl)
            dest.writeString(description)
            // Written inline with flags passed through, mirroring the parcelableCreator call in
            // createFromParcel.
            product.writeToParcel(dest, flags)
            dest.writeString(theme.name)
            dest.writeString(title)
            dest.writeString(type)
            dest.writeString(url)
        }
    }

    /**
     * bannerUrl defaults to null and isPromoConfirmed to false, so callers may omit both. Here
     * bannerUrl comes before uuid, unlike in the other variants, and the parcel order follows
     * that.
     */
    data class PromoBannerItem(
        override val id: String,
        override val name: String,
        override val bannerUrl: String? = null,
        override val uuid: Int,
        override val media: Media,
        val isPromoConfirmed: Boolean = false,
        val event: String,
        val description: String,
        val promo: String,
        val theme: HomeCarrouselTheme,
        val title: String,
        val type: String,
        val promoType: String,
    ) : PromoBannerContent() {
        override fun sealedCopy(): PromoBannerItem {
            return copy()
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<PromoBannerItem> {
                override fun createFromParcel(parcel: Parcel): PromoBannerItem {
                    // bannerUrl is read without !! because writeString accepts null and readString
                    // returns it as null. The boolean is decoded so that any nonzero int counts as
                    // true.
                    return PromoBannerItem(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readInt(),
                        Media.CREATOR.createFromParcel(parcel),
                        parcel.readInt() != 0,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        HomeCarrouselTheme.valueOf(parcel.readString()!!),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                    )
                }

                override fun newArray(size: Int): Array<PromoBannerItem?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(name)
            dest.writeString(bannerUrl)
            dest.writeInt(uuid)
            media.writeToParcel(dest, flags)
            // Parcel has no boolean write used here, so true becomes 1 and false becomes 0,
            // matching the != 0 check in the creator.
            dest.writeInt(if (isPromoConfirmed) 1 else 0)
            dest.writeString(event)
            dest.writeString(description)
            dest.writeString(promo)
            dest.writeString(theme.name)
            dest.writeString(title)
            dest.writeString(type)
            dest.writeString(promoType)
        }
    }

    /**
     * Both fields default to empty strings rather than null, so a default-constructed Media still
     * passes the !! reads in its creator.
     */
    data class Media(
        val image: String = "",
        val video: String = "",
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Media> {
                // Consumes exactly two strings, image then video. The banner creators call this in
                // the middle of their reads, so adding a field here shifts every later read in
                // those variants.
                override fun createFromParcel(parcel: Parcel): Media {
                    return Media(
                        parcel.readString()!!,
                        parcel.readString()!!,
                    )
                }

                override fun newArray(size: Int): Array<Media?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(image)
            dest.writeString(video)
        }
    }

    /**
     * value is what getTheme matches, while name is what the parcel code stores and valueOf
     * expects.
     */
    @Suppress("unused")
    enum class HomeCarrouselTheme(val value: String) {
        LIGHT("light"),
        DARK("dark");

        companion object {

            /**
             * Matches on the lowercase value, case-sensitively, not on the constant name. For
             * example, dark gives DARK, while DARK, Dark or any unknown string falls back to
             * LIGHT.
             */
            fun getTheme(name: String): HomeCarrouselTheme {
                return entries.firstOrNull { it.value == name } ?: LIGHT
            }
        }
    }

    enum class Type(val value: String) {
        Banner("banner"),
        Promo("promo"),
        Product("product_banner");

        companion object {
            /**
             * Maps a string to a variant kind. For example, product_banner gives Product and promo
             * gives Promo, while any unmatched string falls back to Banner.
             */
            fun getType(name: String): Type {
                return entries.firstOrNull { it.value == name } ?: Banner
            }
        }
    }

    /**
     * The values are uppercase, ORDER and SUBSCRIPTION, unlike the lowercase values in Type and
     * HomeCarrouselTheme.
     */
    enum class PromoType(val value: String) {
        Order("ORDER"),
        Subscription("SUBSCRIPTION")
    }
}
