/*
 * Button handler for the statement success dialog. It only dismisses the manager's current dialog
 * and does not finish the activity, so the statement form stays in place.
 */
package com.zalmevex.airtelmoney.billpay2;

import android.content.DialogInterface;

final class StatementDoneListener implements DialogInterface.OnClickListener
{
    private StatementRequestFragment fragment;

    StatementDoneListener(StatementRequestFragment statementRequestFragment)
    {
        this.fragment = statementRequestFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // close dialog without finishing the activity
        this.fragment.getManager().getDialogBuilder().getDialog().dismiss();
    }
}
