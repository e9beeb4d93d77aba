/*
 * PIN step of the agent float withdrawal. It checks the typed PIN, then builds a new RCASHOUT
 * parameter list with the earlier amount and the encoded PIN and sends it through the manager. A
 * failed PIN only shows the validator's message as a toast.
 */
package com.zalmevex.airtelmoney.accounts;

import android.content.DialogInterface;
import android.text.InputType;
import android.widget.Toast;

import com.zalmevex.airtelmoney.billpay.TransactionMenu;
import com.zalmevex.airtelmoney.shared.ValidationResult;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

final class WithdrawAmountListener implements DialogInterface.OnClickListener {
   private AgentWithdrawal agent;
   /**
    * The amount as returned in WithdrawPromptListener's validation result.
    */
   private String amount;

   WithdrawAmountListener(AgentWithdrawal agent, String amount) {
      this.agent = agent;
      this.amount = amount;
   }

   public final void onClick(DialogInterface dialog, int which) {
      String txtPin = agent.manager.getDialogBuilder().getInput().getText().toString();
      ValidationResult result = TransactionMenu.validatePin(txtPin);
      if (result.getCode().intValue() == 0) {
         // A new list is made on each click, so no other request shares it, unlike the viral
         // flow's shared list.
         List params = new ArrayList();
         params.add(new BasicNameValuePair("ADR_REQUEST", "RCASHOUT"));
         params.add(new BasicNameValuePair("amount", amount));
         params.add(new BasicNameValuePair("auth", agent.manager.pinEncoder.encode(txtPin)));
         WithdrawDismissListener dismissListener = new WithdrawDismissListener(agent);
         // WithdrawDismissListener only closes the builder's current dialog when invoked.
         agent.manager.sendRequest(agent.manager.getDialogBuilder(), params, dismissListener, "Success", "Thank you for choosing Airtel Money...", "OK", false, false, InputType.TYPE_CLASS_TEXT, false);
      } else {
         Toast.makeText(agent.manager.getApplicationContext(), result.getMessage(), Toast.LENGTH_LONG).show();
      }

   }
}
