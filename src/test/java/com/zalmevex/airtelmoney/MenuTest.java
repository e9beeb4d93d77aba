package com.zalmevex.airtelmoney;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.zalmevex.airtelmoney.billpay.TransactionMenu;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Customer menus, agent menus, bank grid. */
public class MenuTest extends AppTest {

	private static int shownItems(mainActivity activity) {
		return shownMenu(activity).getAdapter().getCount();
	}

	private static String firstTitle(mainActivity activity) {
		return ((TextView) shownMenu(activity).getChildAt(0).findViewById(R.id.menu_title)).getText().toString();
	}

	@Test
	public void customerMenusOpenAndBackReturns() {
		mainActivity activity = customer();
		assertEquals("Send Money", firstTitle(activity));
		choose(activity, 0);
		assertEquals(TransactionMenu.getMenuItems(1034).size(), shownItems(activity));
		back(activity);
		assertEquals(9, shownItems(activity));
		choose(activity, 4);
		assertEquals("Dial *185# to access this service.", ShadowToast.getTextOfLatestToast());
		choose(activity, 8);
		assertEquals("Check Balance", firstTitle(activity));
		back(activity);
		choose(activity, 1);
		assertEquals("Buy Airtime", firstTitle(activity));
		choose(activity, 3);
		assertEquals(TransactionMenu.getMenuItems(1035).size(), shownItems(activity));
		back(activity);
		choose(activity, 1);
		assertEquals("Buy Data Bundle for Myself", firstTitle(activity));
		back(activity);
		choose(activity, 0);
		assertEquals("Buy Airtime for Myself", firstTitle(activity));
	}

	@Test
	public void agentMenusOpen() {
		storeUser("AGENT");
		mainActivity activity = Robolectric.buildActivity(mainActivity.class).setup().get();
		assertEquals(NUMBER + " - AGENT", ((TextView) activity.findViewById(R.id.footer_text)).getText().toString());
		assertEquals("Customer Transactions", firstTitle(activity));
		choose(activity, 0);
		assertEquals("Cash Deposit", firstTitle(activity));
		back(activity);
		choose(activity, 2);
		assertEquals("Liquidate Float", firstTitle(activity));
		back(activity);
		choose(activity, 3);
		assertEquals("Check Balance", firstTitle(activity));
		back(activity);
		choose(activity, 1);
		assertEquals("UMEME Touch Pay", firstTitle(activity));
		choose(activity, 2);
		assertEquals("DSTV / GoTV", firstTitle(activity));
		choose(activity, 0);
		assertEquals("Make DSTV / GoTv Payment", firstTitle(activity));
	}

	@Test
	public void bankGridShowsNineteenBanks() {
		mainActivity activity = customer();
		activity.onResult(0, 1007);
		idle();
		assertEquals(19, shownItems(activity));
	}

	/** What the back key does to the menus (Robolectric's Activity.onBackPressed only finishes). */
	private static void back(mainActivity activity) {
		activity.getFragmentManager().popBackStackImmediate();
		idle();
	}
}
