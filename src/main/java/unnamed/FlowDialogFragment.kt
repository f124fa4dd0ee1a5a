package unnamed

/** Same flow container as [BaseFlowFragment]. */
typealias FlowDialogFragment = BaseFlowFragment
