/*
 * Drop-down list of menu entries that reports hover changes to an ItemHoverListener and maps the
 * horizontal arrow keys to opening a submenu or closing the menu. The key codes are fixed at
 * construction from the layout direction. Both handlers unwrap a HeaderViewListAdapter and cast
 * the adapter beneath it to MenuItemsAdapter, so the list's adapter must be one of those.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;

public final class MenuListView extends DropDownList {
    public final int downKeyCode;
    public final int upKeyCode;
    public MenuEntry hoveredItem;
    public ItemHoverListener hoverListener;

    public MenuListView(Context context, boolean flag) {
        super(context, flag);
        // Layout direction 1 is right-to-left. There upKeyCode is 21 (DPAD_LEFT) and downKeyCode
        // is 22 (DPAD_RIGHT); left-to-right layouts swap them.
        if (1 == context.getResources().getConfiguration().getLayoutDirection()) {
            this.upKeyCode = 21;
            this.downKeyCode = 22;
        } else {
            this.upKeyCode = 22;
            this.downKeyCode = 21;
        }
    }

    @Override
    public final boolean onHoverEvent(MotionEvent motionEvent) {
        MenuEntry menuEntry;
        int headersCount;
        if (this.hoverListener != null) {
            ListAdapter adapter = getAdapter();
            int position = 0;
            if (adapter instanceof HeaderViewListAdapter) {
                HeaderViewListAdapter headerViewListAdapter = (HeaderViewListAdapter) adapter;
                headersCount = headerViewListAdapter.getHeadersCount();
                adapter = headerViewListAdapter.getWrappedAdapter();
            } else {
                headersCount = 0;
            }
            MenuItemsAdapter menuAdapter = (MenuItemsAdapter) adapter;
            // Action 10 is hover exit, which clears the hovered entry. Otherwise the row under the
            // pointer is shifted by the header count: with 2 headers, list position 3 maps to
            // adapter item 1. Header rows and out-of-range rows give null.
            if (motionEvent.getAction() != 10 && (position = pointToPosition((int) motionEvent.getX(), (int) motionEvent.getY())) != -1 && (position -= headersCount) >= 0 && position < menuAdapter.getCount()) {
                menuEntry = menuAdapter.getItem(position);
            } else {
                menuEntry = null;
            }
            MenuEntry previousEntry = this.hoveredItem;
            // The listener fires only when the hovered entry changes. It gets exit for the old
            // entry first, then enter for the new one, with hoveredItem updated between the two
            // calls.
            if (previousEntry != menuEntry) {
                MenuModel menuModel = menuAdapter.menu;
                if (previousEntry != null) {
                    this.hoverListener.onHoverExit(menuModel, previousEntry);
                }
                this.hoveredItem = menuEntry;
                if (menuEntry != null) {
                    this.hoverListener.onHoverEnter(menuModel, menuEntry);
                }
            }
        }
        return super.onHoverEvent(motionEvent);
    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        ListMenuItemView listMenuItemView = (ListMenuItemView) getSelectedView();
        // The key is consumed even when the selected item is disabled or has no submenu; only an
        // enabled item with a submenu is clicked.
        if (listMenuItemView != null && i == this.upKeyCode) {
            if (listMenuItemView.isEnabled() && listMenuItemView.getItemData().hasSubMenu()) {
                performItemClick(listMenuItemView, getSelectedItemPosition(), getSelectedItemId());
            }
            return true;
        } else if (listMenuItemView != null && i == this.downKeyCode) {
            // Clears the selection before closing this menu with close(false).
            setSelection(-1);
            ListAdapter adapter = getAdapter();
            if (adapter instanceof HeaderViewListAdapter) {
                adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
            }
            ((MenuItemsAdapter) adapter).menu.close(false);
            return true;
        } else {
            return super.onKeyDown(i, keyEvent);
        }
    }

    public void setHoverListener(ItemHoverListener listener) {
        this.hoverListener = listener;
    }
}
