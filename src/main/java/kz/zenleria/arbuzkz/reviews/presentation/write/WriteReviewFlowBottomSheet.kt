/*
 * Hosts the write-review flow in a bottom sheet, requested as a new sheet instance. The flow opens
 * on the write-review screen, built from this sheet's own fragment args. Once the view exists, the
 * sheet watches child fragments as they attach and takes its draggability from each one that
 * implements DraggableScreen.
 */
package kz.zenleria.arbuzkz.reviews.presentation.write

import android.os.Bundle
import android.view.View
import kz.zenleria.arbuzkz.screens.ProductScreens
import unnamed.BaseFlowBottomSheet
import unnamed.BottomSheetInstanceType
import unnamed.DraggableScreen
import com.github.terrakok.cicerone.Screen
import unnamed.getFragmentArgs

class WriteReviewFlowBottomSheet : BaseFlowBottomSheet() {

    override val args: WriteReviewFragment.Args by getFragmentArgs()

    override val startDestination: Screen
        get() = ProductScreens.WriteReviewScreen(args)

    override val bottomSheetInstanceType: BottomSheetInstanceType = BottomSheetInstanceType.NEW

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setDraggableByController()
    }

    /** The sheet's draggability follows the screen shown in it (the write-review form is not draggable). */
    private fun setDraggableByController() {
        // Fragments that do not implement DraggableScreen leave the sheet's current draggability
        // unchanged.
        childFragmentManager.addFragmentOnAttachListener { _, fragment ->
            (fragment as? DraggableScreen)?.let { setDraggable(it.isDraggable()) }
        }
    }
}
