/*
 * Verification-code row with an input field and a send button. A button tap calls sendCode.
 * sendCode notifies the ToSendCode callback, then runs a countdown that disables the button and
 * shows the seconds left. When the countdown completes, the button is re-enabled and its label
 * restored. Views are bound by ButterKnife before the click listener is attached. The countdown
 * subscription is disposed when the view leaves the window.
 */
package com.teldelor.search.widget.layout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teldelor.search.R;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class LayoutSendCode extends RelativeLayout {

    @BindView(R.id.userCode)
    EditText userCode;
    @BindView(R.id.sendCode)
    TextView sendCode;
    private OnFocusChangeListener onFocusChangeListener;
    /**
     * Static and mutable, so a change affects the next countdown of every instance.
     */
    public static long count=60;
    private ToSendCode toSendCode;
    private Disposable countdown;

    public LayoutSendCode(Context context) {
        this(context, null);
    }

    public LayoutSendCode(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LayoutSendCode(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initView must bind the views first, because setControl dereferences sendCode.
        initView(context);
        setControl(context);
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener l) {
        // The listener is forwarded to the code field, so focus events come from the EditText, not
        // from this container.
        this.onFocusChangeListener=l;
        userCode.setOnFocusChangeListener(l);
    }

    private void initView(Context context) {
        // Inflated straight into this layout, so ButterKnife.bind(this) can find userCode and
        // sendCode among its children.
        LayoutInflater.from(context).inflate(R.layout.lay_send_code,this,true);
        ButterKnife.bind(this);
    }

    private void setControl(Context context) {
        sendCode.setOnClickListener(v->{
            sendCode();
        });
    }

    public void sendCode() {
        // The callback runs before the countdown starts. With no callback set, the countdown still
        // runs.
        if (toSendCode!=null){
            toSendCode.toSendCode();
        }
        // A zero initial delay makes the first tick immediate. take(count+1) with count - i emits
        // count, count-1, …, 0; for 60 that is 61 ticks over about 60 seconds.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(count + 1)
                .map(i -> count - i)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> setClickable(false))
                .subscribe(new Observer<Long>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onNext(Long secondsLeft) {
                        if (sendCode != null) {
                            sendCode.setText(secondsLeft+"s后重发");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // Re-enabling also resets the label to the send text, replacing the final
                        // countdown text.
                        if (sendCode != null) {
                            setClickable(true);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Only the most recent countdown's subscription is kept for disposal on
                        // detach.
                        countdown = d;
                    }
                });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (countdown != null) {
            countdown.dispose(); // the screen is gone
        }
    }

    @Override
    public void setClickable(boolean clickable){
        if (clickable){
            sendCode.setTextColor(getResources().getColor(R.color.colorBlack));
            sendCode.setEnabled(true);
            sendCode.setText(R.string.send_code);
        }else {
            sendCode.setTextColor(getResources().getColor(R.color.colorTextGray));
            sendCode.setEnabled(false);
        }
    }

    public String getText() {
        // Returns whatever is currently typed in the code field.
        return userCode.getText().toString();
    }

    public interface  ToSendCode{
        void toSendCode();
    }

    public void setSentCode(ToSendCode toSendCode) {
        // Registers the callback that sendCode notifies before each countdown.
        this.toSendCode=toSendCode;
    }
}
