/*
 * Dismisses the manager's dialog and finishes the hosting activity; UgandaConfirmListener attaches
 * it to the success dialog after the confirm request is sent.
 */
package com.zalmevex.airtelmoney.billpay2;

import android.content.DialogInterface;

final class UgandaDoneListener implements DialogInterface.OnClickListener {
	private UgandaCranesFragment fragment;
	UgandaDoneListener(UgandaCranesFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public final void onClick(DialogInterface dialog, int id) {
		fragment.getManager().getDialogBuilder().getDialog().dismiss();
		fragment.getActivity().finish();
	}
}
