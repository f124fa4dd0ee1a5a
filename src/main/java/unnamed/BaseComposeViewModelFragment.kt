package unnamed

/** Same base as [BaseComposeFragment]. */
typealias BaseComposeViewModelFragment = BaseComposeFragment
