package unnamed

/** Same base as [BaseComposeFragment]. */
typealias BaseComposeDialogFragment = BaseComposeFragment
