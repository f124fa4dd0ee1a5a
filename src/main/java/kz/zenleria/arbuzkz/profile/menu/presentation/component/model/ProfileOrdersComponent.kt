/*
 * Profile item holding a non-null order, so building it requires an order.
 */
package kz.zenleria.arbuzkz.profile.menu.presentation.component.model

import kz.zenleria.arbuzkz.order.domain.entity.Order

data class ProfileOrdersComponent(val lastOrder: Order) : ItemComponent()
