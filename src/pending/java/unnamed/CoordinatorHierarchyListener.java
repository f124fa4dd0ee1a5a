/*
 * Listens for child views being added to or removed from a CoordinatorLayout. It passes each event
 * on to the layout's own mOnHierarchyChangeListener when one is set.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class CoordinatorHierarchyListener implements ViewGroup.OnHierarchyChangeListener {

   public final CoordinatorLayout layout;

   public CoordinatorHierarchyListener(CoordinatorLayout layout) {
      super();
      this.layout = layout;
   }

   @Override
   public final void onChildViewAdded(View parent, View child) {
      ViewGroup.OnHierarchyChangeListener listener = layout.mOnHierarchyChangeListener;
      if (listener != null) {
         listener.onChildViewAdded(parent, child);
      }

   }

   @Override
   public final void onChildViewRemoved(View parent, View child) {
      // The layout is told of the removal, with argument 2, before the forwarded listener sees it.
      layout.onChildViewsChanged(2);
      ViewGroup.OnHierarchyChangeListener listener = layout.mOnHierarchyChangeListener;
      if (listener != null) {
         listener.onChildViewRemoved(parent, child);
      }

   }
}
