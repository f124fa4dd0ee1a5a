package unnamed

/** Same flow container (a sheet with its own navigator) as [BaseFlowFragment]. */
typealias FlowBottomSheetFragment = BaseFlowFragment
