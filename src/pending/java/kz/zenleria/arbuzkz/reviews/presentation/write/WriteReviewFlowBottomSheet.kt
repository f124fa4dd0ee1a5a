package kz.zenleria.arbuzkz.reviews.presentation.write

import android.os.Bundle
import android.view.View
import kz.zenleria.arbuzkz.screens.ProductScreens
import unnamed.BaseFlowBottomSheet
import unnamed.BottomSheetInstanceType
import unnamed.KeyScreen

class WriteReviewFlowBottomSheet : BaseFlowBottomSheet<WriteReviewFragment.Args>() {

    override val args: WriteReviewFragment.Args by getFragmentArgs()

    override val startDestination: KeyScreen
        get() = ProductScreens.WriteReviewScreen(args)

    /**
     * Each opening creates a fresh sheet instance.
     */
    override val bottomSheetInstanceType: BottomSheetInstanceType = BottomSheetInstanceType.NEW

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after super so the base sheet is fully set up before drag handling is
        // delegated.
        setDraggableByController()
    }
}
