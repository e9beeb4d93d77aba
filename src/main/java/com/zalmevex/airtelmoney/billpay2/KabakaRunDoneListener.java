/*
 * Ends the Kabaka Run flow from the success dialog by dismissing the manager's current dialog and
 * then finishing the hosting activity.
 */
package com.zalmevex.airtelmoney.billpay2;

import android.content.DialogInterface;

final class KabakaRunDoneListener implements DialogInterface.OnClickListener {
    private KabakaRunFragment owner;

    KabakaRunDoneListener(KabakaRunFragment curFragment) {
        owner = curFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        owner.getManager().getDialogBuilder().getDialog().dismiss();
        owner.getActivity().finish();
    }
}
