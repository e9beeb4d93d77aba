/*
 * Keeps bouquetSpinner in step with DstvFragment's service type spinner, swapping in the DSTV or
 * GOtv bouquet list whenever a type is selected.
 */
package com.zalmevex.airtelmoney.billpay2;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.zalmevex.airtelmoney.R;

final class DstvTypeSelectedListener implements AdapterView.OnItemSelectedListener {
    private DstvFragment fragment;

    DstvTypeSelectedListener(DstvFragment dstvFragment) {
        fragment = dstvFragment;
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        // Fill the bouquet spinner with the bouquets of the selected service
        switch (position) {
            // Position 0 loads R.array.dstv_bouquets and position 1 loads R.array.gotv_bouquets;
            // any other position leaves the current list in place.
            case 0:
                // The adapter's context comes from the selected row view.
                ArrayAdapter<CharSequence> dstvAdapter = ArrayAdapter.createFromResource(view.getContext(), R.array.dstv_bouquets, android.R.layout.simple_spinner_item);
                dstvAdapter.setDropDownViewResource(R.layout.my_spinner_dropdown_item);
                fragment.bouquetSpinner.setAdapter(dstvAdapter);
                // A new adapter is built on each selection, so switching types replaces the whole
                // list rather than editing it.
                dstvAdapter.notifyDataSetChanged();
                return;
            case 1:
                ArrayAdapter<CharSequence> gotvAdapter = ArrayAdapter.createFromResource(view.getContext(), R.array.gotv_bouquets, android.R.layout.simple_spinner_item);
                gotvAdapter.setDropDownViewResource(R.layout.my_spinner_dropdown_item);
                fragment.bouquetSpinner.setAdapter(gotvAdapter);
                gotvAdapter.notifyDataSetChanged();
                return;
            default:
                return;
        }
    }

    /**
     * Nothing to do here; the last loaded bouquet list stays.
     */
    @Override
    public final void onNothingSelected(AdapterView adapterView) {
    }
}
