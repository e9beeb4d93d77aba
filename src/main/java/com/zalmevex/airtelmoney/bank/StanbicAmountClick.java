package com.zalmevex.airtelmoney.bank;

import android.content.DialogInterface;
import android.text.InputType;
import android.widget.Toast;

import com.zalmevex.airtelmoney.R;
import com.zalmevex.airtelmoney.billpay.TransactionMenu;
import com.zalmevex.airtelmoney.shared.ValidationResult;

// Called after entry of amount to send
final class StanbicAmountClick implements DialogInterface.OnClickListener {

	private StanbicTransfer owner;

	private String account;
	
	StanbicAmountClick(StanbicTransfer owner, String account) {
		this.owner = owner;
		this.account = account;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// As in the other banks, this step passes on the validated result message, not the raw input
		// text.
		String amount = owner.manager.getDialogBuilder().getInput().getText().toString();
		ValidationResult result = TransactionMenu.validateAmount(amount);
		if (result.getCode() == 0) {
			final String amt = result.getMessage();
			DialogInterface.OnClickListener onReferenceClick = new StanbicReferenceClick(owner, account, amt);

			// Ask for the payment reference
			owner.manager.getDialogBuilder().build(
					"Stanbic Bank",
					"Enter Payment Reference",
					"Enter the Payment Reference",
					R.layout.dialog, true, onReferenceClick,
					InputType.TYPE_CLASS_TEXT, false);
			owner.manager.getDialogBuilder().getDialog().setIcon(android.R.drawable.ic_menu_info_details);
			owner.manager.getDialogBuilder().getDialog().show();
		} else {
			Toast.makeText(owner.manager.getApplicationContext(), result.getMessage(), Toast.LENGTH_LONG).show();
		}
	}
}
