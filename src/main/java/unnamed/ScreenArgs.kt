package unnamed

import android.os.Parcelable

/** Base of every screen's `@Parcelize` Args class. */
abstract class ScreenArgs : Parcelable
