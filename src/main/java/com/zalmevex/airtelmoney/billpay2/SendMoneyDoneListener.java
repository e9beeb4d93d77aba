/*
 * Button handler for the success dialog of a send-money request: it dismisses the manager's
 * current dialog, then finishes the activity hosting the fragment, ending the flow.
 */
package com.zalmevex.airtelmoney.billpay2;

import android.content.DialogInterface;

final class SendMoneyDoneListener implements DialogInterface.OnClickListener
{
    private SendMoneyFragment fragment;

    SendMoneyDoneListener(SendMoneyFragment sendMoneyFragment)
    {
        this.fragment = sendMoneyFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // close dialog and finish wizard
        this.fragment.getManager().getDialogBuilder().getDialog().dismiss();
        this.fragment.getActivity().finish();
    }

}
