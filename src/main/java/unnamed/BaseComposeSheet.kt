package unnamed

/** Same base as [BaseComposeFragment]. */
typealias BaseComposeSheet = BaseComposeFragment
