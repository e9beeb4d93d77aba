/*
 * Closes the DSTV success dialog by dismissing the builder's current dialog; unlike the other done
 * listeners, it does not finish the activity.
 */
package com.zalmevex.airtelmoney.billpay2;

import android.content.DialogInterface;

final class DstvDoneListener implements DialogInterface.OnClickListener {
    private DstvFragment fragment;

    DstvDoneListener(DstvFragment dstvFragment) {
        fragment = dstvFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        fragment.getManager().getDialogBuilder().getDialog().dismiss();
    }
}
