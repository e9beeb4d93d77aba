/*
 * Runs the agent float withdrawal flow. It shows an amount prompt through the shared dialog
 * builder. WithdrawPromptListener checks that amount and opens a PIN prompt, and
 * WithdrawAmountListener then sends the cash-out request.
 */
package com.zalmevex.airtelmoney.accounts;

import android.text.InputType;
import com.zalmevex.airtelmoney.R;
import com.zalmevex.airtelmoney.shared.InterfaceManager;

public final class AgentWithdrawal {
   /**
    * The listeners in this package reach the dialog builder, PIN encoder, application context and
    * request sender through this field.
    */
   final InterfaceManager manager;

   public AgentWithdrawal(InterfaceManager manager) {
      this.manager = manager;
   }

   public final void startFloatLiquidation() {
      WithdrawPromptListener promptListener = new WithdrawPromptListener(this);
      // The icon, show and keyboard calls act on the dialog built here, so they must come after
      // build.
      this.manager.getDialogBuilder().build("Liquidate Float", "To Withdraw from your Agent Account,", "Please enter the Amount to withdraw", R.layout.dialog, true, promptListener, InputType.TYPE_CLASS_NUMBER, false);
      this.manager.getDialogBuilder().getDialog().setIcon(android.R.drawable.ic_menu_info_details);
      this.manager.getDialogBuilder().getDialog().show();
      this.manager.getDialogBuilder().showKeyboard(true);
   }
}
