package com.zalmevex.airtelmoney.accounts;

import android.content.DialogInterface;
import android.text.InputType;

import com.zalmevex.airtelmoney.R;
import com.zalmevex.airtelmoney.shared.InterfaceManager;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * Menu for the last-transactions query, with one parameter list reused across requests.
 */
public final class TransactionsMenu
{
	
	// The InterfaceManager this menu works with
	final InterfaceManager interfaceManager;
	/**
	 * The parameter list exists before this body runs, as all field initializers do.
	 */
	public TransactionsMenu(InterfaceManager interfaceManagerArgument)
	{
		this.interfaceManager = interfaceManagerArgument;
	}

	// Create a List Data Structure to hold the POST Parameters
	List<NameValuePair> requestParams = new ArrayList<NameValuePair>();
	
	// Function To Display The Transactions Dialog Window
	public final void showTransactionsDialog()
	{ 
		// Listener that handles the entered PIN
		DialogInterface.OnClickListener theTransactionsListener =
			new TransactionsListener(this);

		// Configure the Dialog Window
		this.interfaceManager.getDialogBuilder().build(
				"Airtel Money Transactions",
				"To check your last 4 transactions,",
				"Enter your Airtel Money PIN",
				R.layout.dialog, 
				true, 
				theTransactionsListener,
				InputType.TYPE_CLASS_NUMBER,
				true);
		
		// No icon is set on this dialog; show follows build on the same builder.
		this.interfaceManager.getDialogBuilder().getDialog().show();	}
}
