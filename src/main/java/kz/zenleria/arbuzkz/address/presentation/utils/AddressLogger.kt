/*
 * Turns AddressLogsParams into analytics events and passes each one to ECommerceKit.log, with one
 * method per address action. Each method picks an event type and copies from the shared params
 * only the fields that event takes. The address mode is mapped into the event's action and type
 * enums by the two private extensions at the end. A caller builds one params value and passes it
 * to the method that matches the action.
 */
package kz.zenleria.arbuzkz.address.presentation.utils

import kz.zenleria.arbuzkz.analytics.ECommerceEvent
import kz.zenleria.arbuzkz.analytics.ECommerceKit

object AddressLogger {

    /**
     * Sends only the source and the count of available addresses, and ignores mode, authorization,
     * geo and city.
     */
    internal fun logSetAddressEvent(logs: AddressLogsParams) {
        ECommerceKit.log(
            ECommerceEvent.SetAddress(
                source = logs.source,
                numberAddressesAvailable = logs.numberAddressesAvailable,
            )
        )
    }

    /**
     * Takes the same fields as the set-address event but logs them as a delivery-address change.
     */
    internal fun logAddressSelectorScreenInit(logs: AddressLogsParams) {
        ECommerceKit.log(
            ECommerceEvent.ChangeDeliveryAddress(
                source = logs.source,
                numberAddressesAvailable = logs.numberAddressesAvailable,
            )
        )
    }

    internal fun logCreateAddressEvent(logs: AddressLogsParams) {
        ECommerceKit.log(
            ECommerceEvent.AddNewAddress(
                source = logs.source,
                addressType = logs.addressMode.getLogAddressType(),
                userAuthorized = logs.isAuthorized,
                allowGeo = logs.isAllowGeo,
            )
        )
    }

    internal fun logEditAddressEvent(logs: AddressLogsParams) {
        ECommerceKit.log(
            ECommerceEvent.EditAddress(
                source = logs.source,
                addressType = logs.addressMode.getLogAddressType(),
                userAuthorized = logs.isAuthorized,
                allowGeo = logs.isAllowGeo,
            )
        )
    }

    /**
     * Sends only the source and drops every other field.
     */
    internal fun logDeleteAddressEvent(logs: AddressLogsParams) {
        ECommerceKit.log(
            ECommerceEvent.DeleteAddress(
                source = logs.source,
            )
        )
    }

    /**
     * Unlike the create and edit events, both permission events send the address action derived
     * from the mode and leave out the geo flag.
     */
    internal fun logLocationPermissionGranted(logs: AddressLogsParams) {
        ECommerceKit.log(
            ECommerceEvent.ClickAllowGeoApp(
                source = logs.source,
                addressType = logs.addressMode.getLogAddressType(),
                userAuthorized = logs.isAuthorized,
                addressAction = logs.addressMode.getLogAddressAction(),
            )
        )
    }

    internal fun logLocationPermissionDenied(logs: AddressLogsParams) {
        ECommerceKit.log(
            ECommerceEvent.ClickDisallowGeoApp(
                source = logs.source,
                addressType = logs.addressMode.getLogAddressType(),
                userAuthorized = logs.isAuthorized,
                addressAction = logs.addressMode.getLogAddressAction(),
            )
        )
    }

    /**
     * This is the only event that sends the city from the params.
     */
    internal fun logAddressOutzoneEvent(logs: AddressLogsParams) {
        ECommerceKit.log(
            ECommerceEvent.OutzoneAddress(
                source = logs.source,
                addressType = logs.addressMode.getLogAddressType(),
                userAuthorized = logs.isAuthorized,
                allowGeo = logs.isAllowGeo,
                city = logs.city,
            )
        )
    }
}

/**
 * Maps each mode to its branch: both Add objects give Add, and any Edit gives Edit. The when is
 * exhaustive over the sealed hierarchy, so a new mode will not compile until it is mapped here.
 */
private fun AddressMode.getLogAddressAction(): ECommerceEvent.AddressLogParameters.AddressAction {
    return when (this) {
        is AddressMode.Add -> ECommerceEvent.AddressLogParameters.AddressAction.Add
        is AddressMode.Edit -> ECommerceEvent.AddressLogParameters.AddressAction.Edit
    }
}

private fun AddressMode.getLogAddressType(): ECommerceEvent.AddressLogParameters.AddressType {
    return when (this) {
        // Basic add is logged as Short, Detailed add as Full, and every edit as Full whatever the
        // edited address is.
        AddressMode.Add.Basic -> ECommerceEvent.AddressLogParameters.AddressType.Short
        AddressMode.Add.Detailed -> ECommerceEvent.AddressLogParameters.AddressType.Full
        is AddressMode.Edit -> ECommerceEvent.AddressLogParameters.AddressType.Full
    }
}
