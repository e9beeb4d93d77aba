/*
 * First step of the transaction-status check. It reads the typed transaction id and checks it with
 * validateTransactionId. On code 0 it rebuilds the shared dialog as a numeric PIN prompt whose
 * message names that id. The PIN dialog is wired to a TransactionIdListener that holds the id,
 * since by then the shared input holds the PIN. A failed check shows the message as a toast.
 */
package com.zalmevex.airtelmoney.accounts;

import android.content.DialogInterface;
import android.text.InputType;
import android.widget.Toast;

import com.zalmevex.airtelmoney.R;
import com.zalmevex.airtelmoney.billpay.TransactionMenu;
import com.zalmevex.airtelmoney.shared.ValidationResult;

final class TransactionStatusListener
  implements DialogInterface.OnClickListener
{
  private TransactionStatusMenu menu;

  TransactionStatusListener(TransactionStatusMenu menu)
  {
    this.menu = menu;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    String transactionId = this.menu.manager.getDialogBuilder().getInput().getText().toString();
    ValidationResult result = TransactionMenu.validateTransactionId(transactionId);
    if (result.getCode().intValue() == 0)
    {
      // On success the validator's message replaces the typed id, and that value is the one shown
      // in the prompt and later sent as transid.
      transactionId = result.getMessage();
      DialogInterface.OnClickListener listener = new TransactionIdListener(this.menu, transactionId);
      this.menu.manager.getDialogBuilder().build("Enter your Airtel Money PIN", "To Check the status of Transaction with Id: " + transactionId + ",", "Please enter your Airtel Money PIN", 
    		  R.layout.dialog, true, listener, InputType.TYPE_CLASS_NUMBER, true);
      this.menu.manager.getDialogBuilder().getDialog().setIcon(android.R.drawable.ic_menu_info_details);
      this.menu.manager.getDialogBuilder().getDialog().show();
      return;
    }
    Toast.makeText(this.menu.manager.getApplicationContext(), result.getMessage(), Toast.LENGTH_LONG).show();
  }
}
