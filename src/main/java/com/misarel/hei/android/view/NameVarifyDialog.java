/*
 * Collects a real name and an ID card number, checks them locally, and submits them for identity
 * verification through HeSDKCertHelper. After validation, realName sends the request with the
 * current user id. On success the returned status is saved in preferences under that user id and
 * passed to the confirm listener; on failure a toast is posted to the UI thread. The close button
 * only notifies the cancel listener.
 */
package com.misarel.hei.android.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.misarel.hei.android.HeSDKBuilder;
import com.misarel.hei.android.utils.HeLog;
import com.misarel.hei.android.utils.HeSharedPreferences;
import com.misarel.hei.android.utils.RegexUtils;
import com.misarel.hei.android.utils.UIUtils;
import com.misarel.hei.core.R;
import com.misarel.hei.net.callback.HeSDKNetCallback;
import com.misarel.hei.net.certification.HeSDKCertHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class NameVarifyDialog extends Dialog {
    private static final String TAG = "[NameVarifyDialog]  ";
    private onCancelClickListener noOnclickListener;
    private onConfrimClickListener yesOnclickListener;
    private TextView submit;
    private EditText name, idNum;
    private Activity context;
    private ImageButton close;

    public NameVarifyDialog(Activity context) {
        super(context, R.style.HeDialog);
        this.context = context;
    }

    /**
     * 设置取消按钮的监听
     */
    public void setOnCancelClickListener(NameVarifyDialog.onCancelClickListener onCancelClickListener) {
        this.noOnclickListener = onCancelClickListener;
    }

    /**
     * 设置确定按钮的监听
     */
    public void setOnConfirmclickListener(NameVarifyDialog.onConfrimClickListener onConfrimClickListener) {
        this.yesOnclickListener = onConfrimClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.he_nameverify);
        setCanceledOnTouchOutside(false);
        // initView must run first so that initEvent has views to attach listeners to.
        initView();
        initEvent();
    }

    private void initEvent() {
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String realName = name.getText().toString();
                String id = idNum.getText().toString();
                // An empty name or ID gets the same message as a bad ID; only the ID goes through
                // a format check, RegexUtils.checkIdCard.
                if (TextUtils.isEmpty(realName) || TextUtils.isEmpty(id)) {
                    Toast.makeText(context, "请输入正确的身份信息", Toast.LENGTH_SHORT).show();
                } else {
                    if (!RegexUtils.checkIdCard(id)) {
                        HeLog.d(TAG + "身份证号格式不正确");
                        Toast.makeText(context, "请输入正确的身份信息", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Arguments go ID first, then name, matching realName's parameter order.
                    realName(id, realName);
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
    }

    private void initView() {
        name = (EditText) findViewById(R.id.he_verify_et_name);
        idNum = (EditText) findViewById(R.id.he_verify_et_id);
        close = (ImageButton) findViewById(R.id.he_verify_btn_close);
        submit = (TextView) findViewById(R.id.he_verify_btn_confirm);
    }

    /**
     * Builds the body from gameUserId, idCard and name; if a put fails, the stack trace is printed
     * and the partly built object is still sent.
     */
    private void realName(final String id, final String name) {
        UIUtils.showLoadingDialog(context);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("gameUserId", HeSDKBuilder.getInstance().getUserId());
            jsonObject.put("idCard", id);
            jsonObject.put("name", name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HeSDKCertHelper.getInstance().addForCube(context, jsonObject, new HeSDKNetCallback() {
            @Override
            public void onResult(ResultCode result, String message) {
                UIUtils.hideLoadingDialog(context);
                if (result == ResultCode.SUCCESS) {
                    HeLog.d(TAG + "实名成功 " + message);
                    // The success message must be an integer string, e.g. "1" gives status 1;
                    // Integer.valueOf throws NumberFormatException on any other text.
                    int status = Integer.valueOf(message);
                    // Saved as an int keyed by the user id itself, so each user keeps their own
                    // status.
                    HeSharedPreferences.put(context, HeSDKBuilder.getInstance().getUserId(), status);
                    if (yesOnclickListener != null)
                        yesOnclickListener.onConfrimClick(true, status);
                } else {
                    HeLog.d(TAG + "实名失败");
                    // The toast is posted through runOnUiThread so that it runs on the UI thread
                    // whichever thread delivers the callback.
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(context, "实名失败,请检查您的实名信息", Toast.LENGTH_SHORT).show();
                        }
                    });
                }

            }
        });
    }

    public interface onCancelClickListener {
        public void onCloseClick();
    }

    public interface onConfrimClickListener {
        /**
         * This dialog only passes true for verifyClick; verifyResult is the parsed status.
         */
        public void onConfrimClick(boolean verifyClick, int verifyResult);
    }
}
