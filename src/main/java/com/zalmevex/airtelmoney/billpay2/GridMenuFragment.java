package com.zalmevex.airtelmoney.billpay2;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.Toast;

import com.zalmevex.airtelmoney.GridAdapter;
import com.zalmevex.airtelmoney.IntPair;
import com.zalmevex.airtelmoney.R;
import com.zalmevex.airtelmoney.billpay.TransactionMenu;

/**
 * A fragment showing the menu items of the current session as a grid.
 * <p/>
 * The hosting activity is expected to implement {@link ResultCallback}.
 */
public final class GridMenuFragment extends PaymentFragment {

    /**
     * Casts the hosting activity to ResultCallback; when the cast fails only a toast and a stack
     * trace follow, so callback keeps its earlier value and item clicks may fail later.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // The hosting activity receives the item clicks.
        try {
            callback = (ResultCallback) activity;
        } catch (Exception ex) {
            Toast.makeText(activity.getBaseContext(), "Exception",
                    Toast.LENGTH_SHORT).show();
            ex.printStackTrace(System.out);
        }
    }

    /**
     * Inflates the grid layout without attaching it, since the fragment manager adds the returned
     * view to the container itself.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater,
                                   ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.grid_fragment, container,
                false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The session's first value picks which menu level is shown; a null session is replaced by
        // the pair (1000, -1) before it is read.
        GridView gridView = (GridView) view
                .findViewById(R.id.mainGridView);
        // Fall back to the root menu when no session is set
        if (getSession() == null) {
            setSession(new IntPair(1000, -1));
        }
        // Menu items are looked up once per view creation, so a session change shows up only after
        // the view is rebuilt.
        gridView.setAdapter(new GridAdapter(getActivity(),
                TransactionMenu.getMenuItems(getSession().getFirst())));
        gridView.setOnItemClickListener(new GridItemClickListener(this));
    }

}
