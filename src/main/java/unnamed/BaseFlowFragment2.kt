package unnamed

/** Same flow container as [BaseFlowFragment]. */
typealias BaseFlowFragment2 = BaseFlowFragment
