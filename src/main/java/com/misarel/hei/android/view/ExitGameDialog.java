/*
 * Shows a two-button dialog for leaving the game that outside touches cannot dismiss, and forwards
 * each button tap to a listener the caller sets. The click handlers read the listener fields at
 * tap time, so listeners may be set before or after the dialog is shown. A tap with no listener
 * set does nothing, and neither handler dismisses the dialog itself.
 */
package com.misarel.hei.android.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.misarel.hei.core.R;

public class ExitGameDialog extends Dialog {
    private static final String TAG = "[ExitGameDialog]  ";
    /**
     * Null until its setter is called; the cancel handler checks it on every tap.
     */
    private onCancelClickListener noOnclickListener;
    private onConfrimClickListener yesOnclickListener;
    private TextView confrim;
    private TextView cancel;

    public ExitGameDialog(Activity context) {
        super(context, R.style.HeDialog);
    }

    /**
     * 设置取消按钮的监听
     */
    public void setOnCancelClickListener(onCancelClickListener onCancelClickListener) {
        this.noOnclickListener = onCancelClickListener;
    }

    /**
     * 设置确定按钮的监听
     */
    public void setOnConfirmclickListener(onConfrimClickListener onConfrimClickListener) {
        this.yesOnclickListener = onConfrimClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.he_exitgame);
        setCanceledOnTouchOutside(false);
        // initView must run before initEvent, because initEvent attaches listeners to the views
        // initView looks up.
        initView();
        initEvent();
    }

    private void initEvent() {
        confrim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yesOnclickListener != null) {
                    yesOnclickListener.onConfrimClick();
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noOnclickListener != null) {
                    noOnclickListener.onCancelClick();
                }
            }
        });
    }

    private void initView() {
        confrim = (TextView) findViewById(R.id.he_exit_btn_confirm);
        cancel = (TextView) findViewById(R.id.he_exit_btn_cancel);
    }

    public interface onCancelClickListener {
        public void onCancelClick();
    }

    public interface onConfrimClickListener {
        public void onConfrimClick();
    }
}
