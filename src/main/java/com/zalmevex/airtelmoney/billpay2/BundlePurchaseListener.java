/*
 * Final step of a data bundle purchase. It runs when the PIN typed into the shared dialog passes
 * its check. It refills the fragment's shared request list with a confirmpaybill request for the
 * DATABUNDLES2 biller, carrying the bundle name, bouquet code, the manager's init id and the
 * encoded PIN. It sends the list with CloseDialogListener, and the fragment's isDataSelf flag
 * decides which number goes in customertype.
 */
package com.zalmevex.airtelmoney.billpay2;

import android.content.DialogInterface;
import android.text.InputType;
import android.widget.Toast;

import com.zalmevex.airtelmoney.billpay.TransactionMenu;
import com.zalmevex.airtelmoney.shared.ValidationResult;

import org.apache.http.message.BasicNameValuePair;

/**
 * Sends the confirmpaybill request once the user enters a valid PIN.
 */
final class BundlePurchaseListener implements DialogInterface.OnClickListener {
   private BundlesFragment fragment;
   /**
    * The bundle's display name from the spinner, sent as the reference.
    */
   private String reference;
   /**
    * The bouquet code NextClickListener mapped from the name; it is empty if the name matched no
    * known bundle.
    */
   private String bouquet;
   /**
    * The recipient from NextClickListener; it is used only when isDataSelf is false.
    */
   private String recipient;

   BundlePurchaseListener(BundlesFragment fragment, String reference, String bouquet, String recipient) {
      this.fragment = fragment;
      this.reference = reference;
      this.bouquet = bouquet;
      this.recipient = recipient;
   }

   public final void onClick(DialogInterface dialog, int which) {
      // Clearing first discards the DataLookup pairs the lookup step left in the shared list, even
      // if the PIN then fails.
      fragment.requestParams.clear();
      String txtPin = fragment.getManager().getDialogBuilder().getInput().getText().toString();
      ValidationResult result = TransactionMenu.validatePin(txtPin);
      if (result.getCode().intValue() == 0) {
         fragment.requestParams.add(new BasicNameValuePair("ADR_REQUEST", "confirmpaybill"));
         fragment.requestParams.add(new BasicNameValuePair("biller", "DATABUNDLES2"));
         fragment.requestParams.add(new BasicNameValuePair("reference", reference));
         fragment.requestParams.add(new BasicNameValuePair("initid", fragment.getManager().getInitId()));
         fragment.requestParams.add(new BasicNameValuePair("bouquet", bouquet));
         fragment.requestParams.add(new BasicNameValuePair("auth", fragment.getManager().pinEncoder.encode(txtPin)));
         // For self purchases the manager's own phone number is sent; otherwise the recipient
         // given to the constructor is sent.
         fragment.requestParams.add(new BasicNameValuePair("customertype", fragment.isDataSelf ? fragment.getManager().getPhoneNumber() : recipient));

         CloseDialogListener dialogListener = new CloseDialogListener(fragment);
         fragment.getManager().sendRequest(fragment.getManager().getDialogBuilder(), fragment.requestParams, dialogListener, "Success", "Thank you for choosing Airtel Money...", "OK", false, false, InputType.TYPE_CLASS_TEXT, false);
      } else {
         // On a failed PIN the shared list stays empty and only the toast is shown.
         Toast.makeText(fragment.getActivity().getApplicationContext(), result.getMessage(), Toast.LENGTH_LONG).show();
      }

   }
}
