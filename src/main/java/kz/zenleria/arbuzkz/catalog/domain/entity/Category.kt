/*
 * Models a catalog tree as a sealed Parcelable hierarchy: a root category holds second-level
 * categories, and each of those holds third-level ones. clone copies any node with a new level.
 * The special-category checks compare the id with constants in the companion object. Reading
 * isZenleriaSelectCategory initializes the companion, which resolves EnvironmentKit through Koin.
 */
package kz.zenleria.arbuzkz.catalog.domain.entity

import android.os.Parcelable
import androidx.annotation.IntRange
import kotlinx.parcelize.Parcelize
import kz.zenleria.arbuzkz.core.network.EnvironmentKit
import org.koin.java.KoinJavaComponent.inject

sealed interface Category : Parcelable {

    val id: String

    /**
     * Each implementation is a data-class copy that changes only level, so calling clone() with
     * the default is a plain copy; the child lists are the same references, not deep copies.
     */
    fun clone(@IntRange(from = 1, to = 3) level: Int = this.level): Category

    val level: Int

    val icon: String
        get() = ""

    val name: CategoryName

    /**
     * Only ThirdLevelCategory overrides this; the other levels always report null.
     */
    val parenName: CategoryName?
        get() = null

    val subTitle: CategoryName?
        get() = null

    /**
     * The compared id differs by environment, so the same id can match in one build environment
     * and not in another.
     */
    val isZenleriaSelectCategory: Boolean
        get() = id == ZENLERIA_SELECT_CATEGORY_ID

    val isPromotionalCategory: Boolean
        get() = id == PROMO_CATEGORY_ID

    /**
     * name and subTitle are built from the raw strings by default, so a caller who passes them
     * explicitly can make them disagree with stringName and subtitleString.
     */
    @Parcelize
    data class RootCategory(
        override val id: String,
        private val stringName: String,
        val subtitleString: String,
        val subCategories: List<SecondLevelCategory> = emptyList(),
        var isSelected: Boolean = false,
        override val icon: String = "",
        @IntRange(from = 1, to = 3) override val level: Int = 1,
        override val name: CategoryNameText = CategoryNameText(stringName),
        override val subTitle: CategoryNameText = CategoryNameText(subtitleString)
    ) : Category, Parcelable {

        override fun clone(level: Int): Category {
            return copy(level = level)
        }

        /**
         * parentId and isExpanded are var, so code holding the same instance sees changes to them
         * in place.
         */
        @Parcelize
        data class SecondLevelCategory(
            override val id: String,
            private val stringName: String,
            var parentId: String,
            val iconRect: String? = null,
            val subCategories: List<ThirdLevelCategory> = emptyList(),
            var isExpanded: Boolean = false,
            override val icon: String = "",
            @IntRange(from = 1, to = 3) override val level: Int = 2,
            override val name: CategoryNameText = CategoryNameText(stringName)
        ) : Category, Parcelable {

            override fun clone(level: Int): Category {
                return copy(level = level)
            }

            /**
             * Unlike the upper levels, this takes a ready CategoryName rather than a raw string.
             */
            @Parcelize
            data class ThirdLevelCategory(
                override val id: String,
                override val name: CategoryName,
                val parentId: String,
                override val parenName: CategoryName? = null,
                @IntRange(from = 1, to = 3) override val level: Int = 3
            ) : Category, Parcelable {

                override fun clone(level: Int): Category {
                    return copy(level = level)
                }
            }
        }
    }

    /**
     * Properties initialize in declaration order: the Koin delegate, then the environment-specific
     * id, then the list that reads it.
     */
    companion object {
        /**
         * Not included in specialCatalogs below.
         */
        const val ADULT_CATEGORY_ID = "225310"
        const val PROMO_CATEGORY_ID = "225443"

        /**
         * Resolved lazily through Koin, so the environment lookup happens the first time this
         * property is read, when the companion initializes ZENLERIA_SELECT_CATEGORY_ID.
         */
        private val environmentKit: EnvironmentKit by inject(EnvironmentKit::class.java)

        // The Zenleria Select catalog has a different id outside production.
        val ZENLERIA_SELECT_CATEGORY_ID: String =
            if (environmentKit.isProduction()) {
                "225500"
            } else {
                "225495"
            }

        /**
         * Built after ZENLERIA_SELECT_CATEGORY_ID, so it holds the environment-specific id.
         */
        val specialCatalogs = listOf(
            PROMO_CATEGORY_ID,
            ZENLERIA_SELECT_CATEGORY_ID
        )

        const val CATEGORY_TAB_ALL = "all"
    }
}
