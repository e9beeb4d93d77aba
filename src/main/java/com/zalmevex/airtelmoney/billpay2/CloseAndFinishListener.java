/*
 * Dialog button handler for the business-pay screen: it dismisses the manager's current dialog,
 * then finishes the activity hosting the fragment.
 */
package com.zalmevex.airtelmoney.billpay2;

import android.content.DialogInterface;

final class CloseAndFinishListener implements DialogInterface.OnClickListener
{
    private BusinessPayFragment fragment;

    CloseAndFinishListener(BusinessPayFragment fragment) {this.fragment = fragment;}

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        this.fragment.getManager().getDialogBuilder().getDialog().dismiss();
        this.fragment.getActivity().finish();
    }
}
