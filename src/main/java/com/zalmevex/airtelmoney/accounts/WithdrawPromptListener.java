/*
 * Amount step of the agent float withdrawal. It checks the amount typed into the shared dialog
 * input. A valid amount replaces the dialog with a PIN prompt whose WithdrawAmountListener carries
 * the amount forward; otherwise the error is shown as a toast.
 */
package com.zalmevex.airtelmoney.accounts;

import android.content.DialogInterface;
import android.text.InputType;
import android.widget.Toast;

import com.zalmevex.airtelmoney.R;
import com.zalmevex.airtelmoney.billpay.TransactionMenu;
import com.zalmevex.airtelmoney.shared.ValidationResult;

final class WithdrawPromptListener implements DialogInterface.OnClickListener {
   private AgentWithdrawal agent;

   WithdrawPromptListener(AgentWithdrawal agent) {
      this.agent = agent;
   }

   public final void onClick(DialogInterface dialog, int which) {
      ValidationResult result = TransactionMenu.validateAmount(agent.manager.getDialogBuilder().getInput().getText().toString());
      if (result.getCode().intValue() == 0) {
         // The validator's returned message, not the raw input, is used, so the prompt text and
         // the sent request carry the same value.
         String amount = result.getMessage();
         WithdrawAmountListener amountListener = new WithdrawAmountListener(agent, amount);
         // For example, a checked amount of 5000 makes the message read "To Withdraw UGX 5000 from
         // your Airtel Money Agent Account,".
         agent.manager.getDialogBuilder().build("Enter your Airtel Money PIN", ("To Withdraw UGX " + amount) + " from your Airtel Money Agent Account,", "Please enter your Airtel Money PIN", R.layout.dialog, true, amountListener, InputType.TYPE_CLASS_NUMBER, true);
         agent.manager.getDialogBuilder().getDialog().setIcon(android.R.drawable.ic_menu_info_details);
         agent.manager.getDialogBuilder().getDialog().show();
      } else {
         Toast.makeText(agent.manager.getApplicationContext(), result.getMessage(), Toast.LENGTH_LONG).show();
      }

   }
}
