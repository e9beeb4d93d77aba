/*
 * Screen for buying data bundles. When its view is created it reads the IsDataSelf extra, shows or
 * hides the recipient fields to match, fills the type spinner and wires ContactLookupListener,
 * BundleTypeSelectedListener and NextClickListener. Its package-visible fields are the state those
 * listeners share: two widgets, the self flag and one request list that the lookup and purchase
 * steps each clear and refill. A contact picked with the lookup button comes back through
 * onActivityResult into the number field.
 */
package com.zalmevex.airtelmoney.billpay2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.zalmevex.airtelmoney.R;

import java.util.ArrayList;
import java.util.List;

public final class BundlesFragment extends PaymentFragment {
   /**
    * Set in onViewCreated. BundleTypeSelectedListener replaces its adapter on each type change,
    * and NextClickListener sends its selected item as the bundle reference.
    */
   Spinner bundleSpinner;
   /**
    * Recipient number field; NextClickListener checks it only when isDataSelf is false, and
    * onActivityResult fills it from a picked contact.
    */
   EditText numberInput;
   /**
    * False unless the launching intent's extras set IsDataSelf to true; when true, the manager's
    * own phone number is the recipient.
    */
   boolean isDataSelf;
   /**
    * A final list reused by NextClickListener and BundlePurchaseListener, so each request clears
    * it before adding pairs.
    */
   final List requestParams = new ArrayList();

   /**
    * Only an OK result from the contact picker (request code 1001) fills the number field;
    * cancelled or other results leave it untouched.
    */
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      if (resultCode == Activity.RESULT_OK) {
         switch (requestCode) {
            default:
               break;
            case 1001:
               this.getManager().fillNumberFromContact(data, numberInput);
         }
      }
   }

   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Only inflates the layout; the views are looked up in onViewCreated.
      return inflater.inflate(R.layout.bundles_fragment, container, false);
   }

   public final void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // With no extras, isDataSelf keeps its default false, which means buying for another number.
      Bundle extras = this.getActivity().getIntent().getExtras();
      if (extras != null) {
         this.isDataSelf = extras.getBoolean("IsDataSelf");
      }

      ((TextView)this.getActivity().findViewById(R.id.header_text)).setText("DATA BUNDLES");

      // Views are looked up through the activity, not through the view passed in.
      TextView numberText = (TextView)this.getActivity().findViewById(R.id.customer_number_text);
      this.numberInput = (EditText)this.getActivity().findViewById(R.id.customer_number_prompt);
      View labelNumber = this.getActivity().findViewById(R.id.customer_number_view);
      ImageButton chooserButton = (ImageButton)this.getActivity().findViewById(R.id.btnLookUp);
      // The lookup button gets its listener even when it is hidden below.
      chooserButton.setOnClickListener(new ContactLookupListener(this));
      Spinner bundleTypeSpinner = (Spinner)this.getActivity().findViewById(R.id.bundle_type_spinner);
      this.bundleSpinner = (Spinner)this.getActivity().findViewById(R.id.data_bundle_spinner);
      // The recipient number fields are only needed when buying for someone else
      if(!this.isDataSelf) {
         // GONE rather than INVISIBLE, so the hidden fields take no layout space.
         numberText.setVisibility(View.VISIBLE);
         this.numberInput.setVisibility(View.VISIBLE);
         labelNumber.setVisibility(View.VISIBLE);
         chooserButton.setVisibility(View.VISIBLE);
      } else {
         numberText.setVisibility(View.GONE);
         this.numberInput.setVisibility(View.GONE);
         labelNumber.setVisibility(View.GONE);
         chooserButton.setVisibility(View.GONE);
      }

      // BundleTypeSelectedListener maps positions 0 to 3 of this array to the daily, weekly,
      // monthly and quarterly lists, so the array order must match.
      ArrayAdapter typeAdapter = ArrayAdapter.createFromResource(this.getActivity(), R.array.data_bundle_type, android.R.layout.simple_spinner_item);
      typeAdapter.setDropDownViewResource(R.layout.my_spinner_dropdown_item);
      bundleTypeSpinner.setAdapter(typeAdapter);
      BundleTypeSelectedListener listener = new BundleTypeSelectedListener(this);
      // A spinner reports its initial selection once laid out, which first fills bundleSpinner.
      bundleTypeSpinner.setOnItemSelectedListener(listener);
      Button nextButton = (Button)this.getActivity().findViewById(R.id.btnNextScreen);
      NextClickListener nlistener = new NextClickListener(this);
      nextButton.setOnClickListener(nlistener);
   }
}
