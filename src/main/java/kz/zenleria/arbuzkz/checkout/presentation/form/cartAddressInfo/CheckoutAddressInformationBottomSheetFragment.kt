/*
 * Shows the session delivery address in a checkout bottom sheet. It reads the address as a flow
 * from GetSessionAddressUseCase, so the sheet redraws when the session address changes. It has no
 * view model or arguments. The first button just closes the sheet. The second closes it and opens
 * the address selector with the Cart source.
 */
package kz.zenleria.arbuzkz.checkout.presentation.form.cartAddressInfo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import kz.zenleria.arbuzkz.address.presentation.addressSelector.AddressSelectorBottomSheetFragment
import kz.zenleria.arbuzkz.analytics.AddressSource
import kz.zenleria.arbuzkz.screens.AddressScreens
import kz.zenleria.arbuzkz.session.domain.entity.SessionAddress
import kz.zenleria.arbuzkz.session.domain.usecase.GetSessionAddressUseCase
import org.koin.android.ext.android.inject
import unnamed.BaseComposeFragment
import unnamed.PrimaryButton
import unnamed.Router
import unnamed.ScreenArgs
import unnamed.StringKey
import unnamed.ViewModelContract
import unnamed.appTypography
import unnamed.stringResource

/**
 * Checkout sheet with the delivery address details the order will use (street, house, entrance,
 * floor, apartment, comment). The user accepts it, or changes the address in the address selector.
 */
class CheckoutAddressInformationBottomSheetFragment : BaseComposeFragment(0) {

    override val viewmodel: ViewModelContract? = null

    /**
     * No arguments: everything shown comes from the session address.
     */
    override val args: ScreenArgs? = null

    private val router: Router by inject()

    /**
     * Injected by Koin; its flow is the only data source of the sheet.
     */
    private val getSessionAddressUseCase: GetSessionAddressUseCase by inject()

    @Composable
    override fun ComposeScreenContent() {
        // collectAsState subscribes while the sheet is composed; with no session address, address
        // is null, and every line below comes out empty.
        val sessionAddress: SessionAddress? by getSessionAddressUseCase.invokeFlow().collectAsState()
        val address = sessionAddress?.address
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(0xFFFFFFFF))
                .padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 32.dp)
                .testTag(CheckoutAddressInformationBottomSheetFragment::class.java.simpleName),
        ) {
            Text(
                text = stringResource(StringKey.OrderDetailsAddressTitle),
                style = appTypography().headline,
            )
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = listOfNotNull(address?.street, address?.house).joinToString(", "),
                color = Color(0xFF333333),
                style = appTypography().body,
                modifier = Modifier.testTag("text_address"),
            )
            // Only the details the address has are listed, one per line.
            listOf(
                StringKey.AddressesEntrance to address?.entrance,
                StringKey.AddressesFloor to address?.floor,
                StringKey.AddressesApartment to address?.apartment,
            ).filter { !it.second.isNullOrBlank() }.forEach { (key, value) ->
                Text(
                    text = "${stringResource(key)}: $value",
                    color = Color(0xFFBDBDBD),
                    style = appTypography().caption,
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            // Accepting changes nothing; the session address stays as it is, and the sheet closes.
            PrimaryButton(
                modifier = Modifier.testTag("button_accept"),
                text = stringResource(StringKey.Ok),
                onClick = { router.exit() },
            )
            Spacer(modifier = Modifier.height(8.dp))
            // The sheet closes before the selector opens, so the selector does not sit on top of
            // this sheet; Cart is passed as the source.
            PrimaryButton(
                modifier = Modifier.testTag("button_change_address"),
                text = stringResource(StringKey.OrderDeliveryEditAddress),
                onClick = {
                    router.exit()
                    router.navigateTo(
                        AddressScreens.AddressSelectorBottomSheetScreen(
                            AddressSelectorBottomSheetFragment.Args(AddressSource.Cart)
                        )
                    )
                },
            )
        }
    }
}
