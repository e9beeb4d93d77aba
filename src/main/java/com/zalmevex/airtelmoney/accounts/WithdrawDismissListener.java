/*
 * Button listener that closes the dialog the agent's dialog builder currently holds, whichever
 * button was pressed.
 */
package com.zalmevex.airtelmoney.accounts;

import android.content.DialogInterface;

final class WithdrawDismissListener implements DialogInterface.OnClickListener {
   private AgentWithdrawal agent;

   WithdrawDismissListener(AgentWithdrawal agent) {
      this.agent = agent;
   }

   public final void onClick(DialogInterface dialog, int which) {
      agent.manager.getDialogBuilder().getDialog().dismiss();
   }
}
