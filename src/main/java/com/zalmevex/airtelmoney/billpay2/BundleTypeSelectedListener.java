/*
 * Keeps the bundle list in step with the chosen bundle type. Positions 0 to 3 of the type spinner
 * load the daily, weekly, monthly or quarterly string array into a new adapter on the fragment's
 * bundleSpinner. Any other position leaves the current adapter in place.
 */
package com.zalmevex.airtelmoney.billpay2;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.zalmevex.airtelmoney.R;

final class BundleTypeSelectedListener implements AdapterView.OnItemSelectedListener {
   private BundlesFragment fragment;

   BundleTypeSelectedListener(BundlesFragment fragment) {
      this.fragment = fragment;
   }

   /**
    * The position indexes the data_bundle_type array that BundlesFragment puts in the type
    * spinner, so that array's order must match these cases.
    */
   public final void onItemSelected(AdapterView parent, View view, int position, long id) {
      ArrayAdapter adapter;
      switch (position) {
         case 0:
            // The selected view's context is used to load the array, and the dropdown layout
            // matches the type spinner's.
            adapter = ArrayAdapter.createFromResource(view.getContext(), R.array.daily_data_bundle, android.R.layout.simple_spinner_item);
            adapter.setDropDownViewResource(R.layout.my_spinner_dropdown_item);
            fragment.bundleSpinner.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            break;
         case 1:
            adapter = ArrayAdapter.createFromResource(view.getContext(), R.array.weekly_data_bundle, android.R.layout.simple_spinner_item);
            adapter.setDropDownViewResource(R.layout.my_spinner_dropdown_item);
            fragment.bundleSpinner.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            break;
         case 2:
            adapter = ArrayAdapter.createFromResource(view.getContext(), R.array.monthly_data_bundle, android.R.layout.simple_spinner_item);
            adapter.setDropDownViewResource(R.layout.my_spinner_dropdown_item);
            fragment.bundleSpinner.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            break;
         case 3:
            adapter = ArrayAdapter.createFromResource(view.getContext(), R.array.quarterly_data_bundle, android.R.layout.simple_spinner_item);
            adapter.setDropDownViewResource(R.layout.my_spinner_dropdown_item);
            fragment.bundleSpinner.setAdapter(adapter);
            // As the last case with no default, it needs no break; positions beyond 3 do nothing.
            adapter.notifyDataSetChanged();
      }

   }

   /**
    * When nothing is selected, bundleSpinner keeps the adapter it already has.
    */
   public final void onNothingSelected(AdapterView parent) {
   }
}
