package com.zalmevex.airtelmoney.billpay2;

import android.app.Fragment;
import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

/**
 * The contact button of a form: opens the contacts picker for a phone number; the fragment's
 * onActivityResult takes the answer under request code 1001.
 */
final class ContactLookupListener implements View.OnClickListener {
	private Fragment fragment;

	ContactLookupListener(Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		// Picking from the phone table gives a data URI for one number row, which
		// fillNumberFromContact can query.
		Intent pick = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
		// Started on the fragment, not its activity, so the fragment's onActivityResult gets the
		// answer.
		fragment.startActivityForResult(pick, 1001);
	}
}
