/*
 * Runs a two-step phone login: the user picks a country from a list loaded from assets, enters a
 * number and requests a verification code, then enters that code to log in. The isGetCode flag
 * decides which step the submit button runs. On success, getVerifyCode switches panels and starts
 * a 60-second resend countdown. loginWithMobile reuses the area code and number recorded by the
 * last code request. Both network steps show a loading dialog and report events to GspDcAgent, and
 * a successful login goes to the confirm listener.
 */
package com.misarel.hei.android.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.misarel.gsp.android.dc.GspDcAgent;
import com.misarel.hei.android.HeSDKBuilder;
import com.misarel.hei.android.okhttp.util.Parameter;
import com.misarel.hei.android.open.HeSDKUserCenter;
import com.misarel.hei.android.utils.CommonUtils;
import com.misarel.hei.android.utils.HeLog;
import com.misarel.hei.android.utils.HeSharedPreferences;
import com.misarel.hei.android.utils.NetworkUtils;
import com.misarel.hei.android.utils.RR;
import com.misarel.hei.android.utils.RegexUtils;
import com.misarel.hei.android.utils.UIUtils;
import com.misarel.hei.core.R;
import com.misarel.hei.net.callback.HeSDKNetCallback;
import com.misarel.hei.net.usercenter.HeSDKUserCenterHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MobileLoginDialog extends Dialog {
    private static final String TAG = "[MobileLoginDialog]  ";
    private onCancelClickListener noOnclickListener;
    private onConfrimClickListener yesOnclickListener;
    private ImageButton close, back;
    private TextView submit, localCounty, countDown, getCodeMsg;
    private RelativeLayout relGetCode, relLogin;
    private EditText phoneNum, phoneCode;
    /**
     * Expected code length taken from the code response; 0 means unknown and turns off the length
     * check in submit.
     */
    private int codeLength = 0;
    /**
     * Country names in file order back the list adapter; the name-to-dial-code map turns the
     * selected name back into a code.
     */
    private List<String> countrys;
    private Map<String, String> countrys_map;
    private ListView lv_list;
    private JSONArray array;
    private boolean isCountryListShow = false;
    /**
     * True in the request-code step and false in the enter-code step; it decides what submit does.
     */
    private boolean isGetCode = false;
    private ImageView arrow;
    /**
     * Area code and number of the latest code request, set when its response arrives whether or
     * not it succeeded; used by resend and login.
     */
    private String getCodeAreaCode, getCodePhoneNum;
    private Activity context;
    /**
     * Sixty-second resend countdown with one-second ticks, started after a code is sent. Each tick
     * shows the whole seconds left, e.g. 42300 ms shows 42. At 0 seconds it calls onFinish early,
     * which restores the request label and makes countDown clickable again so a resend is
     * possible.
     */
    private CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            long secondsRemaining = millisUntilFinished / 1000;
            if (secondsRemaining == 0)
                onFinish();
            if (secondsRemaining != 0)
                countDown.setText(secondsRemaining + "");
        }

        @Override
        public void onFinish() {
            countDown.setText(RR.stringTo(context, "he_login_getcode"));
            countDown.setClickable(true);
        }
    };

    public MobileLoginDialog(Activity context) {
        super(context, R.style.HeDialog);
        this.context = context;
    }

    public void setOnCancelClickListener(onCancelClickListener onCancelClickListener) {
        this.noOnclickListener = onCancelClickListener;
    }

    public void setOnConfirmclickListener(onConfrimClickListener onConfrimClickListener) {
        this.yesOnclickListener = onConfrimClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.he_login_phonenum);
        setCanceledOnTouchOutside(false);
        // initData must fill countrys before initView wraps it in the adapter, and initView must
        // find the views before initEvent adds listeners.
        initData();
        initView();
        initEvent();
    }

    /**
     * Reads countrycode.json from assets as an array of objects with cn (the display name) and
     * phone_code. A duplicate name keeps one map entry with the last phone code, while the list
     * shows the name twice. If the JSON fails to parse, the stack trace is printed and both
     * collections stay empty.
     */
    private void initData() {
        countrys = new ArrayList<>();
        countrys_map = new HashMap<>();
        String json = CommonUtils.readAssetsTxt(context, "countrycode.json");
        try {
            array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.optJSONObject(i);
                String countryName = object.optString("cn");
                String phoneCode = object.optString("phone_code");
                countrys.add(countryName);
                countrys_map.put(countryName, phoneCode);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initEvent() {
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request-code step: the dial code is looked up by the displayed country name, and
                // only code 86 gets the mobile-format check; other codes are sent as typed.
                if (isGetCode) {
                    String areaCode = countrys_map.get(localCounty.getText().toString());
                    String phoneNumber = phoneNum.getText().toString();
                    if (areaCode.equals("86") && !RegexUtils.isMobile(phoneNumber)) {
                        //中国手机号码格式验证
                        HeLog.d(TAG + "手机号格式错误");
                        Toast.makeText(context, RR.stringTo(context, "he_login_phonenum_error"), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    getVerifyCode(areaCode, phoneNumber);
                } else {
                    String code = phoneCode.getText().toString();
                    // Rejects a code whose length differs from codeLength, e.g. 4 characters when
                    // 6 are expected; when codeLength is 0, any length, even empty, is passed on.
                    if (code.length() != codeLength && codeLength != 0) {
                        Toast.makeText(context, RR.stringTo(context, "he_login_phonecode_error"), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Uses the number recorded when the code was requested, not the current text
                    // field, so edits made after sending are ignored.
                    loginWithMobile(getCodeAreaCode, getCodePhoneNum, code);
                }
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noOnclickListener != null) {
                    noOnclickListener.onCloseClick();
                }
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            // Returns to the request-code panel without stopping the countdown; setting isGetCode
            // makes submit request a code again.
            @Override
            public void onClick(View v) {
                relGetCode.setVisibility(View.VISIBLE);
                relLogin.setVisibility(View.GONE);
                back.setVisibility(View.GONE);
                isGetCode = true;
                submit.setText("获取验证码");
            }
        });
        localCounty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCountryListShow) {
                    isCountryListShow = false;
                    lv_list.setVisibility(View.GONE);
                    arrow.setImageResource(R.drawable.he_arrow_up);
                } else {
                    lv_list.setVisibility(View.VISIBLE);
                    arrow.setImageResource(R.drawable.he_arrow_down);
                    isCountryListShow = true;
                }
            }
        });
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The chosen name is what submit later maps back to its dial code.
                localCounty.setText(countrys.get(position));
                lv_list.setVisibility(View.GONE);
                arrow.setImageResource(R.drawable.he_arrow_up);
            }
        });
        countDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resend uses the stored area code and number; countDown stays unclickable after
                // each successful send until the countdown finishes.
                getVerifyCode(getCodeAreaCode, getCodePhoneNum);
            }
        });
    }

    private void initView() {
        close = (ImageButton) findViewById(R.id.he_login_btn_close);
        back = (ImageButton) findViewById(R.id.he_login_btn_back);
        submit = (TextView) findViewById(R.id.he_login_btn_confirm);
        relGetCode = (RelativeLayout) findViewById(R.id.he_login_rel_code);
        relLogin = (RelativeLayout) findViewById(R.id.he_login_rel_login);
        // The dialog starts in the request-code step, with the login panel and back button hidden.
        relGetCode.setVisibility(View.VISIBLE);
        relLogin.setVisibility(View.GONE);
        back.setVisibility(View.GONE);
        isGetCode = true;
        //获取验证码
        localCounty = (TextView) findViewById(R.id.he_login_tv_code_select);
        phoneNum = (EditText) findViewById(R.id.he_login_et_code);
        arrow = (ImageView) findViewById(R.id.he_login_iv_select);
        //登陆验证码
        countDown = (TextView) findViewById(R.id.he_login_tv_num);
        phoneCode = (EditText) findViewById(R.id.he_login_et_num);
        getCodeMsg = (TextView) findViewById(R.id.he_login_tv_msg);
        // Adapter positions match indexes in countrys, which onItemClick relies on.
        ArrayAdapter adapter = new ArrayAdapter(context, R.layout.he_login_lv_country, R.id.he_login_tv_country, countrys);
        lv_list = (ListView) findViewById(R.id.he_login_lv_country);
        lv_list.setAdapter(adapter);
        lv_list.setVisibility(View.GONE);

    }

    /**
     * Logs a get_code event, shows the loader and sends platform, app id, client IP and the phone
     * as area-number, e.g. 86 and 1234 give "86-1234". On success the callback reads codeLength
     * from the JSON response: a missing key gives 0, and a parse failure keeps the previous value.
     * It then logs the success event, switches to the code panel and starts the countdown. On
     * failure it shows the raw result text in a toast and logs it with a failed event.
     */
    private void getVerifyCode(final String localNum, final String phoneNum) {
        GspDcAgent.getInstance().dcLogin(HeSDKBuilder.getInstance().getLoginChannelName(), "get_code", "", "", "", HeSDKBuilder.getInstance().isBindAccount(), HeSDKBuilder.getInstance().getLogIndex());
        UIUtils.showLoadingDialog(context);
        Parameter params = new Parameter();
        params.add("platform", HeSDKBuilder.getInstance().getDcPlatform());
        params.add("channelName", "mobile");
        params.add("appId", HeSDKBuilder.getInstance().getAppId());
        params.add("phone", localNum + "-" + phoneNum);
        params.add("ip", NetworkUtils.getIpAddress(context));
        HeSDKUserCenterHelper.getInstance().getVerifyCode(context, params, new HeSDKNetCallback() {
            @Override
            public void onResult(ResultCode resultCode, String result) {
                // Stored before the result is checked, so a failed request also replaces the
                // values used by resend and login.
                getCodePhoneNum = phoneNum;
                getCodeAreaCode = localNum;
                UIUtils.hideLoadingDialog(context);
                if (resultCode == ResultCode.SUCCESS) {
                    try {
                        HeLog.d(TAG + "获取验证码成功");
                        JSONObject obj = new JSONObject(result);
                        codeLength = obj.optInt("codeLength");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    GspDcAgent.getInstance().dcLogin(HeSDKBuilder.getInstance().getLoginChannelName(), "get_code_result", "success", "", "",
                            HeSDKBuilder.getInstance().isBindAccount(), HeSDKBuilder.getInstance().getLogIndex());
                    relGetCode.setVisibility(View.GONE);
                    relLogin.setVisibility(View.VISIBLE);
                    back.setVisibility(View.VISIBLE);
                    getCodeMsg.setText("验证码已发送至手机号： " + localNum + "-" + phoneNum);
                    isGetCode = false;
                    timer.start();
                    countDown.setText("0");
                    countDown.setClickable(false);
                    submit.setText("立即登录");
                } else {
                    HeLog.d(TAG + "获取验证码失败 " + result);
                    Toast.makeText(context, result, Toast.LENGTH_SHORT).show();
                    GspDcAgent.getInstance().dcLogin(HeSDKBuilder.getInstance().getLoginChannelName(), "get_code_result", "failed", result, "",
                            HeSDKBuilder.getInstance().isBindAccount(), HeSDKBuilder.getInstance().getLogIndex());
                }
            }
        });
    }

    /**
     * Sends the phone in the same area-number form together with the entered code. On success it
     * passes the response text and the area-number string to the confirm listener, then saves that
     * string under heLogin_phoneNum. It also logs the channel uid from HeSDKUserCenter.getUser().
     * On failure it shows a generic failure toast and logs the response text.
     */
    private void loginWithMobile(final String localNum, final String phoneNum, final String code) {
        GspDcAgent.getInstance().dcLogin(HeSDKBuilder.getInstance().getLoginChannelName(), "login_confirm_before", "", "", "", HeSDKBuilder.getInstance().isBindAccount(), HeSDKBuilder.getInstance().getLogIndex());
        UIUtils.showLoadingDialog(context);
        Parameter params = new Parameter();
        params.add("platform", HeSDKBuilder.getInstance().getDcPlatform());
        params.add("channelName", "mobile");
        params.add("appId", HeSDKBuilder.getInstance().getAppId());
        params.add("phone", localNum + "-" + phoneNum);
        params.add("code", code);
        HeSDKUserCenterHelper.getInstance().loginUserCenter(context, params, new HeSDKNetCallback() {
            @Override
            public void onResult(ResultCode result, String success) {
                UIUtils.hideLoadingDialog(context);
                if (result == ResultCode.SUCCESS) {
                    HeLog.d(TAG + "登录成功");
                    if (yesOnclickListener != null) {
                        yesOnclickListener.onConfrimClick(success, localNum + "-" + phoneNum);
                    }
                    HeSharedPreferences.put(context, "heLogin_phoneNum", localNum + "-" + phoneNum);
                    GspDcAgent.getInstance().dcLogin(HeSDKBuilder.getInstance().getLoginChannelName(), "login_confirm_after", "success", "",
                            HeSDKUserCenter.getUser().getChannelUid(), HeSDKBuilder.getInstance().isBindAccount(), HeSDKBuilder.getInstance().getLogIndex());
                } else {
                    HeLog.d(TAG + "登录失败");
                    Toast.makeText(context, RR.stringTo(context, "he_login_failed"), Toast.LENGTH_SHORT).show();
                    GspDcAgent.getInstance().dcLogin(HeSDKBuilder.getInstance().getLoginChannelName(), "login_confirm_after", "failed", success, "",
                            HeSDKBuilder.getInstance().isBindAccount(), HeSDKBuilder.getInstance().getLogIndex());
                }
            }
        });
    }

    /**
     * Called from the close button; the dialog does not dismiss itself.
     */
    public interface onCancelClickListener {
        public void onCloseClick();
    }

    /**
     * Receives the login response text and the phone as an area-number string.
     */
    public interface onConfrimClickListener {
        public void onConfrimClick(String result, String mobile);
    }
}
