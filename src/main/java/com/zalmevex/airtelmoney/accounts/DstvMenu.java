package com.zalmevex.airtelmoney.accounts;

import android.content.DialogInterface;
import android.text.InputType;

import com.zalmevex.airtelmoney.R;
import com.zalmevex.airtelmoney.shared.InterfaceManager;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * Menu for the DSTV prices and re-auth flows; both share one parameter list owned here.
 */
public final class DstvMenu
{
	
	// The InterfaceManager this menu works with
	final InterfaceManager interfaceManager;
	/**
	 * The parameter list below is set up before this body runs, as all field initializers are.
	 */
	public DstvMenu(InterfaceManager interfaceManagerArgument)
	{
		this.interfaceManager = interfaceManagerArgument;
	}

	// Create a List Data Structure to hold the POST Parameters
	List<NameValuePair> requestParams = new ArrayList<NameValuePair>();
	
	// Function To Display The Bouquet Prices Dialog Window
	public final void showBouquetPricesDialog()
	{
		// Listener that handles the entered PIN
		DialogInterface.OnClickListener thePricesListener =
			new DstvPricesListener(this);

		// Configure the Dialog Window
		this.interfaceManager.getDialogBuilder().build(
				"DSTV Bouquet Prices",
				"To get DSTV Bouquet Prices,",
				"Please enter your Airtel Money PIN",
				R.layout.dialog,
				true,
				thePricesListener,
				InputType.TYPE_CLASS_NUMBER,
				true);

		// Show The Dialog Box
		this.interfaceManager.getDialogBuilder().getDialog().
		setIcon(android.R.drawable.ic_menu_info_details);
		// Icon and show follow build because they act on the dialog it just created.
		this.interfaceManager.getDialogBuilder().getDialog().show();
	}
	
	// Function to Display The Reauth Dialog Window
	public final void showReauthDialog()
	{
		// Listener that handles the entered card number
		DialogInterface.OnClickListener theReauthListener =
			new DstvReauthListener(this);

		// Configure the Dialog Window
		this.interfaceManager.getDialogBuilder().build(
				"DSTV Re-Auth Request",
				"To send DSTV a Re-Auth Request,",
				"Please enter your DSTV / GoTv Card Number",
				R.layout.dialog,
				true,
				theReauthListener,
				InputType.TYPE_CLASS_NUMBER,
				false);

		// Show The Dialog Box
		this.interfaceManager.getDialogBuilder().getDialog().
			setIcon(android.R.drawable.ic_menu_info_details);
		// This first dialog takes the card number, so the input is not masked like the PIN
		// prompts.
		this.interfaceManager.getDialogBuilder().getDialog().show();
	}

}
