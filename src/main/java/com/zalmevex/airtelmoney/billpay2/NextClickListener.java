/*
 * Handles the bundle screen's next button. For another number it first checks the typed number as
 * an Airtel number. lookupBundle then refills the fragment's shared list with a DataLookup
 * request, maps the chosen bundle name to a bouquet code and sends the lookup through the manager.
 * A BundlePurchaseListener holding the name, code and recipient goes to both the dialog build and
 * sendRequest, and it sends the purchase once a valid PIN is entered.
 */
package com.zalmevex.airtelmoney.billpay2;

import android.text.InputType;
import android.view.View;
import android.widget.Toast;

import com.zalmevex.airtelmoney.R;
import com.zalmevex.airtelmoney.billpay.TransactionMenu;
import com.zalmevex.airtelmoney.shared.ValidationResult;

import org.apache.http.message.BasicNameValuePair;

final class NextClickListener implements View.OnClickListener {
   private BundlesFragment fragment;

   NextClickListener(BundlesFragment fragment) {
      this.fragment = fragment;
   }

   public final void onClick(View view) {
      // Self purchases skip the number check, because the field is hidden and the manager's phone
      // number is used instead.
      if(!this.fragment.isDataSelf) {
         ValidationResult result = TransactionMenu.validateAirtelNumber(this.fragment.numberInput.getText().toString());
         if(result.getCode().intValue() == 0) {
            // The validator's message, not the raw text, becomes the recipient.
            String recipient = result.getMessage();
            // The selected bundle's display text is both the request reference and the key for the
            // bouquet lookup.
            this.lookupBundle(this.fragment.isDataSelf, recipient, this.fragment.bundleSpinner.getSelectedItem().toString());
         } else {
            Toast.makeText(this.fragment.getActivity().getApplicationContext(), result.getMessage(), Toast.LENGTH_LONG).show();
         }
      } else {
         // The raw field text is passed here, but lookupBundle replaces it with the phone number
         // because isSelf is true.
         this.lookupBundle(this.fragment.isDataSelf, this.fragment.numberInput.getText().toString(), this.fragment.bundleSpinner.getSelectedItem().toString());
      }

   }

   private void lookupBundle(boolean isSelf, String recipient, String reference) {
      // Clears pairs left from an earlier lookup or purchase on the same fragment.
      this.fragment.requestParams.clear();
      this.fragment.requestParams.add(new BasicNameValuePair("ADR_REQUEST", "DataLookup"));
      this.fragment.requestParams.add(new BasicNameValuePair("reference", reference));
      // For example, with isSelf true the manager's getPhoneNumber() is sent and the recipient
      // argument is ignored.
      this.fragment.requestParams.add(new BasicNameValuePair("recipient", isSelf ? this.fragment.getManager().getPhoneNumber() : recipient));

      // Map the selected bundle name to its bouquet code
      String bouquet = "";
      if(reference.equals("Daily 40MB for 500")) {
         bouquet = "1";
      }

      if(reference.equals("Daily 100MB for 1K")) {
         bouquet = "2";
      }

      if(reference.equals("Daily 300MB for 2K")) {
         bouquet = "3";
      }

      if(reference.equals("Daily 400MB (3 days) for 3K")) {
         bouquet = "53";
      }

      if(reference.equals("Daily 1GB (3 days) for 5K")) {
         bouquet = "23";
      }

      if(reference.equals("Daily 15MB for 250")) {
         bouquet = "11";
      }

      if(reference.equals("Night Pack 1GB for 2K")) {
         bouquet = "12";
      }

      if(reference.equals("Weekly 1GB for 7K")) {
         bouquet = "54";
      }

      // For example, selecting "Weekly 3GB for 15K" passes only this check, so bouquet "55" is
      // sent.
      if(reference.equals("Weekly 3GB for 15K")) {
         bouquet = "55";
      }

      if(reference.equals("Weekly 5GB for 20K")) {
         bouquet = "25";
      }

      if(reference.equals("Weekly 100MB for 2000")) {
         bouquet = "40";
      }

      if(reference.equals("Weekly 350MB for 3500")) {
         bouquet = "41";
      }

      if(reference.equals("Weekly 850MB for 10K")) {
         bouquet = "24";
      }

      if(reference.equals("Monthly 5GB for 30K")) {
         bouquet = "15";
      }

      if(reference.equals("Monthly 12GB for 50K")) {
         bouquet = "16";
      }

      if(reference.equals("Monthly 20GB for 75K")) {
         bouquet = "56";
      }

      if(reference.equals("Monthly 25GB for 90K")) {
         bouquet = "17";
      }

      if(reference.equals("Monthly 51GB for 150K")) {
         bouquet = "57";
      }

      if(reference.equals("Monthly 25MB for 1500")) {
         bouquet = "45";
      }

      if(reference.equals("Monthly 300MB for 5K")) {
         bouquet = "5";
      }

      if(reference.equals("Monthly 700MB for 10K")) {
         bouquet = "13";
      }

      if(reference.equals("Monthly 1.25GB for 15K")) {
         bouquet = "43";
      }

      if(reference.equals("Monthly 1.75GB for 20K")) {
         bouquet = "14";
      }

      if(reference.equals("Monthly 7GB for 60K")) {
         bouquet = "9";
      }

      if(reference.equals("Monthly 15GB for 105K")) {
         bouquet = "18";
      }

      if(reference.equals("Monthly 35GB for 225K")) {
         bouquet = "20";
      }

      if(reference.equals("Monthly 100GB for 550K")) {
         bouquet = "47";
      }

      if(reference.equals("Quartely 4GB for 39K")) {
         bouquet = "48";
      }

      if(reference.equals("Quartely 10GB for 78K")) {
         bouquet = "49";
      }

      if(reference.equals("Quartely 20GB for 130K")) {
         bouquet = "22";
      }

      if(reference.equals("Quartely 85GB for 450K")) {
         bouquet = "51";
      }

      // The bouquet is sent even when empty, which happens when no name above matched.
      this.fragment.requestParams.add(new BasicNameValuePair("bouquet", bouquet));
      // The listener keeps the recipient argument as passed; for self purchases
      // BundlePurchaseListener sends the phone number instead, because isDataSelf is set.
      BundlePurchaseListener bundlePurchaseListener = new BundlePurchaseListener(this.fragment, reference, bouquet, recipient);
      // The dialog is built with the purchase listener first, then the same builder and listener
      // go to sendRequest along with the PIN prompt texts.
      this.fragment.getManager().getDialogBuilder().build("Send Money", "Send Money Lookup Details", "Do you want to continue??", R.layout.dialog, true, bundlePurchaseListener, InputType.TYPE_CLASS_NUMBER, false);
      this.fragment.getManager().sendRequest(this.fragment.getManager().getDialogBuilder(), this.fragment.requestParams, bundlePurchaseListener, "Enter your Airtel Money PIN", "Enter your Airtel Money PIN", "Continue", true, true, InputType.TYPE_CLASS_NUMBER, true);
   }
}
