package unnamed

/** Same flow container as [BaseFlowFragment]. */
typealias BaseFlowBottomSheet = BaseFlowFragment
