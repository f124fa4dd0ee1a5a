package unnamed

/** Same base as [BaseComposeFragment]. */
typealias BaseComposeScreen = BaseComposeFragment
