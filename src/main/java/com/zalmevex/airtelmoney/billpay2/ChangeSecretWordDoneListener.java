/*
 * Ends the secret word change flow from the success dialog by dismissing the builder's current
 * dialog, then finishing the activity that hosts ChangeSecretWordFragment.
 */
package com.zalmevex.airtelmoney.billpay2;

import android.content.DialogInterface;

final class ChangeSecretWordDoneListener implements DialogInterface.OnClickListener {
    private ChangeSecretWordFragment fragment;

    ChangeSecretWordDoneListener(ChangeSecretWordFragment changeSecretWordFragment) {
        this.fragment = changeSecretWordFragment;
    }

    @Override
    public final void onClick( DialogInterface dialog, int which) {
        this.fragment.getManager().getDialogBuilder().getDialog().dismiss();
        this.fragment.getActivity().finish();
    }
}
