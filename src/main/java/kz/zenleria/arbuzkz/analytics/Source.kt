/*
 * Lists the screens and entry points an analytics event can come from, each with a string value. A
 * source can be mapped to a ProductSource and looked up by its string. It is written to and read
 * from a Parcel by its constant name.
 */
package kz.zenleria.arbuzkz.analytics

import android.os.Parcel
import android.os.Parcelable

import kz.zenleria.arbuzkz.product.entity.ProductSource

enum class Source(val value: String) : Parcelable {
    MainPage("main_page"),
    PersonalAccount("personal_account"),
    Shortcuts("shortcuts"),
    Onboarding("onboarding"),
    Checkout("checkout"),
    FrequentlyProducts("frequently_products"),
    Profile("profile"),
    Catalogue("catalogue"),
    DiscountCategory("discount_category"),
    PrivateLabelCategory("private_label_category"),
    TabBar("tab_bar"),
    SelectAddressPage("select_address_page"),
    SubscriptionInfo("subscription_info"),
    PastOrder("past_order"),
    OrderDetails("order_details"),
    WaitingState("waiting_state"),
    Deeplink("deeplink"),
    BreadCrumbs("bread_crumbs"),
    Storyly("storyly"),
    Cart("cart"),
    FriendsSettings("friends_settings"),
    ProductCard("product_card"),
    CompactCard("compact_card"),
    ReviewsList("reviews_list"),
    MultipleReviews("multiple_reviews"),
    MessageSections("message_sections"),
    ThankYouPage("thank_you_page"),
    MessagesPromo("messages_promo"),
    OfferBanner("offer_banner"),
    MegaBanner("megabanner"),
    CustomSource("");

    /**
     * Only seven sources have a product counterpart, for example Cart gives ProductSource.Basket;
     * every other entry returns null.
     */
    fun toProductSource(): ProductSource? {
        return when (this) {
            Cart -> ProductSource.Basket
            MainPage -> ProductSource.Home
            Storyly -> ProductSource.StoryLy
            Catalogue -> ProductSource.Category
            FrequentlyProducts -> ProductSource.FrequentProducts
            Deeplink -> ProductSource.Link
            MessagesPromo -> ProductSource.MessagesPromo

            else -> null
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes the constant name rather than value, so createFromParcel can restore the constant
        // with valueOf.
        parcel.writeString(name)
    }

    class Creator : Parcelable.Creator<Source> {
        /**
         * Throws if the string read is null or matches no constant name.
         */
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
        override fun newArray(size: Int): Array<Source?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which is where Android's Parcelable mechanism
         * looks for the creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Source> = Creator()

        /**
         * Matches on value and returns the first hit; every value is non-null, so a null argument
         * never matches and yields null.
         */
        fun fromString(stringValue: String?): Source? {
            return entries.firstOrNull { it.value == stringValue }
        }
    }
}
