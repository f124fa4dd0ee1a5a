/*
 * Models the friends-benefits component, whose data holds two title-and-subtitle pairs and a bonus
 * amount, and maps it into the domain FriendsBenefitsComponent.
 */
package kz.zenleria.arbuzkz.home.data.entity

import com.squareup.moshi.JsonClass
import kz.zenleria.arbuzkz.home.domain.component.Component

@JsonClass(generateAdapter = true)
class ApiFriendsBenefitsComponent(
    val data: ApiFriendsBenefitsComponentData,
) : ApiComponent(ApiComponentType.friendsBenefits) {

    /**
     * Builds the domain object by mapping both pairs through ApiBenefits.map and passing
     * bonusAmount through unchanged.
     */
    fun map(): Component.FriendsBenefitsComponent = Component.FriendsBenefitsComponent(
        regular = data.regular.map(),
        friends = data.friends.map(),
        bonusAmount = data.bonusAmount,
    )

    @JsonClass(generateAdapter = true)
    data class ApiFriendsBenefitsComponentData(
        val regular: ApiBenefits,
        val friends: ApiBenefits,
        val bonusAmount: Double,
    ) {
        @JsonClass(generateAdapter = true)
        data class ApiBenefits(
            val title: String,
            val subtitle: String,
        ) {
            /**
             * Copies title and subtitle unchanged; both the regular and the friends pairs go
             * through this.
             */
            fun map(): Component.FriendsBenefitsComponent.Benefits =
                Component.FriendsBenefitsComponent.Benefits(
                    title = title,
                    subtitle = subtitle,
                )
        }
    }
}
