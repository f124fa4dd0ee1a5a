package unnamed

/** Same lookup as [BundleCompat]. */
typealias ParcelableCompat = BundleCompat
