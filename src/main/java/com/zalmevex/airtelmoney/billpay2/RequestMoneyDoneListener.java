/*
 * Button handler for the success dialog of a money request: it dismisses the manager's current
 * dialog, then finishes the activity hosting the fragment, closing the flow.
 */
package com.zalmevex.airtelmoney.billpay2;

import android.content.DialogInterface;

final class RequestMoneyDoneListener implements DialogInterface.OnClickListener
{
    private RequestMoneyFragment fragment;

    RequestMoneyDoneListener(RequestMoneyFragment requestMoneyFragment)
    {
        this.fragment = requestMoneyFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // close dialog and finish wizard
        this.fragment.getManager().getDialogBuilder().getDialog().dismiss();
        this.fragment.getActivity().finish();
    }

}
