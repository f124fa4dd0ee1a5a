package unnamed

/** The Facebook SDK (`com.facebook.FacebookSdk`). */
typealias FacebookSdkContext = com.facebook.FacebookSdk
