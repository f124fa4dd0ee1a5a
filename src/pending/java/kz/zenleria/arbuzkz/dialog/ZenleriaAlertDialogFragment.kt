package kz.zenleria.arbuzkz.dialog

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import unnamed.BaseComposeFragment
import unnamed.RateTextKeys
import unnamed.ScreenArgs
import unnamed.getKoinScope
import unnamed.parametersOf
import unnamed.resolveViewModel

class ZenleriaAlertDialogFragment : BaseComposeFragment(0) {

    /**
     * All texts are optional; resultKey defaults to the fragment name, so dialogs shown together
     * need distinct keys to tell their results apart.
     */
    class Args(
        val title: RateTextKeys? = null,
        val message: RateTextKeys? = null,
        val primaryButtonText: RateTextKeys? = null,
        val secondaryButtonText: RateTextKeys? = null,
        val resultKey: String = "ZenleriaAlertDialogFragment"
    ) : ScreenArgs() {

        /**
         * Field order here must match the read order in createFromParcel, since a parcel is read
         * positionally.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(title, flags)
            dest.writeParcelable(message, flags)
            dest.writeParcelable(primaryButtonText, flags)
            dest.writeParcelable(secondaryButtonText, flags)
            dest.writeString(resultKey)
        }

        override fun describeContents(): Int = 0

        class Creator : Parcelable.Creator<Args> {
            /**
             * resultKey is never written as null, so the non-null assertion holds for parcels
             * written by writeToParcel.
             */
            override fun createFromParcel(parcel: Parcel): Args = Args(
                title = parcel.readParcelable<Parcelable>(Args::class.java.classLoader) as RateTextKeys?,
                message = parcel.readParcelable<Parcelable>(Args::class.java.classLoader) as RateTextKeys?,
                primaryButtonText = parcel.readParcelable<Parcelable>(Args::class.java.classLoader) as RateTextKeys?,
                secondaryButtonText = parcel.readParcelable<Parcelable>(Args::class.java.classLoader) as RateTextKeys?,
                resultKey = parcel.readString()!!
            )
            override fun newArray(size: Int): Array<Args?> = arrayOfNulls(size)
        }

        companion object {

            @JvmField val CREATOR: Parcelable.Creator<Args> = Creator()
        }
    }

    /**
     * NONE mode assumes access only from the main thread.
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
            // Hands the parsed args to the view model as its construction parameter.
            parametersOf(args)
        }
    }

    /**
     * Args are expected in the bundle under this class's fully qualified name; a missing or
     * wrongly typed entry throws instead of falling back to defaults.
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
        parcelable as? Args ?: throw IllegalStateException("$this has null arguments")
    }

    @Composable
    override fun ComposeScreenContent() {
        ZenleriaAlertDialog(
            args = args,
            onPrimaryButtonClick = { sendAction(ZenleriaAlertDialogAction.OnPrimaryButtonClick()) },
            onSecondaryButtonClick = { sendAction(ZenleriaAlertDialogAction.OnSecondaryButtonClick()) }
        )
    }
}
