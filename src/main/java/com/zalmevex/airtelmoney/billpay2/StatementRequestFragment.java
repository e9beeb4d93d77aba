/*
 * Form screen for requesting a statement. It binds the email and date fields and gives the next
 * button a StatementNextListener. It also exposes showAuthDialog, which that listener calls after
 * validation to build and show a PIN dialog wired to a StatementAuthListener.
 */
package com.zalmevex.airtelmoney.billpay2;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zalmevex.airtelmoney.R;

public final class StatementRequestFragment extends PaymentFragment
{
    EditText emailField;
    EditText fromDateField;
    EditText toDateField;

    @Override
    public View onCreateView(LayoutInflater i, ViewGroup parent, Bundle data)
    {
        // inflate and return the layout
        return i.inflate(R.layout.req_statement_fragment, parent, false);
    }

    /**
     * Views are found through the activity, not through V, so each id must resolve there or the
     * calls below throw on null.
     */
    public void onViewCreated(View V, Bundle saved)
    {
        // call parent
        super.onViewCreated(V, saved);

        // set the header text
        ((TextView) this.getActivity().findViewById(R.id.header_text)).setText("STATEMENT REQUEST");

        // obtain references to EditText views
        this.emailField = (EditText) this.getActivity().findViewById(R.id.email);
        this.fromDateField = (EditText) this.getActivity().findViewById(R.id.fromdate);
        this.toDateField = (EditText) this.getActivity().findViewById(R.id.todate);

        // move to next activity on click
        final Button btnNext = (Button) this.getActivity().findViewById(R.id.btnNextScreen);
        btnNext.setOnClickListener(new StatementNextListener(this));
    }

    /**
     * The dialog is shown directly here with show(), and no request is sent until its PIN button
     * is pressed, unlike the money flows where sendRequest follows the build.
     */
    public void showAuthDialog(String email, String fromDate, String toDate)
    {
        // obtain a reference to the dialog wizard
        StatementAuthListener dialogWizard =
                new StatementAuthListener(this, email, fromDate, toDate);

        // set up dialog
        this.getManager().getDialogBuilder().build("Airtel Money Authentication",
                "To get your Statement,", "Enter your Airtel Money PIN",
                R.layout.dialog, true, dialogWizard, InputType.TYPE_CLASS_NUMBER, true);

        // display dialog
        this.getManager().getDialogBuilder().getDialog().show();
    }
}
