/*
 * Builds a centered dialog with an optional title, message and text input plus cancel and OK
 * buttons, configured through chained setters that return this. builder() must run first, because
 * it inflates the layout and binds every view the setters touch. The title, message and input
 * become visible only when their setters are called. The OK and cancel handlers call the given
 * listener and then dismiss, and a null listener makes the click do nothing, not even dismiss.
 * setOnOkClick and setEditOnOkClick both replace the OK button's listener, so whichever is called
 * last takes effect.
 */
package com.teldelor.search.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.teldelor.search.R;

/**
 * Description：自定义仿IOS样式Dialog
 */
public class IOSCenterDialog extends Dialog {

    private Context mContext;
    /**
     * 顶部标题
     */
    private TextView dialogTitle;
    /**
     * 中间Message
     */
    private TextView dialogMessage;
    /**
     * 输入框
     */
    private EditText input_username_et;

    /**
     * 底部取消按钮
     */
    private TextView dialogCancel;
    /**
     * 底部确定按钮
     */
    private TextView dialogOk;


    /**
     * Uses the default dialog theme and binds no views. Call builder() before any setter.
     */
    public IOSCenterDialog(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    public IOSCenterDialog builder() {
        //填充contentView
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_alert_dialog, null);
        setContentView(contentView);
        //设置布局
        dialogTitle = (TextView) contentView.findViewById(R.id.dialog_title);
        dialogMessage = (TextView) contentView.findViewById(R.id.dialog_message);
        dialogCancel = (TextView) contentView.findViewById(R.id.dialog_cancel);
        dialogOk = (TextView) contentView.findViewById(R.id.dialog_ok);
        input_username_et = (EditText) contentView.findViewById(R.id.input_username_et);

        return this;
    }

    /**
     * 设置Message内容
     */
    public IOSCenterDialog setMessage(String message) {
        dialogMessage.setVisibility(View.VISIBLE);
        dialogMessage.setText(message);
        return this;
    }

    /**
     * 设置Title内容
     */
    public IOSCenterDialog setTitle(String message) {
        dialogTitle.setVisibility(View.VISIBLE);
        dialogTitle.setText(message);
        return this;
    }
    /**
     * The text is set as the input's hint, not its content, so the field starts empty.
     */
    public IOSCenterDialog setEdit(String message) {
        input_username_et.setVisibility(View.VISIBLE);
        input_username_et.setHint(message);
        return this;
    }

    /**
     * 设置OK文字
     */
    public IOSCenterDialog setOkText(String message) {
        dialogOk.setText(message);
        return this;
    }

    /**
     * 设置取消文字
     */
    public IOSCenterDialog setCancelText(String message) {
        dialogCancel.setText(message);
        return this;
    }

    /**
     * 是否显示取消按钮
     */
    public IOSCenterDialog isCancel(boolean cancel) {
        // Using GONE rather than INVISIBLE frees the cancel button's space in the layout.
        if (cancel) {
            dialogCancel.setVisibility(View.VISIBLE);
        } else {
            dialogCancel.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * 设置取消按钮的点击事件
     */
    public IOSCenterDialog setOnCancelClick(final View.OnClickListener listener) {
        // Dismisses only after the listener returns, and only when a listener was given.
        dialogCancel.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
                IOSCenterDialog.this.dismiss();
            }
        });
        return this;
    }

    public IOSCenterDialog setOnOkClick(final View.OnClickListener listener) {
        dialogOk.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
                IOSCenterDialog.this.dismiss();
            }
        });
        return this;
    }
    /**
     * An empty input shows emptyIntro as a toast and keeps the dialog open. Otherwise the text is
     * passed on and the dialog closes. TextUtils.isEmpty treats a single space as non-empty, so "
     * " is accepted.
     */
    public IOSCenterDialog setEditOnOkClick(final OnEditOkClick listener, String emptyIntro  ) {
        dialogOk.setOnClickListener(v -> {
            if (listener != null) {
                if (TextUtils.isEmpty(input_username_et.getText().toString())){
                    Toast.makeText(mContext, emptyIntro, Toast.LENGTH_SHORT).show();
                }else {
                    listener.onOkClick(input_username_et.getText().toString());
                    IOSCenterDialog.this.dismiss();
                }
            }
        });
        return this;
    }

    /**
     * Receives the input text, which is never empty when this is called.
     */
    public interface OnEditOkClick {
        void onOkClick(String text);
    }

}
