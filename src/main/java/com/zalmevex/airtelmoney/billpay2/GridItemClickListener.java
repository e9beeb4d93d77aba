/*
 * Forwards a grid tap to the owning GridMenuFragment's callback with the tapped position and the
 * session's first value, the same value the grid's items were loaded from, so the receiver knows
 * which menu the position indexes.
 */
package com.zalmevex.airtelmoney.billpay2;

import android.view.View;
import android.widget.AdapterView;

final class GridItemClickListener implements AdapterView.OnItemClickListener {
    private GridMenuFragment owner;

    GridItemClickListener(GridMenuFragment gridMenuFragment) {
        owner = gridMenuFragment;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view,
                                  int position, long id) {
        owner.callback.onResult(position, owner.getSession().getFirst());
    }
}
