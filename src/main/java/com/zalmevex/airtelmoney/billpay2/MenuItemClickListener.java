/*
 * Forwards a list tap to the owning MenuListFragment's callback with the tapped position and the
 * session's first value, the same value the list's items were loaded from, so the receiver knows
 * which menu the position indexes.
 */
package com.zalmevex.airtelmoney.billpay2;

import android.view.View;
import android.widget.AdapterView;

final class MenuItemClickListener implements AdapterView.OnItemClickListener {
    private MenuListFragment owner;

    MenuItemClickListener(MenuListFragment menuListFragment) {
        owner = menuListFragment;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view,
                                  int position, long id) {
        owner.callback.onResult(position, owner.getSession().getFirst());
    }
}
