/*
 * Converts a list of API addresses to domain addresses by running AddressMapper on each element in
 * order, so an empty list gives an empty list.
 */
package kz.zenleria.arbuzkz.address.data.mapper

import kz.zenleria.arbuzkz.address.data.model.response.ApiAddress
import kz.zenleria.arbuzkz.address.domain.model.Address
import unnamed.DataMapper

object AddressListMapper : DataMapper<List<ApiAddress>, List<Address>> {
    override fun map(source: List<ApiAddress>): List<Address> = source.map(AddressMapper::map)
}
