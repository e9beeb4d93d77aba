/*
 * Base fragment for the payment screens, holding the InterfaceManager, session pair and result
 * callback; subclasses reach dialogs and requests through getManager, which stays null until
 * setManager is called.
 */
package com.zalmevex.airtelmoney.billpay2;

import android.app.Fragment;

import com.zalmevex.airtelmoney.shared.InterfaceManager;

public class PaymentFragment extends Fragment {
	private InterfaceManager manager;
	public ResultCallback callback;
	private com.zalmevex.airtelmoney.IntPair session;
	protected final InterfaceManager getManager() { return this.manager; }

	public final void setSession(com.zalmevex.airtelmoney.IntPair session) { this.session = session; }

	public final void setManager(InterfaceManager manager) { this.manager = manager; }

	public final com.zalmevex.airtelmoney.IntPair getSession() { return this.session; }
}
