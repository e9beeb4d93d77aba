/*
 * Builds the option lists for the app's menus, checks typed values (phone numbers, amounts, PINs,
 * dates, email, references), and drives one bill payment through a chain of input dialogs. The
 * constructor builds the first dialog, asking for a pupil id, and showDialog displays it. Each
 * later step reads the dialog's input field and validates it. On success it builds the next dialog
 * with a listener that carries this menu and the values gathered so far; on failure it shows a
 * toast. The amount and PIN steps send their requests through the interface manager using the
 * shared requestParams list. Each validator returns a ValidationResult with code 0 and the
 * normalized value as its message, or code -1 and an error text.
 */
package com.zalmevex.airtelmoney.billpay;

import android.text.InputType;
import android.widget.Toast;

import com.zalmevex.airtelmoney.MenuItem;
import com.zalmevex.airtelmoney.R;
import com.zalmevex.airtelmoney.shared.InterfaceManager;
import com.zalmevex.airtelmoney.shared.ValidationResult;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.message.BasicNameValuePair;

public class TransactionMenu {

    /**
     * Shared request parameters for the payment flow, holding BasicNameValuePair entries in a raw
     * list. onAmountEntered assigns a fresh list holding the first request, and onPinEntered
     * clears it and refills it with the confirming request. So the list only ever holds the
     * parameters of the latest step.
     */
    List requestParams = new ArrayList();

    /**
     * Every step method reaches the dialog builder, its input field, the application context and
     * sendRequest through this manager.
     */
    final InterfaceManager interfaceManager;

    /**
     * Only builds the pupil id dialog and sets its icon; it does not show it, so callers must call
     * showDialog afterwards.
     */
    public TransactionMenu(InterfaceManager interfaceManager) {
        this.interfaceManager = interfaceManager;

        // The listener is given this menu instance. The static step methods below take the same
        // kind of argument to reach the interface manager and requestParams.
        MobileBankingReferenceListener pupilIdListener = new MobileBankingReferenceListener(this);

        // The input type is numeric, but onPupilIdEntered only checks that the value is not null
        // or empty.
        this.interfaceManager.getDialogBuilder().build("Enter Pupil Id",
                "Welcome to Bridge International Academies",
                "Please Enter Pupil Id",
                R.layout.dialog, true, pupilIdListener, InputType.TYPE_CLASS_NUMBER, false);

        // The icon is set after build on the dialog the builder now holds, so it applies to the
        // dialog just built.
        this.interfaceManager.getDialogBuilder().getDialog().setIcon(android.R.drawable.ic_menu_info_details);
    }

    /**
     * Accepts a number with no prefix, a leading 0 or a 256 prefix, followed by 7, one of the
     * digits 1, 7, 8, 0, 9 or 5, and seven more digits. It returns the number in the 12-digit form
     * that starts with 256. After the match the prefix is told apart by length alone. Example:
     * "0712 345 678" is stripped to "0712345678", which has length 10, so the 0 is dropped and the
     * result is "256712345678".
     */
    public static ValidationResult validateMsisdn(String msisdn) {
        ValidationResult validationResult = new ValidationResult();
        // Only plain spaces are removed; tabs or dashes stay in and make the match fail. msisdn
        // must not be null, because replaceAll runs before matchesPattern's null check.
        msisdn = msisdn.replaceAll(" ", "");

        String pattern = "^(0|256)?7[178095]\\d{7}$";

        if (matchesPattern(msisdn, pattern)) {
            // The regex allows only lengths 9, 10 and 12, so the final else is the form that
            // already has 256, returned as is.
            if (msisdn.length() == 9) {
                validationResult.setResult(0, "256" + msisdn);
            } else if (msisdn.length() == 10) {
                validationResult.setResult(0, "256" + msisdn.substring(1));
            } else {
                validationResult.setResult(0, msisdn);
            }
        } else {
            // The error text shows the number with its spaces already removed.
            validationResult.setResult(-1, "Mobile Number [" + msisdn + "] is invalid");
        }

        return validationResult;
    }

    /**
     * Succeeds unless some argument is null or exactly empty. A reference made only of spaces
     * passes, since nothing is trimmed. With no arguments, the success result set before the loop
     * is returned. Example: ("123", "") passes the first value and fails on the second.
     */
    public static ValidationResult validateReferences(String... refs) {
        ValidationResult validationResult = new ValidationResult();
        // Success is set first and only overwritten by a bad reference, so the result defaults to
        // success.
        validationResult.setResult(0, "Validation Successful.");

        for (String ref : refs) {
            if (ref == null || ref.equals("")) {
                validationResult.setResult(-1, "Reference Validation Failed.");
                // The break stops at the first bad reference, so later ones are not checked, and
                // the message does not say which one failed.
                break;
            }
        }

        return validationResult;
    }

    /**
     * Builds a new list on every call, so callers may change it without affecting later calls.
     * Item ids start at 1 within each list and follow the add order, so an id only means something
     * together with the menu id that produced the list. Ids with no case of their own, such as
     * 1004, 1010, 1027 or 1028, fall through to the default.
     */
    public static List getMenuItems(int menuId) {
        List menuList;
        switch (menuId) {
            case 1000:
                menuList = new ArrayList();
                menuList.add(new MenuItem(1, "Send Money", "Send Money to Another person", R.drawable.money));
                menuList.add(new MenuItem(2, "Airtime, Data or Voice Bundles", "Buy Airtel Airtime, Data or Voice Bundle.", R.drawable.airtime));
                menuList.add(new MenuItem(3, "Withdraw Cash from Agent", "Withdraw cash from your Airtel Money Account..", R.drawable.withdraw));
                menuList.add(new MenuItem(4, "Pay Bill", "Pay Utility Bills and more...", R.drawable.bill));
                menuList.add(new MenuItem(5, "Payments", "Pay for goods and services with Airtel Money..", R.drawable.goods));
                menuList.add(new MenuItem(6, "School Fees", "Pay School Fees with Airtel Money...", R.drawable.wallet));
                menuList.add(new MenuItem(7, "Financial Services", "Access Financial Services and more with Airtel Money...", R.drawable.financial));
                menuList.add(new MenuItem(8, "Wewole", "Get your Micro Loan with Airtel Money today..", R.drawable.wallet));
                menuList.add(new MenuItem(9, "My Account", "Manage your Airtel Money Account..", R.drawable.wallet));
                break;
            case 1001:
                menuList = new ArrayList();
                menuList.add(new MenuItem(1, "Buy Airtime", "Buy Airtel Airtime using Airtel Money...", R.drawable.airtime));
                menuList.add(new MenuItem(2, "Buy Data Bundle", "Buy an Airtel Data Bundle with Airtel Money...", R.drawable.databundle));
                menuList.add(new MenuItem(3, "Buy Voice Bundle", "Buy an Airtel Voice Bundle with Airtel Money...", R.drawable.voicebundle));
                menuList.add(new MenuItem(4, "OTT Service Tax", "Pay your OTT Tax with Airtel Money to access OTT Services.", R.drawable.databundle));
                break;
            case 1002:
                menuList = new ArrayList();
                menuList.add(new MenuItem(1, "Buy Airtime for Myself", "Buy Airtel Airtime for this number.", R.drawable.airtime));
                menuList.add(new MenuItem(2, "Buy Airtime for Another Number", "Buy Airtel Airtime for another number.", R.drawable.airtime));
                break;
            case 1003:
                menuList = new ArrayList();
                menuList.add(new MenuItem(1, "Buy Data Bundle for Myself", "Buy Data Bundle for Myself using Airtel Money...", R.drawable.databundle));
                menuList.add(new MenuItem(2, "Buy Data Bundle for Another Number", "Buy Airtel Data Bundle for Another Number...", R.drawable.mydata));
                break;
            case 1005:
                menuList = new ArrayList();
                menuList.add(new MenuItem(1, "UMEME Touch Pay", "Pay for your Electricity Bills and more...", R.drawable.umeme));
                menuList.add(new MenuItem(2, "NWSC eWater", "Pay for your Water Bills and more...", R.drawable.water));
                menuList.add(new MenuItem(3, "Pay TV", "Subscribe to Pay TVs and more...", R.drawable.paytv));
                menuList.add(new MenuItem(4, "Pay Solar", "Pay for Solar with Airtel Money...", R.drawable.solar));
                menuList.add(new MenuItem(5, "UEDCL", "Make your UEDCL Payments...", R.drawable.uedcl));
                menuList.add(new MenuItem(6, "KCCA", "Make your KCCA Payments...", R.drawable.kcca));
                menuList.add(new MenuItem(7, "Airtel Postpaid", "Pay for your Airtel Postpaid Bills and more...", R.drawable.airtime));
                menuList.add(new MenuItem(8, "Other Payments", "Make Payments for other Goods and Services...", R.drawable.others));
                break;
            case 1006:
                menuList = new ArrayList();
                menuList.add(new MenuItem(1, "Make Payment", "Make Payments for Goods and Services", R.drawable.others));
                menuList.add(new MenuItem(2, "Multiplex", "Make Payments for Multiplex Parking Tickets with Airtel Money.", R.drawable.car));
                menuList.add(new MenuItem(3, "Betting & Gaming", "Betting & Gaming with Airtel Money.", R.drawable.betting));
                menuList.add(new MenuItem(4, "Together We Can", "Make Payments towards Airtel Promotions", R.drawable.another));
                menuList.add(new MenuItem(5, "Kabaka Run", "Make Payments towards Kabaka Run..", R.drawable.another));
                menuList.add(new MenuItem(6, "UNEB", "Make Payments to UNEB with Airtel Money.", R.drawable.uneb));
                break;
            case 1007:
                menuList = new ArrayList();
                menuList.add(new MenuItem(1, "Banks", "Mobile Banking Transactions", R.drawable.bank));
                menuList.add(new MenuItem(2, "M-Sacco", "M-Sacco Collections and Services", R.drawable.groups));
                menuList.add(new MenuItem(3, "ATM Withdraw from Equity", "Withdraw Cash from Equity Bank ATM", R.drawable.atm));
                menuList.add(new MenuItem(4, "NSSF Savings", "Make Savings with NSSF via Airtel Money", R.drawable.nssf));
                break;
            case 1008:
                menuList = new ArrayList();
                menuList.add(new MenuItem(1, "Check Balance", "Check your Airtel Money Account Balance...", R.drawable.wallet));
                menuList.add(new MenuItem(2, "Change PIN", "Change your Airtel Money PIN...", R.drawable.pinch));
                menuList.add(new MenuItem(3, "Request Money", "Request Someone for Money..", R.drawable.money));
                menuList.add(new MenuItem(4, "Last 4 Transactions", "Last 4 Transactions..", R.drawable.check));
                menuList.add(new MenuItem(5, "Request Statement", "Request Statement to your Email.", R.drawable.check));
                menuList.add(new MenuItem(6, "Invite a Friend", "Invite a Friend to use this App.", R.drawable.invite));
                menuList.add(new MenuItem(7, "Messages", "Request for SMS Message of previous transaction..", R.drawable.message));
                menuList.add(new MenuItem(8, "PIN Reset", "PIN Reset Options..", R.drawable.check));
                menuList.add(new MenuItem(9, "Transaction Status", "Check Status of a Transaction...", R.drawable.check));
                break;
            case 1009:
                menuList = new ArrayList();
                menuList.add(new MenuItem(1, "Viral Secret Code", "Request for Viral Secret Code...", R.drawable.message2));
                menuList.add(new MenuItem(2, "Most Recent SMS Message", "Get Most Recent SMS Message from Airtel Money...", R.drawable.message));
                break;
            case 1011:
                menuList = new ArrayList();
                menuList.add(new MenuItem(1, "Equity", "Equity Bank Mobile Banking Transactions", R.drawable.equity));
                menuList.add(new MenuItem(2, "Centenary", "Centenary Bank Mobile Banking Transactions", R.drawable.centenary));
                menuList.add(new MenuItem(3, "Pride", "Pride Mobile Banking Transactions", R.drawable.pride));
                menuList.add(new MenuItem(4, "Barclays", "Barclays Bank Mobile Banking Transactions", R.drawable.barclays));
                menuList.add(new MenuItem(5, "DFCU", "DFCU Bank Mobile Banking Transactions", R.drawable.dfcu));
                menuList.add(new MenuItem(6, "BOA", "Bank of Africa Mobile Banking Transactions", R.drawable.boa));
                menuList.add(new MenuItem(7, "Stanbic", "Stanbic Bank Mobile Banking Transactions", R.drawable.stanbic));
                menuList.add(new MenuItem(8, "NC", "NC Bank Mobile Banking Transactions", R.drawable.nc));
                menuList.add(new MenuItem(9, "Finance Trust", "Finance Trust Bank Mobile Banking Transactions", R.drawable.ftb));
                menuList.add(new MenuItem(10, "Hous. Fin", "Housing Finance Bank Mobile Banking Transactions", R.drawable.hfb));
                menuList.add(new MenuItem(11, "KCB", "KCB Mobile Banking Transactions", R.drawable.kcb));
                menuList.add(new MenuItem(12, "DTB", "DTB Mobile Banking Transactions", R.drawable.dtb));
                menuList.add(new MenuItem(13, "Orient", "Orient Bank Mobile Banking Transactions", R.drawable.orient));
                menuList.add(new MenuItem(14, "GT", "GT Mobile Banking Transactions", R.drawable.gtbank));
                menuList.add(new MenuItem(15, "Opportunity", "Opportunity Bank Mobile Banking Transactions", R.drawable.opportunity));
                menuList.add(new MenuItem(16, "Post Bank", "Post Bank Mobile Banking Transactions", R.drawable.postbank));
                menuList.add(new MenuItem(17, "Eco Bank", "Eco Bank Mobile Banking Transactions", R.drawable.ecobank));
                menuList.add(new MenuItem(18, "Tropical Bank", "Tropical Bank Mobile Banking Transactions", R.drawable.tropical));
                menuList.add(new MenuItem(19, "Stan Chart Bank", "Standard Chartered Bank Mobile Banking Transactions", R.drawable.scb));
                break;
            case 1012:
                menuList = new ArrayList();
                menuList.add(new MenuItem(1, "DSTV / GoTV", "Pay for DSTV / GoTv Subscriptions", R.drawable.dstv));
                menuList.add(new MenuItem(2, "STARTIMES / STARSAT", "Subscribe to Star Times and more", R.drawable.startimes));
                menuList.add(new MenuItem(3, "AZAM TV", "Subscribe to AZAM TV and more", R.drawable.azamtv));
                menuList.add(new MenuItem(4, "SIMBA TV", "Subscribe to SIMBA TV and more", R.drawable.simba));
                menuList.add(new MenuItem(5, "Kwese TV", "Subscribe to Kwese TV and more", R.drawable.kwese));
                break;
            case 1013:
                menuList = new ArrayList();
                menuList.add(new MenuItem(1, "Airtel Money to Equity Bank", "Transfer Airtel Money to Equity Bank", R.drawable.tobank));
                menuList.add(new MenuItem(2, "Equity Bank to Airtel Money", "Transfer from Equity Bank to Airtel Money", R.drawable.frombank));
                menuList.add(new MenuItem(3, "Equity Bank Balance", "Check Equity Bank Balance", R.drawable.bankbalance));
                break;
            case 1014:
                menuList = new ArrayList();
                menuList.add(new MenuItem(1, "Airtel Money to Centenary Bank", "Transfer from Airtel Money to Centenary Bank", R.drawable.tobank));
                break;
            case 1015:
                menuList = new ArrayList();
                menuList.add(new MenuItem(1, "Airtel Money to Pride Micro Finance", "Transfer from Airtel Money to Pride Micro Finance", R.drawable.tobank));
                break;
            case 1016:
                menuList = new ArrayList();
                menuList.add(new MenuItem(1, "Airtel Money to Opportunity Bank", "Transfer from Airtel Money to Opportunity Bank", R.drawable.tobank));
                break;
            case 1017:
                menuList = new ArrayList();
                menuList.add(new MenuItem(1, "Airtel Money to DFCU Bank", "Transfer from Airtel Money to DFCU Bank", R.drawable.tobank));
                break;
            case 1018:
                menuList = new ArrayList();
                menuList.add(new MenuItem(1, "Airtel Money to Bank of Africa", "Transfer from Airtel Money to Bank of Africa", R.drawable.tobank));
                break;
            case 1019:
                menuList = new ArrayList();
                menuList.add(new MenuItem(1, "Airtel Money to Stanbic Bank", "Transfer from Airtel Money to Stanbic Bank", R.drawable.tobank));
                break;
            case 1020:
                menuList = new ArrayList();
                menuList.add(new MenuItem(1, "Make DSTV / GoTv Payment", "Make a payment for DSTV / GoTv", R.drawable.payment));
                menuList.add(new MenuItem(2, "View Bouquet Prices", "View DSTV / GoTV Bouquet Prices", R.drawable.view));
                menuList.add(new MenuItem(3, "Send Re-Connection Request", "Send Automatic DSTV Reconnection Request", R.drawable.reconnect));
                break;
            case 1021:
                menuList = new ArrayList();
                menuList.add(new MenuItem(1, "Airtel Money to NC Bank", "Transfer from Airtel Money to NC Bank", R.drawable.tobank));
                break;
            case 1022:
                menuList = new ArrayList();
                menuList.add(new MenuItem(1, "Airtel Money to Finance Trust Bank", "Transfer from Airtel Money to Finance Trust Bank", R.drawable.tobank));
                break;
            case 1023:
                menuList = new ArrayList();
                menuList.add(new MenuItem(1, "Airtel Money to Housing Finance Bank", "Transfer from Airtel Money to Housing Finance Bank", R.drawable.tobank));
                break;
            case 1024:
                menuList = new ArrayList();
                menuList.add(new MenuItem(1, "Airtel Money to Finca", "Transfer from Airtel Money to Finca", R.drawable.tobank));
                break;
            case 1025:
                menuList = new ArrayList();
                menuList.add(new MenuItem(1, "Airtel Money to KCB", "Transfer from Airtel Money to KCB", R.drawable.tobank));
                break;
            case 1026:
                menuList = new ArrayList();
                menuList.add(new MenuItem(1, "Airtel Money to DTB", "Transfer from Airtel Money to DTB", R.drawable.tobank));
                break;
            case 1029:
                menuList = new ArrayList();
                menuList.add(new MenuItem(1, "Set Alternate Number", "Set Alternate Number for your account..", R.drawable.check));
                menuList.add(new MenuItem(2, "Request TEMP PIN", "Request TEMP PIN for your account..", R.drawable.check));
                menuList.add(new MenuItem(3, "Register Secret Word", "Register Secret Word for your account..", R.drawable.check));
                menuList.add(new MenuItem(4, "Reset PIN with Secret Word", "Reset your PIN with Secret Word..", R.drawable.check));
                menuList.add(new MenuItem(5, "Change Secret Word", "Change your Secret Word..", R.drawable.check));
                break;
            case 1030:
                menuList = new ArrayList();
                menuList.add(new MenuItem(1, "Mkopa Solar", "Pay for Mkopa Solar with Airtel Money...", R.drawable.mkopa));
                menuList.add(new MenuItem(2, "DLight Solar", "Pay for DLight Solar with Airtel Money...", R.drawable.solar));
                menuList.add(new MenuItem(3, "Sun King", "Pay for Sun King with Airtel Money...", R.drawable.solar));
                menuList.add(new MenuItem(4, "Solar Now", "Pay for Solar Now with Airtel Money...", R.drawable.solar));
                menuList.add(new MenuItem(5, "Village Power", "Pay for Village Power with Airtel Money...", R.drawable.solar));
                break;
            case 1031:
                menuList = new ArrayList();
                menuList.add(new MenuItem(1, "School Pay", "Make School Fees Payments for with Airtel Money", R.drawable.schoolpay));
                menuList.add(new MenuItem(2, "Bridge Schools", "Make School Fees Payments for Bridge Schools with Airtel Money.", R.drawable.bridge));
                break;
            case 1032:
                menuList = new ArrayList();
                menuList.add(new MenuItem(1, "Bet Way", "Betting & Gaming with Airtel Money.", R.drawable.betting));
                menuList.add(new MenuItem(2, "BetPawa", "Betting & Gaming with Airtel Money.", R.drawable.betting));
                menuList.add(new MenuItem(3, "Elitebet", "Betting & Gaming with Airtel Money.", R.drawable.betting));
                menuList.add(new MenuItem(4, "WorldStar", "Betting & Gaming with Airtel Money.", R.drawable.betting));
                menuList.add(new MenuItem(5, "AbaSystems", "Betting & Gaming with Airtel Money.", R.drawable.betting));
                menuList.add(new MenuItem(6, "Betin", "Betting & Gaming with Airtel Money.", R.drawable.betting));
                menuList.add(new MenuItem(7, "Sports Betting Africa", "Betting & Gaming with Airtel Money.", R.drawable.betting));
                menuList.add(new MenuItem(8, "Grand Victoria", "Betting & Gaming with Airtel Money.", R.drawable.betting));
                menuList.add(new MenuItem(9, "Gal Sport", "Betting & Gaming with Airtel Money.", R.drawable.betting));
                break;
            case 1033:
                menuList = new ArrayList();
                menuList.add(new MenuItem(1, "Individual", "Individual Savings with NSSF", R.drawable.nssf));
                menuList.add(new MenuItem(2, "Employer", "Employer Savings with NSSF", R.drawable.nssf));
                break;
            case 1034:
                menuList = new ArrayList();
                menuList.add(new MenuItem(1, "Send Money to Airtel Money", "Send Money to Another person", R.drawable.money));
                menuList.add(new MenuItem(2, "Send Money to MTN Mobile Money", "Send Money from Airtel Money to MTN Mobile Money", R.drawable.mtn));
                break;
            case 1035:
                menuList = new ArrayList();
                menuList.add(new MenuItem(1, "OTT Tax for Myself", "Pay OTT Service Tax for this number.", R.drawable.databundle));
                menuList.add(new MenuItem(2, "OTT Tax for Another Number", "Pay OTT Service Tax for another number.", R.drawable.databundle));
                break;
            // Menu id 2000 and the default both delegate to getAgentMenuItems, so the agent list
            // is defined in one place.
            case 2000:
                menuList = getAgentMenuItems();
                break;
            case 2001:
                menuList = new ArrayList();
                menuList.add(new MenuItem(1, "Cash Deposit", "Deposit Cash to Airtel Customer Account...", R.drawable.wallet));
                menuList.add(new MenuItem(2, "Cash Dispense", "Complete Customer Cash Withdraw...", R.drawable.pinch));
                menuList.add(new MenuItem(3, "Viral Pickup", "Complete Viral Pick Up.", R.drawable.invite));
                menuList.add(new MenuItem(4, "Airtime Sales", "Sell Airtel Airtime to Customer", R.drawable.airtime));
                break;
            // This list is close to the 1005 list but has seven entries. Item 4 differs, and
            // "Other Payments" is item 7 here but item 8 there, so item numbers do not carry over
            // between the two.
            case 2002:
                menuList = new ArrayList();
                menuList.add(new MenuItem(1, "UMEME Touch Pay", "Pay for your Electricity Bills and more...", R.drawable.umeme));
                menuList.add(new MenuItem(2, "NWSC eWater", "Pay for your Water Bills and more...", R.drawable.water));
                menuList.add(new MenuItem(3, "Pay TV", "Subscribe to Pay TVs and more...", R.drawable.paytv));
                menuList.add(new MenuItem(4, "MKOPA Solar", "Pay for MKOPA Solar...", R.drawable.mkopa));
                menuList.add(new MenuItem(5, "UEDCL", "Make your UEDCL Payments...", R.drawable.uedcl));
                menuList.add(new MenuItem(6, "KCCA", "Make your KCCA Payments...", R.drawable.kcca));
                menuList.add(new MenuItem(7, "Other Payments", "Make Payments for other Goods and Services...", R.drawable.others));
                break;
            case 2003:
                menuList = new ArrayList();
                menuList.add(new MenuItem(1, "Liquidate Float", "Liquidate Float...", R.drawable.wallet));
                break;
            case 2004:
                menuList = new ArrayList();
                menuList.add(new MenuItem(1, "Check Balance", "Check your Airtel Money Account Balance...", R.drawable.wallet));
                menuList.add(new MenuItem(2, "Accept Pull Cash", "Accept Pull Cash Transaction...", R.drawable.tobank));
                menuList.add(new MenuItem(3, "View Commission", "View Your Commission...", R.drawable.money));
                menuList.add(new MenuItem(4, "Change PIN", "Change your Airtel Money PIN...", R.drawable.pinch));
                break;
            // Same entries as the 1012 list except item 5, which differs in title and drawable.
            case 2005:
                menuList = new ArrayList();
                menuList.add(new MenuItem(1, "DSTV / GoTV", "Pay for DSTV / GoTv Subscriptions", R.drawable.dstv));
                menuList.add(new MenuItem(2, "STARTIMES / STARSAT", "Subscribe to Star Times and more", R.drawable.startimes));
                menuList.add(new MenuItem(3, "AZAM TV", "Subscribe to AZAM T.V. and more", R.drawable.azamtv));
                menuList.add(new MenuItem(4, "SIMBA TV", "Subscribe to SIMBA T.V. and more", R.drawable.simba));
                menuList.add(new MenuItem(5, "ZUKU TV", "Subscribe to ZUKU T.V. and more", R.drawable.zuku));
                break;
            // Same entries as the 1020 list but built separately, so a change to one must be
            // copied by hand if the two are to stay alike.
            case 2006:
                menuList = new ArrayList();
                menuList.add(new MenuItem(1, "Make DSTV / GoTv Payment", "Make a payment for DSTV / GoTv", R.drawable.payment));
                menuList.add(new MenuItem(2, "View Bouquet Prices", "View DSTV / GoTV Bouquet Prices", R.drawable.view));
                menuList.add(new MenuItem(3, "Send Re-Connection Request", "Send Automatic DSTV Reconnection Request", R.drawable.reconnect));
                break;
            // Any unlisted id, including zero or a negative one, gets the agent list rather than
            // null or an empty list.
            default:
                menuList = getAgentMenuItems();
                break;
        }

        return menuList;
    }

    // Pupil id entered: validate it and ask for the payment amount.
    static void onPupilIdEntered(TransactionMenu menu) {
        // The pupil id is read from the dialog's shared input field, so this must run before that
        // field is reused by the next build.
        String pupilId = menu.interfaceManager.getDialogBuilder().getInput().getText().toString();
        // Only null or empty is rejected. The pupil id is kept exactly as typed, with no trimming.
        ValidationResult validationResult = validateReferences(pupilId);
        // Code 0 is the only success code the validators in this class set.
        if (validationResult.getCode() == 0) {
            // The amount listener gets both the menu and the pupil id, the same pair
            // onAmountEntered takes. This keeps the id available after the input field is reused
            // for the amount.
            MobileBankingAmountListener amountListener = new MobileBankingAmountListener(menu, pupilId);
            menu.interfaceManager.getDialogBuilder().build("Bridge Schools", "Enter payment Amount",
                    "Enter the Amount you want to pay", R.layout.dialog, true, amountListener, InputType.TYPE_CLASS_NUMBER, false);
            menu.interfaceManager.getDialogBuilder().getDialog().setIcon(android.R.drawable.ic_menu_info_details);
            // Unlike the constructor, this step shows the new dialog itself.
            menu.interfaceManager.getDialogBuilder().getDialog().show();
        } else {
            // On failure no new dialog is built, and the toast shows the validation message.
            Toast.makeText(menu.interfaceManager.getApplicationContext(), validationResult.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    // Amount entered: validate it and start the bill payment, asking for the PIN.
    static void onAmountEntered(TransactionMenu menu, String pupilId) {
        // Read from the same input field that held the pupil id, now holding what was typed into
        // the amount dialog built by onPupilIdEntered.
        String amount = menu.interfaceManager.getDialogBuilder().getInput().getText().toString();
        // Only whole digit strings pass. The stripped amount comes back as the message.
        ValidationResult validationResult = validateAmount(amount);
        if (validationResult.getCode() == 0) {
            // The PIN dialog is built before sendRequest, so the listener passed on is the
            // same one that was registered with the dialog.
            MobileBankingLookupListener pinListener = new MobileBankingLookupListener(menu, pupilId);
            menu.interfaceManager.getDialogBuilder().build("Send Money", "Send Money Lookup Details",
                    "Do you want to continue??", R.layout.dialog, true, pinListener, InputType.TYPE_CLASS_NUMBER, true);
            // A fresh list replaces any parameters left from an earlier run of the flow.
            menu.requestParams = new ArrayList();
            menu.requestParams.add(new BasicNameValuePair("ADR_REQUEST", "intentpaybill"));
            // The biller code is a fixed literal here, while onPinEntered receives the biller as
            // an argument.
            menu.requestParams.add(new BasicNameValuePair("biller", "150005"));
            // The pupil id goes in as typed, with no space stripping, unlike the amount.
            menu.requestParams.add(new BasicNameValuePair("reference", pupilId));
            // The amount is added as validateAmount returns it, with its spaces stripped.
            menu.requestParams.add(new BasicNameValuePair("amount", validationResult.getMessage()));
            // The PIN listener passed here is the same object built into the dialog above, and it
            // goes in with the PIN prompt texts. The meaning of the trailing flags is decided by
            // sendRequest.
            menu.interfaceManager.sendRequest(menu.interfaceManager.getDialogBuilder(), menu.requestParams, pinListener,
                    "Enter your Airtel Money PIN", "Enter your Airtel Money PIN", "Continue", true, true, InputType.TYPE_CLASS_NUMBER, true);
        } else {
            // A rejected amount builds no PIN dialog and sends no request; only the toast appears.
            Toast.makeText(menu.interfaceManager.getApplicationContext(), validationResult.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    // PIN entered: validate it and confirm the bill payment.
    static void onPinEntered(TransactionMenu menu, String biller, String reference) {
        // The list is cleared before validation, so even a rejected PIN leaves requestParams
        // empty. The parameters from onAmountEntered are never reused.
        menu.requestParams.clear();
        String pin = menu.interfaceManager.getDialogBuilder().getInput().getText().toString();
        // Exactly 4 or 6 digits pass; for example, "12345" fails both patterns.
        ValidationResult validationResult = validatePin(pin);
        if (validationResult.getCode() == 0) {
            menu.requestParams.add(new BasicNameValuePair("ADR_REQUEST", "confirmpaybill"));
            menu.requestParams.add(new BasicNameValuePair("biller", biller));
            menu.requestParams.add(new BasicNameValuePair("reference", reference));
            // The init id is read from the interface manager at the moment the PIN is entered, not
            // passed in by the caller.
            menu.requestParams.add(new BasicNameValuePair("initid", menu.interfaceManager.getInitId()));
            // The PIN goes into the request only in the form pinEncoder returns.
            menu.requestParams.add(new BasicNameValuePair("auth", menu.interfaceManager.pinEncoder.encode(pin)));
            // The dismiss listener holds only the menu, since no further values need carrying
            // after confirmation.
            MobileBankingDismissListener confirmationListener = new MobileBankingDismissListener(menu);
            // Passed with a text input type, unlike the numeric types of the earlier steps.
            menu.interfaceManager.sendRequest(menu.interfaceManager.getDialogBuilder(), menu.requestParams, confirmationListener,
                    "Success", "Thank you for choosing Airtel Money...", "OK", false, false, InputType.TYPE_CLASS_TEXT, false);
        } else {
            // On an invalid PIN, requestParams stays empty and no confirming request is sent.
            Toast.makeText(menu.interfaceManager.getApplicationContext(), validationResult.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Returns false for a null string or pattern. This lets validatePin, the only caller that does
     * not call replaceAll first, accept null without throwing. matches() needs the whole string to
     * match, so the ^ and $ anchors in the callers' patterns add no further limit. The pattern is
     * compiled again on every call.
     */
    private static boolean matchesPattern(String s, String pattern) {
        if (s == null || pattern == null) {
            return false;
        } else {
            Pattern p = Pattern.compile(pattern);
            Matcher m = p.matcher(s);
            return m.matches();
        }
    }

    /**
     * Same normalization as validateMsisdn, but the digit after 7 must be 0 or 5, a subset of what
     * validateMsisdn accepts. So "0712345678" passes validateMsisdn but fails here, while
     * "256701234567", already 12 digits, is returned unchanged.
     */
    public static ValidationResult validateAirtelNumber(String msisdn) {
        ValidationResult validationResult = new ValidationResult();
        // msisdn must not be null, because replaceAll runs before the null check in
        // matchesPattern.
        msisdn = msisdn.replaceAll(" ", "");

        String pattern = "^(0|256)?7[05]\\d{7}$";

        if (matchesPattern(msisdn, pattern)) {
            if (msisdn.length() == 9) {
                validationResult.setResult(0, "256" + msisdn);
            } else if (msisdn.length() == 10) {
                validationResult.setResult(0, "256" + msisdn.substring(1));
            } else {
                validationResult.setResult(0, msisdn);
            }
        } else {
            validationResult.setResult(-1, "Mobile Number [" + msisdn + "] is not valid Airtel Mobile Number");
        }

        return validationResult;
    }

    /**
     * Builds a new four-item list each time. Menu id 2000 and every unmatched id in getMenuItems
     * come here.
     */
    private static List getAgentMenuItems() {
        List menuList = new ArrayList();
        menuList.add(new MenuItem(1, "Customer Transactions", "Customer Transactions at Agent...", R.drawable.customer));
        menuList.add(new MenuItem(2, "Pay Bill at Agent", "Pay for Bills at an Agent Outlet...", R.drawable.bill));
        menuList.add(new MenuItem(3, "Super Agent Transactions", "Super Agent Transactions...", R.drawable.groups));
        menuList.add(new MenuItem(4, "Account Management", "Manage your Account...", R.drawable.wallet));
        return menuList;
    }

    /**
     * Shows whichever dialog the builder holds at that moment. Right after construction that is
     * the pupil id dialog; once a step method has built a later dialog, this shows that one
     * instead. Being final, it cannot be overridden.
     */
    public final void showDialog() {
        this.interfaceManager.getDialogBuilder().getDialog().show();
    }

    /**
     * Accepts only whole numbers of one or more digits after spaces are removed, so decimals,
     * signs and separators fail, while "0" and leading zeros pass unchanged. On success the
     * message is the stripped amount, which onAmountEntered sends as is: "5 000" becomes "5000".
     * An empty string fails because \d+ needs at least one digit.
     */
    public static ValidationResult validateAmount(String amount) {
        ValidationResult validationResult = new ValidationResult();
        // amount must not be null, since replaceAll runs before the null check in matchesPattern.
        amount = amount.replaceAll(" ", "");

        String pattern = "^\\d+$";

        if (matchesPattern(amount, pattern)) {
            validationResult.setResult(0, amount);
        } else {
            validationResult.setResult(-1, "Invalid Amount [" + amount + "]. Please correct and retry...");
        }

        return validationResult;
    }

    /**
     * Accepts exactly four or exactly six digits and returns the PIN unchanged as the message.
     * Unlike the other validators it strips no spaces, so "12 34" fails. A null PIN fails instead
     * of throwing, because matchesPattern returns false for null.
     */
    public static ValidationResult validatePin(String pin) {
        ValidationResult validationResult = new ValidationResult();

        String pattern = "^\\d{4}$";

        if (matchesPattern(pin, pattern) || matchesPattern(pin, "^\\d{6}$")) {
            validationResult.setResult(0, pin);
        } else {
            validationResult.setResult(-1, "Invalid Pin Entered. Please correct and retry...");
        }

        return validationResult;
    }

    /**
     * Expects DDMMYYYY once spaces are removed. Days 01 to 29 pass with any month, and 30 passes
     * unless the month is 02. Day 31 passes unless the month is 02, 04, 06, 09 or 11, which the
     * negative lookaheads right after the day check. The month must be 01 to 12, and the year must
     * be four digits starting with 1 or 2. Day 29 with month 02 passes for any year, since the
     * year plays no part in the day check.
     */
    public static ValidationResult validateDate(String reference) {
        ValidationResult validationResult = new ValidationResult();
        reference = reference.replaceAll(" ", "");

        String pattern = "^(0[1-9]|[1-2][0-9]|31(?!(?:0[2469]|11))|30(?!02))(0[1-9]|1[0-2])([12]\\d{3})$";

        if (matchesPattern(reference, pattern)) {
            validationResult.setResult(0, reference);
        } else {
            validationResult.setResult(-1, "Invalid Date Format [" + reference + "]. Please correct DDMMYYYY and retry...");
        }

        return validationResult;
    }

    /**
     * Requires a local part and a domain joined by @. The local part is either dot-separated runs
     * free of brackets, angle brackets, parentheses, commas, semicolons, colons, backslashes,
     * double quotes, @ and whitespace, or any text in double quotes. The domain is either four
     * dot-separated groups of one to three digits in square brackets, or labels of letters, digits
     * and hyphens, each ending in a dot, then at least two letters.
     */
    public static ValidationResult validateEmail(String reference) {
        ValidationResult validationResult = new ValidationResult();
        // Because spaces are stripped first, input typed with stray spaces passes if the rest
        // matches, and the stripped form is what comes back.
        reference = reference.replaceAll(" ", "");

        String pattern = "^(([^<>()\\[\\]\\\\.,;:\\s@\"]+(\\.[^<>()\\[\\]\\\\.,;:\\s@\"]+)*)|(\".+\"))@" +
                "((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}])|(([a-zA-Z\\-0-9]+\\.)+[a-zA-Z]{2,}))$";

        if (matchesPattern(reference, pattern)) {
            validationResult.setResult(0, reference);
        } else {
            validationResult.setResult(-1, "Invalid Email Address [" + reference + "]. Please correct and retry...");
        }

        return validationResult;
    }

    /**
     * Same rule as validateAmount, one or more digits after spaces are removed, with only the
     * error text differing. On success the stripped id is the message.
     */
    public static ValidationResult validateTransactionId(String reference) {
        ValidationResult validationResult = new ValidationResult();
        // reference must not be null, because replaceAll runs before the null check in
        // matchesPattern.
        reference = reference.replaceAll(" ", "");

        String pattern = "^\\d+$";

        if (matchesPattern(reference, pattern)) {
            validationResult.setResult(0, reference);
        } else {
            validationResult.setResult(-1, "Invalid Transaction Id [" + reference + "]. Please correct and retry...");
        }

        return validationResult;
    }
}
