/*
 * Stand-in for the channel store SDK (sign-in, billing, exit prompt). Each screen is a plain
 * dialog: sign-in asks for an account name and answers with a user built from it; billing
 * answers unpaid, unless a test's own call to markPaid named that order; the exit prompt answers
 * quit or stay.
 */
package cn.m4399.operate;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;
import android.widget.EditText;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class OperateCenter {
    public static final int SUCCESS = 0;
    public static final int LOGIN_CANCELLED = 16;
    public static final int RECHARGE_UNPAID = 6002;
    public static final int RECHARGE_CANCELLED = 6001;

    private static OperateCenter instance;
    private static final Set<String> paidOrders = new HashSet<>();

    private OperateCenterConfig config;
    private OnInitGloabListener initListener;
    private User currentUser;

    public interface OnInitGloabListener {
        void onInitFinished(boolean isLoggedIn, User user);

        void onUserAccountLogout(boolean fromUserCenter);

        void onSwitchUserAccountFinished(boolean isChanged, User user);
    }

    public interface OnLoginFinishedListener {
        void onLoginFinished(boolean success, int resultCode, User user);
    }

    public interface OnRechargeFinishedListener {
        void onRechargeFinished(boolean success, int resultCode, String msg);
    }

    public interface OnQuitGameListener {
        void onQuitGame(boolean isQuit);
    }

    public static synchronized OperateCenter getInstance() {
        if (instance == null) {
            instance = new OperateCenter();
        }
        return instance;
    }

    /**
     * Only a test calls this: the next recharge of that order is answered as paid.
     */
    public static synchronized void markPaid(String orderId) {
        paidOrders.add(orderId);
    }

    public static String getResultMsg(int resultCode) {
        switch (resultCode) {
            case SUCCESS:
                return "success";
            case LOGIN_CANCELLED:
                return "login cancelled";
            case RECHARGE_CANCELLED:
                return "recharge cancelled";
            case RECHARGE_UNPAID:
                return "not paid";
            default:
                return "code " + resultCode;
        }
    }

    public void setConfig(OperateCenterConfig config) {
        this.config = config;
    }

    public void init(Activity activity, OnInitGloabListener listener) {
        this.initListener = listener;
        listener.onInitFinished(currentUser != null, currentUser);
    }

    public void login(Activity activity, OnLoginFinishedListener listener) {
        signIn(activity, "4399 sign-in", listener);
    }

    public void switchAccount(Activity activity, OnLoginFinishedListener listener) {
        signIn(activity, "4399 switch account", listener);
    }

    /**
     * Any non-empty account name signs in here with no password or server check, unlike the
     * channel's own sign-in screen.
     */
    private void signIn(Activity activity, String title, final OnLoginFinishedListener listener) {
        final EditText account = new EditText(activity);
        account.setId(android.R.id.edit);
        account.setHint("account");
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(account)
                .setCancelable(false)
                .setPositiveButton("Sign in", (dialog, which) -> {
                    String name = account.getText().toString().trim();
                    if (TextUtils.isEmpty(name)) {
                        listener.onLoginFinished(false, LOGIN_CANCELLED, null);
                        return;
                    }
                    currentUser = new User("4399_" + name, UUID.randomUUID().toString().replace("-", ""));
                    listener.onLoginFinished(true, SUCCESS, currentUser);
                })
                .setNegativeButton("Cancel", (dialog, which) -> listener.onLoginFinished(false, LOGIN_CANCELLED, null))
                .show();
    }

    public void logout() {
        currentUser = null;
        if (initListener != null) {
            initListener.onUserAccountLogout(false);
        }
    }

    public User getCurrentAccount() {
        return currentUser;
    }

    /**
     * No payment takes place in this stub: the price only appears in the message. Only markPaid
     * decides the outcome, and one Pay tap uses up that order's mark.
     */
    public void recharge(Activity activity, int price, final String orderId, String name, final OnRechargeFinishedListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle("4399 billing")
                .setMessage(name + ": " + price + " (" + orderId + ")")
                .setCancelable(false)
                .setPositiveButton("Pay", (dialog, which) -> {
                    boolean paid;
                    synchronized (OperateCenter.class) {
                        paid = paidOrders.remove(orderId);
                    }
                    if (paid) {
                        listener.onRechargeFinished(true, SUCCESS, getResultMsg(SUCCESS));
                    } else {
                        listener.onRechargeFinished(false, RECHARGE_UNPAID, getResultMsg(RECHARGE_UNPAID));
                    }
                })
                .setNegativeButton("Cancel", (dialog, which) ->
                        listener.onRechargeFinished(false, RECHARGE_CANCELLED, getResultMsg(RECHARGE_CANCELLED)))
                .show();
    }

    public void shouldQuitGame(Activity activity, final OnQuitGameListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle("4399")
                .setMessage("Quit the game?")
                .setCancelable(false)
                .setPositiveButton("Quit", (dialog, which) -> listener.onQuitGame(true))
                .setNegativeButton("Stay", (dialog, which) -> listener.onQuitGame(false))
                .show();
    }
}
