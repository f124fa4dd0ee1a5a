/*
 * Shows a modal discount dialog whose picture, title, body text and button label all depend on
 * whether the given discount is non-null and active. BirthdayDiscountContent lays out the dialog
 * and gets its title from the private Discount.title extension. That extension chooses among the
 * birthday-soon, named and plain birthday titles, or the failure text. Both a dismiss request on
 * the dialog and the button click call the same onDismiss callback. A preview renders an active
 * BIRTHDAY copy of Discount.empty.
 */
package kz.zenleria.arbuzkz.main.dialog.layout

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog

import kotlin.math.roundToInt

import kz.zenleria.arbuzkz.R
import kz.zenleria.arbuzkz.home.domain.entity.Discount

import unnamed.ZenleriaButton
import unnamed.ZenleriaButtonColors
import unnamed.ZenleriaColorPallet
import unnamed.ZenleriaTheme
import unnamed.ZenleriaTypography
import unnamed.RateTextKeys
import unnamed.toThousandsDecimalSeparator
import unnamed.stringResource

/**
 * With isBirthdayToday set to false and an active discount, the title resolves to the
 * birthday-soon text, so the name "Alex" is never shown here.
 */
@Preview
@Composable
private fun BirthdayDiscountContentPreview() {
    ZenleriaTheme {
        BirthdayDiscountContent(
            discount = Discount.empty.copy(type = "BIRTHDAY", active = true),
            userName = "Alex",
            isBirthdayToday = false,
            onDismiss = {}
        )
    }
}

@Composable
fun BirthdayDiscountContent(
    discount: Discount?,
    userName: String?,
    isBirthdayToday: Boolean,
    onDismiss: () -> Unit
) {
    // Computed once for the lifetime of this composition
    val formattedDiscountValue = remember { discount?.getFormattedDiscountValue() }

    // A system dismiss request and the button further down both run onDismiss, so the caller
    // closes the dialog the same way in either case.
    Dialog(
        onDismissRequest = onDismiss,
    ) {
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(16.dp))
                .background(color = ZenleriaColorPallet.White)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 20.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                Image(
                    painter = painterResource(
                        id = if (discount?.active == true){
                            R.drawable.ic_melons_birthday
                        } else {
                            R.drawable.ic_discount_pineapple
                        }
                    ),
                    contentDescription = null,
                )

                Spacer(modifier = Modifier.height(12.dp))

                Text(
                    text = discount.run {
                        this?.title(
                            userName = userName,
                            isBirthdayToday = isBirthdayToday
                        )
                    } ?: "",
                    style = ZenleriaTypography.bodyLarge.copy(
                        fontSize = 19.sp
                    ),
                    textAlign = TextAlign.Center,
                    maxLines = 2
                )

                Spacer(modifier = Modifier.height(12.dp))

                // Inside this branch the compiler smart-casts discount to non-null, which is why
                // minOrderAmount is read without a safe call.
                if (discount?.active == true) {
                    // The first placeholder takes the remembered formatted value, or an empty
                    // string if it was null. The second takes minOrderAmount rounded to the
                    // nearest Int and then grouped by thousands; for example, 4999.6 becomes 5000
                    // before grouping.
                    Text(
                        text = stringResource(
                            id = RateTextKeys.QrDiscountBirthdayDialogInfoFirstPart,
                            formattedDiscountValue.orEmpty(),
                            discount.minOrderAmount.roundToInt().toThousandsDecimalSeparator()
                        ),
                        style = ZenleriaTypography.bodyLarge.copy(
                            color = ZenleriaColorPallet.Grey
                        ),
                        textAlign = TextAlign.Center
                    )

                    Spacer(modifier = Modifier.height(8.dp))

                    Text(
                        text = stringResource(id = RateTextKeys.QrDiscountBirthdayDialogInfoSecondPart),
                        style = ZenleriaTypography.bodyLarge.copy(
                            color = ZenleriaColorPallet.Grey
                        ),
                        textAlign = TextAlign.Center
                    )
                } else {
                    // For an inactive or null discount, the body repeats the same failure string
                    // that title uses for inactive discounts.
                    Text(
                        text = stringResource(id = RateTextKeys.QrDiscountDialogFailure),
                        style = ZenleriaTypography.bodyLarge.copy(
                            color = ZenleriaColorPallet.Grey
                        ),
                        textAlign = TextAlign.Center
                    )
                }

                Spacer(modifier = Modifier.height(20.dp))

                // The "button_ok" test tag lets UI tests find this button. Its label switches
                // along with the same active check used above.
                ZenleriaButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("button_ok"),
                    colors = ZenleriaButtonColors.Reef,
                    text = if (discount?.active == true) {
                        stringResource(id = RateTextKeys.QrDiscountDialogOkayMessage)
                    } else {
                        stringResource(id = RateTextKeys.Ok)
                    },
                    onClick = onDismiss
                )
            }
        }
    }
}

/**
 * The when branches are checked in order, so isBirthdayToday wins over the name. An active
 * discount with userName "Alex" and isBirthdayToday false gets the soon title. With
 * isBirthdayToday true it gets the named title. A blank or null name falls through to the plain
 * title.
 */
@Composable
private fun Discount.title(
    userName: String?,
    isBirthdayToday: Boolean
) =
    if (active) {
        when {
            !isBirthdayToday -> stringResource(id = RateTextKeys.QrDiscountBirthdaySoonDialogTitle)
            !userName.isNullOrBlank() -> {
                stringResource(
                    id = RateTextKeys.QrDiscountBirthdayDialogTitleWithName,
                    userName
                )
            }
            else -> stringResource(id = RateTextKeys.QrDiscountBirthdayDialogTitle)
        }
    } else {
        // Inactive discounts get the failure text as their title no matter what the name or
        // birthday flag are.
        stringResource(id = RateTextKeys.QrDiscountDialogFailure)
    }
