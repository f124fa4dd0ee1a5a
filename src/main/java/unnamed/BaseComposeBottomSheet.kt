package unnamed

/** Same base as [BaseComposeFragment]. */
typealias BaseComposeBottomSheet = BaseComposeFragment
