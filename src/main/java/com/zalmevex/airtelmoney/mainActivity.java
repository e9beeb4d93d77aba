/*
 * Routes choices in a nested menu tree to sub-menus, forms and dialog flows. onCreate either
 * starts setup, when no phone number is stored, or shows a root list in R.id.menu_frame: 1000 for
 * customers and 2000 for every other user type. Each choice comes back through onResult as a menu
 * id and an item index. The switch maps that pair to one action, such as pushing another list with
 * showMenu, starting FormActivity with a form id, building a flow object with this activity and
 * showing it, or showing a Toast. The menuState field carries the current menu id and the last
 * chosen item between these steps, and each new menu fragment is handed it through setSession.
 */
package com.zalmevex.airtelmoney;

import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.zalmevex.airtelmoney.accounts.AccountMenu;
import com.zalmevex.airtelmoney.accounts.AgentWithdrawal;
import com.zalmevex.airtelmoney.accounts.BalanceMenu;
import com.zalmevex.airtelmoney.accounts.CommissionMenu;
import com.zalmevex.airtelmoney.accounts.DstvMenu;
import com.zalmevex.airtelmoney.accounts.InviteMenu;
import com.zalmevex.airtelmoney.accounts.TopupMenu;
import com.zalmevex.airtelmoney.accounts.TransactionStatusMenu;
import com.zalmevex.airtelmoney.accounts.TransactionsMenu;
import com.zalmevex.airtelmoney.accounts.ViralMessages;
import com.zalmevex.airtelmoney.accounts.Withdraw;
import com.zalmevex.airtelmoney.bank.BankOfAfrica;
import com.zalmevex.airtelmoney.bank.BarclaysTransfer;
import com.zalmevex.airtelmoney.bank.CentenaryTransfer;
import com.zalmevex.airtelmoney.bank.DfcuTransfer;
import com.zalmevex.airtelmoney.bank.DtbTransfer;
import com.zalmevex.airtelmoney.bank.EcobankTransfer;
import com.zalmevex.airtelmoney.bank.EquityBankTransfer;
import com.zalmevex.airtelmoney.bank.FinanceTrustBank;
import com.zalmevex.airtelmoney.bank.GtBank;
import com.zalmevex.airtelmoney.bank.HousingFinanceBank;
import com.zalmevex.airtelmoney.bank.KcbTransfer;
import com.zalmevex.airtelmoney.bank.NcBankTransfer;
import com.zalmevex.airtelmoney.bank.OpportunityBankTransfer;
import com.zalmevex.airtelmoney.bank.OrientBankTransfer;
import com.zalmevex.airtelmoney.bank.PostbankTransfer;
import com.zalmevex.airtelmoney.bank.PrideMicroFinanceBank;
import com.zalmevex.airtelmoney.bank.StandardCharteredTransfer;
import com.zalmevex.airtelmoney.bank.StanbicTransfer;
import com.zalmevex.airtelmoney.bank.TropicalTransfer;
import com.zalmevex.airtelmoney.billpay.BillerFlow;
import com.zalmevex.airtelmoney.billpay.GenericBillPayment;
import com.zalmevex.airtelmoney.billpay.KccaPayment;
import com.zalmevex.airtelmoney.billpay.MtnTransfer;
import com.zalmevex.airtelmoney.billpay.NssfBillPayment;
import com.zalmevex.airtelmoney.billpay.SchoolPayFlow;
import com.zalmevex.airtelmoney.billpay.StarTimesFlow;
import com.zalmevex.airtelmoney.billpay.TransactionMenu;
import com.zalmevex.airtelmoney.billpay.UedclFlow;
import com.zalmevex.airtelmoney.billpay.UmemePayment;
import com.zalmevex.airtelmoney.billpay.UnebPayment;
import com.zalmevex.airtelmoney.billpay2.GridMenuFragment;
import com.zalmevex.airtelmoney.billpay2.MenuListFragment;
import com.zalmevex.airtelmoney.billpay2.ResultCallback;
import com.zalmevex.airtelmoney.shared.InterfaceManager;

/**
 * Acts as the ResultCallback for its menu fragments. The menu ids in onResult are plain ints, and
 * the same ids are passed to showMenu, so a new sub-menu needs both a showMenu call and a matching
 * case here.
 */
public class mainActivity extends InterfaceManager implements ResultCallback {
    /**
     * Holds the pair (menu id, last chosen item). It is first assigned in onCreate's menu branch,
     * so onResult and showMenu assume a phone number was present when the activity was created.
     */
    private IntPair menuState;

    // Handles a menu selection: menuId is the id of the current menu, item the chosen item.
    @Override
    public final void onResult(int item, int menuId) {
        // These setters change the IntPair object in place, and that object is the one most
        // recently given to a fragment through setSession. showMenu and case 1007 then replace the
        // field with a new IntPair, so an older fragment's pair keeps the last values written
        // here.
        this.menuState.setFirst(menuId);
        this.menuState.setSecond(item);
        // Every branch below returns; an id or item with no case (for example item 1 of menu 1006)
        // falls through to a return and does nothing.
        IntPair menuSelection = this.menuState;
        // Trace for a customer: onResult(1, 1000) stores (1000, 1) and calls showMenu(1001),
        // giving state (1001, 1). Next, onResult(0, 1001) calls showMenu(1002), giving (1002, 0).
        // Then onResult(1, 1002) calls openTopupFlow(false), which opens TopupMenu.showDialog().
        switch (menuSelection.getFirst()) {
            case 1000:
                switch (menuSelection.getSecond()) {
                    case 0:
                        // Root item 0 leads to menu 1034, and item 1 leads to 1001. The root has
                        // no case that reaches 1005, 1006 or 1007; those ids are only handled here
                        // when a fragment reports them.
                        showMenu(1034);
                        return;
                    case 1:
                        showMenu(1001);
                        return;
                    case 2:
                        new Withdraw(this).showCashWithdrawDialog();
                        return;
                    case 3:
                        // Items 3 to 7 all show the same long Toast. Apart from the menuState
                        // update above, they change nothing.
                        Toast.makeText(this, "Dial *185# to access this service.", Toast.LENGTH_LONG).show();
                        return;
                    case 4:
                        Toast.makeText(this, "Dial *185# to access this service.", Toast.LENGTH_LONG).show();
                        return;
                    case 5:
                        Toast.makeText(this, "Dial *185# to access this service.", Toast.LENGTH_LONG).show();
                        return;
                    case 6:
                        Toast.makeText(this, "Dial *185# to access this service.", Toast.LENGTH_LONG).show();
                        return;
                    case 7:
                        Toast.makeText(this, "Dial *185# to access this service.", Toast.LENGTH_LONG).show();
                        return;
                    case 8:
                        // Item 8 leads to the account menu 1008. Its item 0 shares openBalanceFlow
                        // with agent menu 2004.
                        showMenu(1008);
                        return;

                }
                return;
            case 1001:
                switch (menuSelection.getSecond()) {
                    case 0:
                        showMenu(1002);
                        return;
                    case 1:
                        showMenu(1003);
                        return;
                    case 2:
                        // openForm's second argument only fills the IsDataSelf extra. Only the
                        // DATABUNDLES and OTTTAX items at index 0 pass true; every other openForm
                        // call passes false.
                        openForm("VOICEBUNDLES", false);
                        return;
                    case 3:
                        showMenu(1035);
                        return;
                }
                return;
            case 1002:
                switch (menuSelection.getSecond()) {
                    case 0:
                        // true and false select the two TopupMenu paths in openTopupFlow:
                        // topup(true) versus showDialog().
                        openTopupFlow(true);
                        return;
                    case 1:
                        openTopupFlow(false);
                        return;
                }
                return;
            case 1003:
                switch (menuSelection.getSecond()) {
                    case 0:
                        openForm("DATABUNDLES", true);
                        return;
                    case 1:
                        openForm("DATABUNDLES", false);
                        return;
                }
                return;
            case 1005:
                switch (menuSelection.getSecond()) {
                    case 0:
                        // Menu 1005 mixes direct flows (UmemePayment, UedclFlow, KccaPayment), the
                        // sub-menus 1012 and 1030, and forms. Item 7 and item 0 of menu 1006 open
                        // the same OTHERBILLPAY form.
                        new UmemePayment(this).showReferenceDialog();
                        return;
                    case 1:
                        openForm("NWSCPAYMENT", false);
                        return;
                    case 2:
                        showMenu(1012);
                        return;
                    case 3:
                        showMenu(1030);
                        return;
                    case 4:
                        new UedclFlow(this).showDialog();
                        return;
                    case 5:
                        new KccaPayment(this).showReferenceDialog();
                        return;
                    case 6:
                        openForm("AIRTELPOSTPAID", false);
                        return;
                    case 7:
                        openForm("OTHERBILLPAY", false);
                        return;
                }
                return;
            case 1006:
                switch (menuSelection.getSecond()) {
                    case 0:
                        openForm("OTHERBILLPAY", false);
                        return;
                    case 2:
                        // Item 2 leads to the betting biller list in case 1032.
                        showMenu(1032);
                        return;
                    case 3:
                        openForm("TOGETHERWECAN", false);
                        return;
                    case 4:
                        openForm("KABAKARUN", false);
                        return;
                    case 5:
                        new UnebPayment(this).showReferenceDialog();
                        return;
                }
                return;
            case 1007:
                switch (menuSelection.getSecond()) {
                    case 0:
                        // This item shows a GridMenuFragment instead of a list. showMenu only
                        // builds MenuListFragment, so the state is set here by hand.
                        GridMenuFragment menu = new GridMenuFragment();
                        // menuSelection still refers to the old pair (1007, 0), while the field
                        // becomes a new pair. Because the item is 0 here, the new state is (1011,
                        // 0). A choice later reported with menu id 1011 is then matched against
                        // the bank list in case 1011.
                        this.menuState = new IntPair(1011, this.menuState.getSecond());
                        menu.setSession(this.menuState);
                        android.app.FragmentTransaction transaction = getFragmentManager().beginTransaction();
                        transaction.replace(R.id.menu_frame, menu);
                        // The back stack entry lets back-press return from the grid to the
                        // previous menu list, as in showMenu.
                        transaction.addToBackStack(null);
                        transaction.commit();
                        return;
                    case 1:
                        openForm("OTHERBILLPAY", false);
                        return;
                    case 2:
                        // Item 2 uses the ATM dialog of Withdraw. Root item 2 uses its cash dialog
                        // on a separate instance.
                        new Withdraw(this).showAtmWithdrawDialog();
                        return;
                    case 3:
                        showMenu(1033);
                        return;
                }
                return;
            case 1008:
                switch (menuSelection.getSecond()) {
                    case 0:
                        openBalanceFlow();
                        return;
                    case 1:
                        openForm("CHANGEPIN", false);
                        return;
                    case 2:
                        openForm("REQUESTMONEY", false);
                        return;
                    case 3:
                        new TransactionsMenu(this).showTransactionsDialog();
                        return;
                    case 4:
                        openForm("REQUESTSTATEMENT", false);
                        return;
                    case 5:
                        new InviteMenu(this).showInviteDialog();
                        return;
                    case 6:
                        showMenu(1009);
                        return;
                    case 7:
                        showMenu(1029);
                        return;
                    case 8:
                        new TransactionStatusMenu(this).showTransactionStatus();
                        return;
                }
                return;
            case 1009:
                // ViralMessages is constructed before the inner switch, so it is built even for an
                // item that has no case.
                ViralMessages messages = new ViralMessages(this);
                switch (menuSelection.getSecond()) {
                    case 0:
                        messages.requestViralMessage();
                        return;
                    case 1:
                        messages.checkBalance();
                        return;
                }
                return;
            // Item 0 opens the Equity sub-menu 1013. Items 1 to 18 each build one transfer object
            // with this activity and show it. Some classes are shown through show() and others
            // through showDialog(), and each call must match the method that class offers.
            case 1011:
                switch (menuSelection.getSecond()) {
                    case 0:
                        showMenu(1013);
                        return;
                    case 1:
                        new CentenaryTransfer(this).showDialog();
                        return;
                    case 2:
                        new PrideMicroFinanceBank(this).showDialog();
                        return;
                    case 3:
                        new BarclaysTransfer(this).showDialog();
                        return;
                    case 4:
                        new DfcuTransfer(this).showDialog();
                        return;
                    case 5:
                        new BankOfAfrica(this).showDialog();
                        return;
                    case 6:
                        new StanbicTransfer(this).showDialog();
                        return;
                    case 7:
                        new NcBankTransfer(this).show();
                        return;
                    case 8:
                        new FinanceTrustBank(this).showDialog();
                        return;
                    case 9:
                        new HousingFinanceBank(this).showDialog();
                        return;
                    case 10:
                        new KcbTransfer(this).showDialog();
                        return;
                    case 11:
                        new DtbTransfer(this).showDialog();
                        return;
                    case 12:
                        new OrientBankTransfer(this).show();
                        return;
                    case 13:
                        new GtBank(this).showDialog();
                        return;
                    case 14:
                        new OpportunityBankTransfer(this).show();
                        return;
                    case 15:
                        new PostbankTransfer(this).show();
                        return;
                    case 16:
                        new EcobankTransfer(this).show();
                        return;
                    case 17:
                        new TropicalTransfer(this).showDialog();
                        return;
                    case 18:
                        new StandardCharteredTransfer(this).showDialog();
                        return;
                }
                return;
            case 1012:
                switch (menuSelection.getSecond()) {
                    case 0:
                        // Item 0 opens the DSTV sub-menu 1020. The agent list 2005 has the same
                        // layout, with 2006 as its DSTV sub-menu.
                        showMenu(1020);
                        return;
                    case 1:
                        new StarTimesFlow(this).showDialog();
                        return;
                    case 2:
                        // GenericBillPayment takes a biller code and a display name. Items 2 to 4
                        // of agent menu 2005 repeat these three calls with identical arguments, so
                        // a change to a code must be made in both places.
                        new GenericBillPayment(this, "600008", "Azam TV").show();
                        return;
                    case 3:
                        new GenericBillPayment(this, "600100", "Simba TV").show();
                        return;
                    case 4:
                        new GenericBillPayment(this, "111118", "Kwese TV").show();
                        return;
                }
                return;
            case 1013:
                switch (menuSelection.getSecond()) {
                    case 0:
                        // Trace: item 0 calls openEquityTransfer(true), which builds
                        // EquityBankTransfer(this, true) and calls show(). Item 1 does the same
                        // with false.
                        openEquityTransfer(true);
                        return;
                    case 1:
                        openEquityTransfer(false);
                        return;
                    case 2:
                        // Item 2 of 1013 checks the balance with the flag false, while items 0 and
                        // 1 go through openEquityTransfer with true and false.
                        new EquityBankTransfer(this, false).checkBalance();
                        return;
                }
                return;
            case 1020:
                // DstvMenu is built before the inner switch but is used only by items 1 and 2.
                // Item 0 opens the DSTV form instead.
                DstvMenu dstv = new DstvMenu(this);
                switch (menuSelection.getSecond()) {
                    case 0:
                        openForm("DSTV", false);
                        return;
                    case 1:
                        dstv.showBouquetPricesDialog();
                        return;
                    case 2:
                        dstv.showReauthDialog();
                        return;
                }
                return;
            case 1029:
                // Items 0 to 3 call AccountMenu methods on the instance built here. Item 4 opens
                // the CHANGESECRETWORD form and leaves acmenu unused.
                AccountMenu acmenu = new AccountMenu(this);
                switch (menuSelection.getSecond()) {
                    case 0:
                        acmenu.setAlternateNumber();
                        return;
                    case 1:
                        acmenu.requestTempPin();
                        return;
                    case 2:
                        acmenu.registerSecretWord();
                        return;
                    case 3:
                        acmenu.resetPin();
                        return;
                    case 4:
                        openForm("CHANGESECRETWORD", false);
                        return;
                }
                return;
            case 1030:
                switch (menuSelection.getSecond()) {
                    case 0:
                        // BillerFlow receives a biller code and a display name per item. The same
                        // class serves the betting list in case 1032, so these lists differ only
                        // in their arguments.
                        new BillerFlow(this, "800800", "MKopa Solar").showDialog();
                        return;
                    case 1:
                        new BillerFlow(this, "215550", "DLight Solar").showDialog();
                        return;
                    case 2:
                        new BillerFlow(this, "559870", "Sun King Solar").showDialog();
                        return;
                    case 3:
                        new BillerFlow(this, "800008", "Solar Now").showDialog();
                        return;
                    case 4:
                        new BillerFlow(this, "555885", "Village Power").showDialog();
                        return;
                }

                return;
            case 1031:
                switch (menuSelection.getSecond()) {
                    case 0:
                        // Menu 1031 is not opened by any showMenu call in this class. Its items
                        // are only reached when a fragment reports menu id 1031.
                        new SchoolPayFlow(this).showDialog();
                        return;
                    case 1:
                        new TransactionMenu(this).showDialog();
                        return;
                }
                return;
            case 1032:
                switch (menuSelection.getSecond()) {
                    case 0:
                        new BillerFlow(this, "550226", "BetWay").showDialog();
                        return;
                    case 1:
                        new BillerFlow(this, "655655", "BetPawa").showDialog();
                        return;
                    case 2:
                        new BillerFlow(this, "667667", "EliteBet").showDialog();
                        return;
                    case 3:
                        new BillerFlow(this, "650650", "WorldStar").showDialog();
                        return;
                    case 4:
                        new BillerFlow(this, "600500", "ABA Systems").showDialog();
                        return;
                    case 5:
                        new BillerFlow(this, "668077", "Betin").showDialog();
                        return;
                    case 6:
                        new BillerFlow(this, "650001", "Sports Betting Africa").showDialog();
                        return;
                    case 7:
                        new BillerFlow(this, "550207", "Grand Victoria").showDialog();
                        return;
                    case 8:
                        new BillerFlow(this, "650200", "Gals Sports Betting").showDialog();
                        return;
                }
                return;
            case 1033:
                switch (menuSelection.getSecond()) {
                    case 0:
                        // Both items pass the same first argument. They differ only in the label
                        // and in the last argument, "ind" or "emp".
                        new NssfBillPayment(this, "NSSF", "NSSF Individual", "ind").show();
                        return;
                    case 1:
                        new NssfBillPayment(this, "NSSF", "NSSF Employer", "emp").show();
                        return;
                }
                return;
            case 1034:
                switch (menuSelection.getSecond()) {
                    case 0:
                        // Reached from root item 0. Item 0 sends through the SENDMONEY form, and
                        // item 1 uses the MtnTransfer dialog.
                        openForm("SENDMONEY", false);
                        return;
                    case 1:
                        new MtnTransfer(this).showDialog();
                        return;
                }
                return;
            case 1035:
                switch (menuSelection.getSecond()) {
                    case 0:
                        // The same OTTTAX form id is used for both items; only the IsDataSelf
                        // extra differs, true for item 0 and false for item 1.
                        openForm("OTTTAX", true);
                        return;
                    case 1:
                        openForm("OTTTAX", false);
                        return;
                }
                return;
            // On the agent root, item n pushes menu 2001 + n. For example, item 2 pushes 2003, and
            // the new state becomes (2003, 2).
            case 2000:
                switch (menuSelection.getSecond()) {
                    case 0:
                        showMenu(2001);
                        return;
                    case 1:
                        showMenu(2002);
                        return;
                    case 2:
                        showMenu(2003);
                        return;
                    case 3:
                        showMenu(2004);
                        return;
                }
                return;
            case 2001:
                switch (menuSelection.getSecond()) {
                    case 0:
                        // Each agent cash and airtime item opens a form with IsDataSelf false. No
                        // dialog flow is used in this menu.
                        openForm("CASHIN", false);
                        return;
                    case 1:
                        openForm("CASHOUT", false);
                        return;
                    case 2:
                        openForm("VIRALPICK", false);
                        return;
                    case 3:
                        openForm("AGENTAIRTIME", false);
                        return;
                }
                return;
            case 2002:
                switch (menuSelection.getSecond()) {
                    case 0:
                        openForm("AGENTUMEME", false);
                        return;
                    case 1:
                        openForm("AGENTNWSC", false);
                        return;
                    case 2:
                        // Item 2 leads to the agent TV list 2005. Every other item here opens an
                        // AGENT form directly.
                        showMenu(2005);
                        return;
                    case 3:
                        openForm("AGENTMKOPA", false);
                        return;
                    case 4:
                        openForm("AGENTUEDCL", false);
                        return;
                    case 5:
                        openForm("AGENTKCCA", false);
                        return;
                    case 6:
                        openForm("AGENTOTHERBILL", false);
                        return;
                }
                return;
            case 2003:
                switch (menuSelection.getSecond()) {
                    case 0:
                        // Menu 2003 has a single case. Any other item index only updates menuState
                        // and returns.
                        new AgentWithdrawal(this).startFloatLiquidation();
                        return;
                }
                return;
            case 2004:
                switch (menuSelection.getSecond()) {
                    case 0:
                        // Same balance flow as customer menu 1008 item 0. Each call builds a new
                        // BalanceMenu.
                        openBalanceFlow();
                        return;
                    case 1:
                        openForm("PULLCASH", false);
                        return;
                    case 2:
                        new CommissionMenu(this).showCommission();
                        return;
                    case 3:
                        openForm("CHANGEPIN", false);
                        return;
                }
                return;
            case 2005:
                switch (menuSelection.getSecond()) {
                    case 0:
                        showMenu(2006);
                        return;
                    case 1:
                        openForm("AGENTSTARTIMES", false);
                        return;
                    case 2:
                        new GenericBillPayment(this, "600008", "Azam TV").show();
                        return;
                    case 3:
                        new GenericBillPayment(this, "600100", "Simba TV").show();
                        return;
                    case 4:
                        new GenericBillPayment(this, "111118", "Kwese TV").show();
                        return;
                }
                return;
            case 2006:
                // dstv is the variable declared under case 1020. Switch cases share one scope, so
                // this line reuses it. It must be assigned here, because the 1020 initializer does
                // not run when control jumps to case 2006.
                dstv = new DstvMenu(this);
                switch (menuSelection.getSecond()) {
                    case 0:
                        openForm("AGENTDSTV", false);
                        return;
                    case 1:
                        dstv.showBouquetPricesDialog();
                        return;
                    case 2:
                        dstv.showReauthDialog();
                        return;
                }
                return;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // "".equals(null) is false, so the null test is what catches an unset number. Both null
        // and an empty string send the user to the setup layout, and the menu is not built.
        if (getPhoneNumber() == null || "".equals(getPhoneNumber())) {
            setContentView(R.layout.before_main);
            startSetup();
        } else {
            setContentView(R.layout.menu_activity_layout);
            String footer;
            // Example: a CUSTOMER with number N and display name D gets the footer "N - D". Any
            // other user type gets "N - AGENT", and no display name is read.
            if (getUserType().equals("CUSTOMER")) {
                footer = getPhoneNumber() + " - " + getDisplayName();
            } else {
                footer = getPhoneNumber() + " - AGENT";
            }
            ((TextView) findViewById(R.id.footer_text)).setText(footer);
            int rootMenuId;
            // Any user type other than "CUSTOMER" is treated as an agent and starts at menu 2000.
            if (getUserType().equals("CUSTOMER")) {
                rootMenuId = 1000;
            } else {
                rootMenuId = 2000;
            }
            // -1 marks that no item has been chosen yet. showMenu copies the second value forward,
            // so it is replaced on the first onResult.
            this.menuState = new IntPair(rootMenuId, -1);
            MenuListFragment menu = new MenuListFragment();
            menu.setSession(this.menuState);
            // Only this root fragment is given the activity through setManager. showMenu and case
            // 1007 only call setSession on the fragments they build.
            menu.setManager(this);
            android.app.FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.replace(R.id.menu_frame, menu);
            // The root list is committed without addToBackStack, so popping the back stack cannot
            // remove it and leave the frame empty.
            transaction.commit();
        }
    }

    /**
     * Replaces the current menu with the list for menuId, keeping the last chosen item as the second
     * value of the new state; each call pushes one back stack entry.
     */
    private void showMenu(int menuId) {
        MenuListFragment menu = new MenuListFragment();
        // The new pair keeps the item that led here. For example, after onResult(1, 1000),
        // showMenu(1001) stores (1001, 1). The previous IntPair object is left untouched.
        this.menuState = new IntPair(menuId, this.menuState.getSecond());
        menu.setSession(this.menuState);
        android.app.FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.menu_frame, menu);
        // Each sub-menu adds one back stack entry, so back-press walks the lists back toward the
        // root. For example, root to 1001 to 1002 needs two presses to return to the root.
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Opens FormActivity for the form id formId; isDataSelf is sent as the "IsDataSelf" extra.
     */
    private void openForm(String formId, boolean isDataSelf) {
        Intent intent = new Intent(this, FormActivity.class);
        // FormActivity reads the form id from the "FORMID" extra. The keys here must match what it
        // reads, including the case of "IsDataSelf".
        intent.putExtra("FORMID", formId);
        intent.putExtra("IsDataSelf", isDataSelf);
        // If a FormActivity is already in the task, FLAG_ACTIVITY_CLEAR_TOP closes the activities
        // above it. The form is then brought to the top instead of stacking on them.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * true runs the direct topup path; false opens the alternate dialog through showDialog().
     */
    private void openTopupFlow(boolean ownNumber) {
        // A new TopupMenu is built for every call, so no state carries over between two topup
        // choices.
        TopupMenu flow = new TopupMenu(this);
        if (ownNumber) {
            flow.topup(true);
        } else {
            flow.showDialog();
        }
    }

    /**
     * The 1013 transfers and balance check all use EquityBankTransfer; only the flag passed to the
     * constructor differs.
     */
    private void openEquityTransfer(boolean unload) {
        // The flag passed to the constructor is the only difference between items 0 and 1 of menu
        // 1013. show() is always the entry point here.
        new EquityBankTransfer(this, unload).show();
    }

    private void openBalanceFlow() {
        // Each call builds a new BalanceMenu and shows it at once. Customer menu 1008 and agent
        // menu 2004 both reach it.
        BalanceMenu balanceMenu = new BalanceMenu(this);
        balanceMenu.showBalance();
    }
}
