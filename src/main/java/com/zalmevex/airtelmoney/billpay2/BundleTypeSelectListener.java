/*
 * Swaps the bundle list in VoiceBundlesFragment's dataBundleSpinner whenever the user picks a
 * bundle type. Each of the four handled type positions maps to one string-array resource, which is
 * wrapped in a fresh ArrayAdapter and set on the fragment's spinner. The fragment must assign
 * dataBundleSpinner before this listener first fires.
 */
package com.zalmevex.airtelmoney.billpay2;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.zalmevex.airtelmoney.R;

final class BundleTypeSelectListener implements AdapterView.OnItemSelectedListener {
	private VoiceBundlesFragment fragment;

	BundleTypeSelectListener(VoiceBundlesFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
	}
	@Override
	public final void onItemSelected(AdapterView<?> parent, final View view, int pos, long id) {

		ArrayAdapter<CharSequence> adapter = null;
		// pos is the index of the chosen entry in the type spinner; any position other than 0 to 3
		// matches no case and leaves the current bundle list in place.
		switch (pos) {
			case 0: {
				adapter = ArrayAdapter.createFromResource(
						view.getContext(),
						R.array.kawa_voice_bundles,
						android.R.layout.simple_spinner_item);

				// Dropdown rows use the app's own layout, while the closed spinner shows the
				// platform's simple item layout.
				adapter.setDropDownViewResource(R.layout.my_spinner_dropdown_item);
				fragment.dataBundleSpinner.setAdapter(adapter);
				adapter.notifyDataSetChanged();
				break;
			}

			case 1: {
				adapter = ArrayAdapter.createFromResource(
						view.getContext(),
						R.array.pakalast_voice_bundles,
						android.R.layout.simple_spinner_item);
				adapter.setDropDownViewResource(R.layout.my_spinner_dropdown_item);
				fragment.dataBundleSpinner.setAdapter(adapter);
				adapter.notifyDataSetChanged();

				break;
			}

			case 2: {
				adapter = ArrayAdapter.createFromResource(
						view.getContext(),
						R.array.kyabise_voice_bundles,
						android.R.layout.simple_spinner_item);
				adapter.setDropDownViewResource(R.layout.my_spinner_dropdown_item);
				fragment.dataBundleSpinner.setAdapter(adapter);
				adapter.notifyDataSetChanged();

				break;
			}


			case 3: {
				adapter = ArrayAdapter.createFromResource(
						view.getContext(),
						R.array.megabonus_voice_bundles,
						android.R.layout.simple_spinner_item);
				adapter.setDropDownViewResource(R.layout.my_spinner_dropdown_item);
				fragment.dataBundleSpinner.setAdapter( adapter);
				adapter.notifyDataSetChanged();
				break;
			}
		}
	}
}
