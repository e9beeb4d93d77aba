/*
 * Closes the Bima flow from the success dialog by dismissing the dialog the manager's builder
 * currently holds, then finishing the hosting activity.
 */
package com.zalmevex.airtelmoney.billpay2;

import android.content.DialogInterface;

final class BimaDoneListener implements DialogInterface.OnClickListener {
    private BimaFragment fragment;

    BimaDoneListener(BimaFragment bimaFragment) {
        fragment = bimaFragment;
    }

    @Override
    public final void onClick( DialogInterface dialog, int which) {
        fragment.getManager().getDialogBuilder().getDialog().dismiss();
        fragment.getActivity().finish();
    }
}
