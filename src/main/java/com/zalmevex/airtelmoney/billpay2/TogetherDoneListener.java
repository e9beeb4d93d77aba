/*
 * Dismisses the manager's dialog and finishes the hosting activity; TogetherConfirmListener
 * attaches it to the success dialog after the confirm request is sent.
 */
package com.zalmevex.airtelmoney.billpay2;

import android.content.DialogInterface;

final class TogetherDoneListener implements DialogInterface.OnClickListener {
	private TogetherFragment fragment;
	TogetherDoneListener(TogetherFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public final void onClick(DialogInterface dialog, int id) {
		fragment.getManager().getDialogBuilder().getDialog().dismiss();
		fragment.getActivity().finish();
	}
}
