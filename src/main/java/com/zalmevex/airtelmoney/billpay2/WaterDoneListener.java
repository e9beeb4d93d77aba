/*
 * Ends the water payment flow from the success dialog by dismissing the manager's current dialog
 * and then finishing the hosting activity.
 */
package com.zalmevex.airtelmoney.billpay2;

import android.content.DialogInterface;

final class WaterDoneListener implements DialogInterface.OnClickListener {
    private WaterPaymentFragment owner;

    WaterDoneListener(WaterPaymentFragment waterPaymentFragment) {
        owner = waterPaymentFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        owner.getManager().getDialogBuilder().getDialog().dismiss();
        owner.getActivity().finish();
    }
}
