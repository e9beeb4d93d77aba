/*
 * Handles a dialog button for BundlesFragment by dismissing the manager's current dialog and then
 * finishing the host activity, which ends the flow on that screen.
 */
package com.zalmevex.airtelmoney.billpay2;

import android.content.DialogInterface;

final class CloseDialogListener implements DialogInterface.OnClickListener {
    private BundlesFragment owner;

    CloseDialogListener(BundlesFragment bundlesFragment) {
        owner = bundlesFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        owner.getManager().getDialogBuilder().getDialog().dismiss();
        owner.getActivity().finish();
    }
}
