/*
 * Lets a menu item's action view take over a Toolbar. expandItemActionView puts the collapse
 * button and the item's action view into the toolbar, then moves every other child except the menu
 * view into the toolbar's mHiddenViews. collapseItemActionView removes both views and puts the
 * hidden ones back. expandedItem records which item is expanded; updateMenuView collapses it once
 * it is no longer in the menu, and initForMenu collapses it on the previous menu before switching.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;

/**
 * Contains methods for controlling the menu for {@link MenuBuilder Menus}
 * and allowing the menu to control toolbar widgets.
 */
public final class ToolbarMenuPresenter implements MenuPresenter {

    @Override
    public final boolean collapseItemActionView(MenuItemImpl item) {
        Toolbar toolbar = this.toolbar;
        View actionView = toolbar.mExpandedActionView;
        if (actionView instanceof CollapsibleActionView) {
            ((CollapsibleActionViewWrapper) (CollapsibleActionView) actionView).wrappedView.onActionViewCollapsed();
        }
        toolbar.removeView(toolbar.mExpandedActionView);
        toolbar.removeView(toolbar.mCollapseButtonView);
        toolbar.mExpandedActionView = null;
        ArrayList<View> arrayList = toolbar.mHiddenViews;
        // Hidden views were stored last child first, so walking the list from its end re-adds them
        // in their original order.
        for (int childCount = arrayList.size() - 1; childCount >= 0; childCount--) {
            toolbar.addView(arrayList.get(childCount));
        }
        arrayList.clear();
        expandedItem = null;
        toolbar.requestLayout();
        item.actionViewExpanded = false;
        item.menu.onItemsChanged(false);
        toolbar.w();
        return true;
    }

    @Override
    public final void initForMenu(Context context, MenuBuilder menu) {
        MenuBuilder menuBuilder = this.menu;
        if (menuBuilder != null) {
            MenuItemImpl menuItemImpl = this.expandedItem;
            if (menuItemImpl != null) {
                menuBuilder.collapseItemActionView(menuItemImpl);
            }
        }
        this.menu = menu;
    }

    @Override
    public final boolean expandItemActionView(MenuItemImpl item) {
        Toolbar toolbar = this.toolbar;
        toolbar.ensureCollapseButtonView();
        ViewParent parent = toolbar.mCollapseButtonView.getParent();
        if (parent != toolbar) {
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(toolbar.mCollapseButtonView);
            }
            toolbar.addView(toolbar.mCollapseButtonView);
        }
        View actionView = item.getActionView();
        toolbar.mExpandedActionView = actionView;
        this.expandedItem = item;
        ViewParent parent2 = actionView.getParent();
        if (parent2 != toolbar) {
            if (parent2 instanceof ViewGroup) {
                ((ViewGroup) parent2).removeView(toolbar.mExpandedActionView);
            }
            ToolbarLayoutParams h = Toolbar.h();
            int i = toolbar.mButtonGravity;
            // 112 is Android's vertical gravity mask and 8388611 is Gravity.START, so the action
            // view keeps the toolbar's vertical button gravity and sits at the start. Weight 2
            // marks it as a view the hiding loop below must keep.
            h.gravity = (i & 112) | 8388611;
            h.weight = 2;
            toolbar.mExpandedActionView.setLayoutParams(h);
            toolbar.addView(toolbar.mExpandedActionView);
        }
        // Walking children from last to first keeps the remaining indices valid after
        // removeViewAt. Every child without weight 2, other than the menu view, is hidden.
        for (int childCount = toolbar.getChildCount() - 1; childCount >= 0; childCount--) {
            View childAt = toolbar.getChildAt(childCount);
            if (((ToolbarLayoutParams) childAt.getLayoutParams()).weight != 2 && childAt != toolbar.mMenuView) {
                toolbar.removeViewAt(childCount);
                toolbar.mHiddenViews.add(childAt);
            }
        }
        toolbar.requestLayout();
        item.actionViewExpanded = true;
        item.menu.onItemsChanged(false);
        View expandedView = toolbar.mExpandedActionView;
        if (expandedView instanceof CollapsibleActionView) {
            ((CollapsibleActionViewWrapper) (CollapsibleActionView) expandedView).wrappedView.onActionViewExpanded();
        }
        toolbar.w();
        return true;
    }

    @Override
    public final boolean flagActionItems() {
        return false;
    }

    @Override
    public final void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
    }

    public MenuBuilder menu;
    public MenuItemImpl expandedItem;
    public final Toolbar toolbar;

    @Override
    public final boolean onSubMenuSelected(SubMenuBuilder subMenu) {
        return false;
    }

    @Override
    public final void updateMenuView() {
        // Scans the menu items for the expanded item. If the item is missing, or the menu is null,
        // its action view is collapsed.
        if (this.expandedItem != null) {
            MenuBuilder menuBuilder = this.menu;
            if (menuBuilder != null) {
                int size = menuBuilder.items.size();
                for (int i = 0; i < size; i++) {
                    if (this.menu.getItem(i) == this.expandedItem) {
                        return;
                    }
                }
            }
            collapseItemActionView(this.expandedItem);
        }
    }

    public ToolbarMenuPresenter(Toolbar toolbar) {
        this.toolbar = toolbar;
    }
}
