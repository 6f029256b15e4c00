/*
 * Shows a reward popup for a Gift, with its coupons in a two-column grid, a line giving the gift's
 * amount, a claim button and a close button. Callers construct the dialog, call builder once, may
 * then call setShowText to relabel the claim button, and finally show it. Claim taps go to
 * whatever GetCouponClick was set most recently, and nothing happens if none was set.
 */
package com.teldelor.search.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldelor.search.R;
import com.teldelor.search.bean.CouponBean;
import com.teldelor.search.bean.Gift;
import com.teldelor.search.ui.adapter.AwardDialogAdapter;
import com.teldelor.search.utils.PriceUtils;

import java.util.ArrayList;
import java.util.List;

public class AwardDialog extends Dialog {
    private Context mContext;
    private RecyclerView coupon_award_rv;

    private List<String> mSendList = new ArrayList<>();
    private TextView gift_money, get_coupon, toUpdate;
    private TextView item_send;
    private List<CouponBean> mCouponList = new ArrayList<>();
    private ImageView close_dia;


    public AwardDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    /**
     * Must run before setShowText, because get_coupon is only assigned here. Returns this so that
     * construction, setup and show can be chained.
     */
    public AwardDialog builder(Gift gift) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_dialog_award, null);
        setContentView(view);
        setCanceledOnTouchOutside(true);
        coupon_award_rv = (RecyclerView) view.findViewById(R.id.coupon_award_rv);
        gift_money = (TextView) view.findViewById(R.id.gift_money);
        get_coupon = (TextView) view.findViewById(R.id.get_coupon);
        close_dia = (ImageView) view.findViewById(R.id.close_dia);
        coupon_award_rv.setLayoutManager(new GridLayoutManager(mContext, 2));
        mCouponList = gift.getCoupon();
        coupon_award_rv.setAdapter(new AwardDialogAdapter(mContext, R.layout.item_dialog_award, mCouponList));
        // The gift amount is divided by 100 before formatting, so a money value of 12345 becomes
        // 123.45, followed by the fixed suffix text.
        gift_money.setText(PriceUtils.formatPrice(Double.valueOf(gift.getMoney()) / 100, false) + "元丰厚大礼包,到我的优惠券查看");
        get_coupon.setOnClickListener(v -> {
            if (getCouponClick != null) {
                getCouponClick.getCouponClick();
            }
        });
        // Close only dismisses the dialog and never calls the claim callback.
        close_dia.setOnClickListener(v -> AwardDialog.this.dismiss());
        return this;
    }

    public AwardDialog setShowText(String showText) {
        get_coupon.setText(showText);
        return this;
    }


    private GetCouponClick getCouponClick;

    public void setGetCouponClick(GetCouponClick getCouponClick) {
        this.getCouponClick = getCouponClick;
    }

    /**
     * Fired when the claim button is tapped. It carries no data, so the listener must already know
     * which gift the dialog shows.
     */
    public interface GetCouponClick {
        void getCouponClick();

    }
}
