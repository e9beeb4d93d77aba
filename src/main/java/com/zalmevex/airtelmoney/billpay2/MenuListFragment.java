package com.zalmevex.airtelmoney.billpay2;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.zalmevex.airtelmoney.IntPair;
import com.zalmevex.airtelmoney.MenuAdapter;
import com.zalmevex.airtelmoney.R;
import com.zalmevex.airtelmoney.billpay.TransactionMenu;

/**
 * A fragment showing the menu items of the current session as a list.
 * <p/>
 * The hosting activity is expected to implement {@link ResultCallback}.
 */
public final class MenuListFragment extends PaymentFragment {

    /**
     * Same attach rule as the grid menu: a failed ResultCallback cast only logs and shows a toast.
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

    @Override
    public final View onCreateView(LayoutInflater inflater,
                                   ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.menu_fragment, container,
                false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A null session falls back to the pair (1000, -1) before its first value selects the menu
        // items.
        ListView listView = (ListView) view
                .findViewById(R.id.mainListView);
        // Fall back to the root menu when no session is set
        if (getSession() == null) {
            setSession(new IntPair(1000, -1));
        }
        listView.setAdapter(new MenuAdapter(getActivity(),
                TransactionMenu.getMenuItems(getSession().getFirst())));
        listView.setOnItemClickListener(new MenuItemClickListener(this));
    }

}
