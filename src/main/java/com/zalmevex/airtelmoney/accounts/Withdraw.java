package com.zalmevex.airtelmoney.accounts;

import android.content.DialogInterface;
import android.text.InputType;

import com.zalmevex.airtelmoney.R;
import com.zalmevex.airtelmoney.shared.InterfaceManager;

/**
 * Menu entry point for the two withdraw flows; both dialogs and their listeners share one dialog
 * builder held by interfaceManager.
 */
public final class Withdraw
{
	
	// The InterfaceManager this menu works with
	final InterfaceManager interfaceManager;
	public Withdraw(InterfaceManager interfaceManagerArgument)
	{
		this.interfaceManager = interfaceManagerArgument;
	}

	// Function To Display The Cash Withdraw Dialog Window
	public final void showCashWithdrawDialog()
	{
		// Keeps a reference to this menu so the listener can reach the shared dialog builder when
		// the user confirms.
		DialogInterface.OnClickListener theCashWithdrawListener = 
			new CashWithdrawListener(this);
		
		this.interfaceManager.getDialogBuilder().build(
				"Airtel Money Cash Withdraw",
				"To Withdraw Airtel Money",
				"Please enter the Amount you would like to withdraw",
				R.layout.dialog,
				true,
				theCashWithdrawListener,
				InputType.TYPE_CLASS_NUMBER,
				false);
		
		// The icon is set on the dialog just built, so this must follow build and come
		// before show.
		this.interfaceManager.getDialogBuilder().getDialog().
			setIcon(android.R.drawable.ic_menu_info_details);
		this.interfaceManager.getDialogBuilder().getDialog().show();
		// Runs after show, so the amount-input flag applies to the dialog already on screen.
		this.interfaceManager.getDialogBuilder().showKeyboard(true);
	}
	
	// Function To Display The ATM Withdraw Dialog Window
	public final void showAtmWithdrawDialog()
	{
		DialogInterface.OnClickListener theAtmWithdrawListener = 
			new AtmWithdrawListener(this);
		
		// This single step asks only for the PIN; no amount is collected for the ATM flow.
		this.interfaceManager.getDialogBuilder().build(
				"Airtel Money Cash Withdraw",
				"To withdraw Airtel Money from an Equity Bank ATM,",
				"Please enter your Airtel Money PIN",
				R.layout.dialog,
				true,
				theAtmWithdrawListener,
				InputType.TYPE_CLASS_NUMBER,
				true);
		
		this.interfaceManager.getDialogBuilder().getDialog().show();
	}
	
}
