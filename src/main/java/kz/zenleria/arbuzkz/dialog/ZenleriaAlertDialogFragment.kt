/*
 * Shows an alert as a Compose fragment. Args holds optional text keys for the title, the message
 * and two buttons, plus a result key, and is parceled into the fragment's arguments under the
 * class name. On first use the fragment reads Args back, passes them to its view model, and
 * renders ZenleriaAlertDialog. Button clicks become ZenleriaAlertDialogAction values emitted on
 * the view model's actions from pageScope.
 */
package kz.zenleria.arbuzkz.dialog

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import unnamed.AppTheme
import unnamed.BaseComposeFragment
import unnamed.RateTextKeys
import unnamed.ScreenArgs
import unnamed.appClickable
import unnamed.appTypography
import unnamed.getKoinScope
import org.koin.core.parameter.parametersOf
import kotlinx.coroutines.launch
import unnamed.resolveViewModel
import unnamed.string


class ZenleriaAlertDialogFragment : BaseComposeFragment(0) {

    /**
     * Only resultKey is non-null. A null text key hides its part of the dialog.
     */
    class Args(
        val title: RateTextKeys? = null,
        val message: RateTextKeys? = null,
        val primaryButtonText: RateTextKeys? = null,
        val secondaryButtonText: RateTextKeys? = null,
        val resultKey: String = "ZenleriaAlertDialogFragment"
    ) : ScreenArgs() {

        /**
         * createFromParcel must read the fields back in this exact order. Each RateTextKeys goes
         * through Java serialization, so a null is written and read back as null.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeSerializable(title)
            dest.writeSerializable(message)
            dest.writeSerializable(primaryButtonText)
            dest.writeSerializable(secondaryButtonText)
            dest.writeString(resultKey)
        }

        override fun describeContents(): Int = 0

        class Creator : Parcelable.Creator<Args> {
            /**
             * resultKey is always written from a non-null String, so the assertion holds for
             * parcels produced by writeToParcel.
             */
            override fun createFromParcel(parcel: Parcel): Args = Args(
                title = parcel.readSerializable() as RateTextKeys?,
                message = parcel.readSerializable() as RateTextKeys?,
                primaryButtonText = parcel.readSerializable() as RateTextKeys?,
                secondaryButtonText = parcel.readSerializable() as RateTextKeys?,
                resultKey = parcel.readString()!!
            )
            override fun newArray(size: Int): Array<Args?> = arrayOfNulls(size)
        }

        companion object {

            @JvmField val CREATOR: Parcelable.Creator<Args> = Creator()
        }
    }

    /**
     * Built on first access without locking. parametersOf(args) hands this fragment's Args to the
     * view model's Koin definition.
     */
    override val viewmodel: ZenleriaAlertDialogViewModel by lazy(mode = LazyThreadSafetyMode.NONE) {
        resolveViewModel(
            ZenleriaAlertDialogViewModel::class,
            viewModelStore,
            null,
            defaultViewModelCreationExtras,
            null,
            getKoinScope(),
        ) {
            parametersOf(args)
        }
    }

    /**
     * requireArguments throws when there is no bundle at all.
     */
    override val args: Args by lazy {
        val bundle = requireArguments()
        val name = javaClass.name
        // The typed lookup is only available from API 33
        val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable(name, Parcelable::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<Parcelable>(name)
        }
        // A missing entry and an entry of another type both end here, so whoever builds the
        // fragment must store Args under its fully qualified class name.
        parcelable as? Args ?: throw IllegalStateException("$this has null arguments")
    }

    @Composable
    override fun ComposeScreenContent() {
        ZenleriaAlertDialog(
            args = args,
            primaryAction = { sendAction(ZenleriaAlertDialogAction.OnPrimaryButtonClick()) },
            secondaryAction = { sendAction(ZenleriaAlertDialogAction.OnSecondaryButtonClick()) }
        )
    }

    private fun sendAction(action: ZenleriaAlertDialogAction) {
        // emit suspends, so it runs in a coroutine on pageScope, and the click handler returns
        // without waiting.
        pageScope.launch { viewmodel.actions.emit(action) }
    }
}


/**
 * Draws a white card with 16dp corners. Each block appears only when its key is non-null, so
 * Args() with all nulls leaves just the padded, empty button row, as in the preview.
 */
@Composable
internal fun ZenleriaAlertDialog(args: ZenleriaAlertDialogFragment.Args, primaryAction: (() -> Unit)? = null, secondaryAction: (() -> Unit)? = null) {
    Column(modifier = Modifier
        .clip(RoundedCornerShape(16.dp))
        .background(Color(0xFFFFFFFF))) {
        args.title?.let {
            Text(text = string(it), modifier = Modifier
                .padding(start = 16.dp, top = 24.dp, end = 16.dp)
                .fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = appTypography().heading)
        }
        args.message?.let {
            Text(
                text = string(it),
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                    .fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = appTypography().body
            )
        }
        // Both buttons take weight 1f, so they split the width equally with secondary on the left.
        // A lone button fills the whole row.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            args.secondaryButtonText?.let {
                ZenleriaDialogButton(
                    text = string(it),
                    style = ZenleriaDialogButtonStyle.Secondary(),
                    modifier = Modifier.weight(1f),
                    onClick = secondaryAction ?: {}
                )
            }
            args.primaryButtonText?.let {
                ZenleriaDialogButton(
                    text = string(it),
                    style = ZenleriaDialogButtonStyle.Primary(),
                    modifier = Modifier.weight(1f),
                    onClick = primaryAction ?: {}
                )
            }
        }
    }
}

@Preview
@Composable
private fun ZenleriaAlertDialogPreview(){
    AppTheme {
        ZenleriaAlertDialog(args = ZenleriaAlertDialogFragment.Args(), secondaryAction = {}, primaryAction = {})
    }
}

@Composable
fun ZenleriaDialogButton(
    text: String,
    style: ZenleriaDialogButtonStyle = ZenleriaDialogButtonStyle.Secondary(),
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // Keyed on onClick, so the wrapper stays the same object across recompositions until a
    // different callback arrives.
    val onButtonClick = remember(onClick) { { onClick() } }
    // The clip comes before the background so the colour follows the 12dp rounded shape. heightIn
    // keeps the button at least 56dp tall.
    Box(
        modifier = modifier
            .heightIn(min = 56.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(style.backgroundColor)
            .appClickable(onButtonClick)
    ) {
        // The style's text colour overrides the colour in the theme's button typography.
        Text(
            text = text,
            modifier = Modifier.align(Alignment.Center),
            style = appTypography().button.copy(color = style.textColor)
        )
    }
}
