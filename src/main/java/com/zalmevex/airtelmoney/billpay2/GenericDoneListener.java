/*
 * Dismisses the manager's dialog and finishes the activity hosting the PostpaidFragment, so that
 * fragment must still be attached when this is clicked.
 */
package com.zalmevex.airtelmoney.billpay2;

import android.content.DialogInterface;

final class GenericDoneListener implements DialogInterface.OnClickListener {
	private PostpaidFragment fragment;
	GenericDoneListener(PostpaidFragment fragment) {
		this.fragment = fragment;
	}
	@Override public final void onClick(DialogInterface dialog, int id) {
		fragment.getManager().getDialogBuilder().getDialog().dismiss();
		fragment.getActivity().finish();
	}
}
