/*
 * Ends the OTT tax flow from the success dialog by dismissing the manager's current dialog and
 * then finishing the hosting activity.
 */
package com.zalmevex.airtelmoney.billpay2;

import android.content.DialogInterface;

final class OttDoneListener implements DialogInterface.OnClickListener {
    private OttTaxFragment owner;

    OttDoneListener(OttTaxFragment ottTaxFragment) {
        owner = ottTaxFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        owner.getManager().getDialogBuilder().getDialog().dismiss();
        owner.getActivity().finish();
    }
}
