/*
 * Hosts one payment or account form, chosen by the FORMID intent extra. onCreate fills the footer
 * with the user's identity and maps the extra's string to a PaymentFragment subclass. It then
 * gives that fragment this activity as its manager and places it in form_frame through a fragment
 * transaction. An unlisted id falls back to the send money form.
 */
package com.zalmevex.airtelmoney;

import android.app.FragmentTransaction;
import android.os.Bundle;
import android.widget.TextView;

import com.zalmevex.airtelmoney.billpay2.BimaFragment;
import com.zalmevex.airtelmoney.billpay2.BundlesFragment;
import com.zalmevex.airtelmoney.billpay2.BusinessPayFragment;
import com.zalmevex.airtelmoney.billpay2.ChangePinFragment;
import com.zalmevex.airtelmoney.billpay2.ChangeSecretWordFragment;
import com.zalmevex.airtelmoney.billpay2.DstvFragment;
import com.zalmevex.airtelmoney.billpay2.KabakaRunFragment;
import com.zalmevex.airtelmoney.billpay2.OttTaxFragment;
import com.zalmevex.airtelmoney.billpay2.PaymentFragment;
import com.zalmevex.airtelmoney.billpay2.PostpaidFragment;
import com.zalmevex.airtelmoney.billpay2.RequestMoneyFragment;
import com.zalmevex.airtelmoney.billpay2.SendMoneyFragment;
import com.zalmevex.airtelmoney.billpay2.StatementRequestFragment;
import com.zalmevex.airtelmoney.billpay2.TogetherFragment;
import com.zalmevex.airtelmoney.billpay2.UgandaCranesFragment;
import com.zalmevex.airtelmoney.billpay2.VoiceBundlesFragment;
import com.zalmevex.airtelmoney.billpay2.WaterPaymentFragment;
import com.zalmevex.airtelmoney.shared.InterfaceManager;

public class FormActivity extends InterfaceManager {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getActionBar() != null)
			getActionBar().setDisplayHomeAsUpEnabled(true);
		setContentView(R.layout.form_activity_layout);
		
		// The footer shows display name and phone for customers; every other user type gets the
		// name with " - AGENT".
		String footerText = getUserType().equals("CUSTOMER") ? 
				getDisplayName() + " - " + getPhoneNumber() : getDisplayName() + " - AGENT";
		TextView footer_text = (TextView)findViewById(R.id.footer_text);
		footer_text.setText(footerText); 
		
		// Each branch below assigns a fragment, including the final else, so hostFragment is
		// non-null once the chain ends.
		PaymentFragment hostFragment = null;
		String formId = getIntent().getStringExtra("FORMID");
		
		// Ids are compared exactly, so case matters: "changepin" matches no branch and ends in the
		// default.
		if (formId.equals("SENDMONEY")) {
			hostFragment = new SendMoneyFragment();
		}
		else if (formId.equals("OTHERBILLPAY")){
			hostFragment = new BusinessPayFragment();
		}
		else if (formId.equals("NWSCPAYMENT")) {
			hostFragment = new WaterPaymentFragment();
		}
		else if (formId.equals("CHANGEPIN")) {
			hostFragment = new ChangePinFragment();
		}
		
		else if (formId.equals("REQUESTSTATEMENT")) {
			hostFragment = new StatementRequestFragment();
		}
		else if (formId.equals("CHANGESECRETWORD")) {
			hostFragment = new ChangeSecretWordFragment();
		}
		else if (formId.equals("DATABUNDLES")) {
			hostFragment = new BundlesFragment();
		}
		else if (formId.equals("VOICEBUNDLES")) {
			hostFragment = new VoiceBundlesFragment();
		}
		else if (formId.equals("OTTTAX")) {
			hostFragment = new OttTaxFragment();
		}
		else if (formId.equals("REQUESTMONEY")) {
			hostFragment = new RequestMoneyFragment();
		}
		else if (formId.equals("AIRTELPOSTPAID")) {
			hostFragment = new PostpaidFragment();
		}
		else if (formId.equals("TOGETHERWECAN")) {
			hostFragment = new TogetherFragment();
		}
		else if (formId.equals("KABAKARUN")) {
			hostFragment = new KabakaRunFragment();
		}
		else if (formId.equals("UGANDACRANES")) {
			hostFragment = new UgandaCranesFragment();
		}
		else if (formId.equals("BIMA")) {
			hostFragment = new BimaFragment();
		}
		else if (formId.equals("DSTV")) {
			hostFragment = new DstvFragment();
		}
		else 
			hostFragment = new SendMoneyFragment();
		
		// Hands this activity to the fragment as its manager before the transaction commits.
		hostFragment.setManager(this);
		FragmentTransaction tran = getFragmentManager().beginTransaction();
		// replace removes whatever fragment form_frame already holds, so only the chosen form is
		// shown.
		tran.replace(R.id.form_frame, hostFragment);
		// commit schedules the transaction; the fragment is attached later on the main thread, not
		// at once.
		tran.commit();
	}
	
	
	
	
	
	
	
	
}
