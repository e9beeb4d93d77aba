/*
 * Ends the PIN change flow from the success dialog by dismissing the builder's current dialog and
 * finishing the activity that hosts ChangePinFragment.
 */
package com.zalmevex.airtelmoney.billpay2;

import android.content.DialogInterface;

final class ChangePinDoneListener implements DialogInterface.OnClickListener {
    private ChangePinFragment fragment;

    ChangePinDoneListener(ChangePinFragment changePinFragment) {
        this.fragment = changePinFragment;
    }

    @Override
    public final void onClick( DialogInterface dialog, int which) {
        this.fragment.getManager().getDialogBuilder().getDialog().dismiss();
        this.fragment.getActivity().finish();
    }
}
