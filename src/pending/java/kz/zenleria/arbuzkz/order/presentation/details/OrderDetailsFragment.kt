package kz.zenleria.arbuzkz.order.presentation.details

import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import kz.zenleria.arbuzkz.R
import org.koin.core.parameter.parametersOf
import unnamed.AppDialog
import unnamed.BaseMviFragment
import unnamed.PrimaryButton
import unnamed.StringKey
import unnamed.StringProvider
import unnamed.appTypography
import unnamed.localizedString

class OrderDetailsFragment : BaseMviFragment(0) {

    lateinit var viewmodel: Void

    /**
     * Read lazily so the fragment arguments are only resolved once the fragment is attached, not
     * at construction.
     */
    val args: Args by lazy(OrderDetailsFragmentSpecialInlinedGetFragmentArgsClosure(this))

    /**
     * Built only on first access and not synchronized, so it must be read from the main thread;
     * the args are handed to the view model's definition as its parameters.
     */
    private val viewModel: OrderDetailsViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        OrderDetailsFragmentSpecialInlinedViewModelDefaultClosure2(
            this,
            null,
            OrderDetailsFragmentSpecialInlinedViewModelDefaultClosure(this),
            null,
            { parametersOf(args) }
        )
    )

    @Composable
    private fun CancelOrderConfirmationDialog(
        onDismiss: () -> Unit,
        onConfirm: () -> Unit
    ) {
        // Dismissing the dialog and confirming are separate callbacks; the content closure
        // receives both so either button can close it.
        AppDialog(
            onDismissRequest = onDismiss,
            content = OrderDetailsFragmentCancelOrderConfirmationDialogClosure(onConfirm, onDismiss)
        )
    }

    @Composable
    private fun ClickableTopBottomText(
        topText: String,
        bottomText: String,
        isClickable: Boolean,
        modifier: Modifier = Modifier,
        onClick: () -> Unit = {}
    ) {
        // Passing isClickable as enabled turns off both the click and the ripple for read-only
        // rows, so onClick never fires for them.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(),
                    enabled = isClickable,
                    onClick = onClick
                )
                .padding(horizontal = 2.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The text column takes at most 85% of the row width, which leaves room for the arrow
            // at the end even with long text.
            Column(
                modifier = Modifier.fillMaxWidth(0.85f),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                Text(
                    text = topText,
                    style = appTypography().caption.copy(color = Color(0xFF828282))
                )
                Text(
                    text = bottomText,
                    style = appTypography().body
                )
            }
            // The arrow is only shown for rows that can be tapped
            if (isClickable) {
                Image(
                    painter = painterResource(R.drawable.icons_system_next),
                    contentDescription = null
                )
            }
        }
    }

    @Composable
    private fun CompletePaymentContent(
        countDownTimerText: AnnotatedString,
        isLoading: Boolean,
        onCompleteOrderPaymentClicked: () -> Unit
    ) {
        // The first padding sits outside the grey rounded background as a top margin; the second
        // one pads inside it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
                .background(color = Color(0xFFF5F5F5), shape = RoundedCornerShape(10.dp))
                .padding(vertical = 22.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = countDownTimerText,
                modifier = Modifier.padding(horizontal = 14.dp),
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(12.dp))
            // While isLoading is true the button shows its loading state; repeated taps are left
            // to the button to handle.
            PrimaryButton(
                modifier = Modifier.padding(horizontal = 40.dp, vertical = 6.dp),
                text = localizedString(StringKey.HistoryOrderCompletePayment),
                isLoading = isLoading,
                onClick = onCompleteOrderPaymentClicked
            )
        }
    }

    @Composable
    private fun Header(
        showMenu: Boolean,
        onBackClick: () -> Unit,
        onCancelOrderClick: () -> Unit,
        title: String,
        textProvider: StringProvider
    ) {
        val clipboardManager = LocalClipboardManager.current
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 10.dp)
        ) {
            IconButton(
                onClick = onBackClick,
                modifier = Modifier.align(Alignment.CenterStart)
            ) {
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
            // Underlined order id, copied to the clipboard when the title is tapped
            val orderIdText = buildAnnotatedString {
                append(args.orderId)
                // The underline spans the whole order id, from 0 to its length, so the copied
                // clipboard text keeps that style; an empty id gives an empty span and copies
                // empty text.
                addStyle(SpanStyle(textDecoration = TextDecoration.Underline), 0, args.orderId.length)
            }
            Text(
                text = title,
                modifier = Modifier
                    .align(Alignment.Center)
                    .clip(RoundedCornerShape(4.dp))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(),
                        onClick = {
                            clipboardManager.setText(orderIdText)
                            Toast.makeText(requireContext(), textProvider.get(), Toast.LENGTH_SHORT).show()
                        }
                    ),
                style = appTypography().title
            )
            // The menu sits at the end of the header and is only shown when the caller allows it,
            // which also decides whether cancelling is offered.
            if (showMenu) {
                HeaderMenu(Modifier.align(Alignment.CenterEnd), onCancelOrderClick)
            }
        }
    }
}
