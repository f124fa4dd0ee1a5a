package unnamed

/** Same flow container as [BaseFlowFragment]. */
typealias FlowFragment = BaseFlowFragment
