/*
 * Binds each order to a card row with an inner list of its goods, a status label and up to two
 * action buttons, whose text and click handlers depend on the order's status code. Rows awaiting
 * receipt run a per-row countdown that, when it ends, marks the order complete in memory and
 * redraws the row through setOrderComplete. The timers live in countDownCounters, keyed by the
 * remaining-time view's hash code, so a recycled row can cancel its old timer and cancelAllTimers
 * can stop them all. Button actions either call back to the host through OnItemClick, open another
 * screen for result, or send an encrypted JSON request through Retrofit and Rx and decrypt the
 * reply into a BaseBean. The context must be an OrderListActivity, because it is cast to that
 * class for the chat helper, the progress indicator and the result launches.
 */
package com.teldelor.search.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teldelor.mylibrary.utils.TimeUtils;
import com.teldelor.mylibrary.utils.utilcode.util.ActivityUtils;
import com.teldelor.mylibrary.utils.utilcode.util.LogUtils;
import com.teldelor.search.R;
import com.teldelor.search.api.ShopAPI;
import com.teldelor.search.bean.BaseBean;
import com.teldelor.search.bean.BugAgainBean;
import com.teldelor.search.bean.BuyAgainData;
import com.teldelor.search.bean.CardBean;
import com.teldelor.search.bean.ExpressBean;
import com.teldelor.search.bean.GoodsBean;
import com.teldelor.search.bean.OrderListBean;
import com.teldelor.search.bean.RequestRefund;
import com.teldelor.search.bean.Result;
import com.teldelor.search.bean.UserBean;
import com.teldelor.search.bean.sticker.RequestExpressBean;
import com.teldelor.search.net.callback.CallBackObserver;
import com.teldelor.search.net.manager.RetrofitManager;
import com.teldelor.search.net.manager.RxManager;
import com.teldelor.search.ui.activity.LoginActivity;
import com.teldelor.search.ui.activity.OrderListActivity;
import com.teldelor.search.ui.activity.PublicDiscussActivity;
import com.teldelor.search.ui.activity.RefundActivity;
import com.teldelor.search.ui.activity.ShopCartActivity;
import com.teldelor.search.ui.activity.ShopCommentActivity;
import com.teldelor.search.utils.DesEcbCompatiblePhpUtil;
import com.teldelor.search.utils.SharedPrefUtil;
import com.teldelor.search.utils.TimeTools;
import com.teldelor.search.widget.dialog.OrderSendDialog;
import com.m7.imkfsdk.KfStartHelper;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.annotations.NonNull;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class OrderListAdapter extends CommonAdapter<OrderListBean> {
    /**
     * Host callback for card taps, pay, cancel and confirm-receipt; while it is null, those taps
     * do nothing.
     */
    private OnItemClick onItemClick;
    /**
     * Running countdowns, at most one per remaining-time view, keyed by that view's hashCode so
     * that rebinding the same recycled view finds its old timer.
     */
    private SparseArray<CountDownTimer> countDownCounters = new SparseArray<>();
    /**
     * Chat helper built once from the host activity and reused on every toKF call.
     */
    private KfStartHelper helper;

    public OrderListAdapter(Context context, int layoutId, List<OrderListBean> datas) {
        super(context, layoutId, datas);
        // The cast throws ClassCastException for any other context, so the adapter can only be
        // built inside OrderListActivity.
        helper = new KfStartHelper((OrderListActivity) context);

    }

    /**
     * Rebinds a whole row, because the holder may have shown another order: each status branch
     * sets the visibility of the status views itself and installs its own button listeners,
     * replacing the previous row's listeners.
     */
    @Override
    protected void convert(ViewHolder holder, OrderListBean orderListBean, int position) {
        RecyclerView recyclerView = holder.getView(R.id.item_shop_rv);
        RelativeLayout relativeLayoutParent = holder.getView(R.id.click_view);
        TextView tv1 = holder.getView(R.id.item_order_tv1);
        TextView residueTimeTv = holder.getView(R.id.residue_time);
        TextView tv2 = holder.getView(R.id.item_order_tv2);
        TextView saleAfterTv = holder.getView(R.id.order_sale_after);
        TextView salePhoneTv = holder.getView(R.id.order_sale_phone);
        TextView orderId = holder.getView(R.id.order_list_id);
        TextView orderPrice = holder.getView(R.id.item_order_price);
        ImageView imageViewTip = holder.getView(R.id.show_comment);
        TextView orderStateTv = holder.getView(R.id.order_state);
        TextView orderDataTime = holder.getView(R.id.order_data_time);

        // A new layout manager and inner adapter are made on every bind, so the inner list always
        // shows this order's goods rather than those of the recycled row.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        orderId.setText("订单编号：" + orderListBean.getOrder_ma());
        orderDataTime.setText(orderListBean.getOrder_addtime());
        orderPrice.setText("¥" + orderListBean.getFormatOrder_money());
        OrderListSecondAdapter orderListSecondAdapter = new OrderListSecondAdapter(mContext, R.layout.item_second_order_list, orderListBean.getGoods());
        recyclerView.setAdapter(orderListSecondAdapter);

        // A tap on the card body reports the order with isGoPay false, which tells it apart from
        // the pay button below, which passes true.
        relativeLayoutParent.setOnClickListener(v -> {
            if (onItemClick != null) {
                onItemClick.onItemClick(orderListBean, false);
            }
        });

        // a recycled row's countdown belongs to the order it showed before
        CountDownTimer shownTimer = countDownCounters.get(residueTimeTv.hashCode());
        // This cancel runs before any status branch, so a row rebound to a status without a
        // countdown stops updating its remaining-time text.
        if (shownTimer != null) {
            shownTimer.cancel();
        }
        //订单状态（0待支付，1待发货，2待收货，3退款中，4已退款，5已完成，6已评价，7已关闭）
        if (orderListBean.getOrder_status().equals("0")) {
            // Awaiting payment: tv1 pays by reusing onItemClick with isGoPay true, and tv2 asks
            // the host to cancel the order.
            orderStateTv.setText("待支付");
            orderStateTv.setTextColor(mContext.getResources().getColor(R.color.red));
            orderStateTv.setVisibility(View.VISIBLE);
            saleAfterTv.setVisibility(View.GONE);
            residueTimeTv.setVisibility(View.GONE);
            imageViewTip.setVisibility(View.GONE);


            salePhoneTv.setVisibility(View.GONE);
            tv1.setVisibility(View.VISIBLE);
            tv2.setVisibility(View.VISIBLE);
            tv1.setText("去支付");
            tv2.setText("取消订单");
            tv1.setOnClickListener(v -> {
                if (onItemClick != null) {
                    onItemClick.onItemClick(orderListBean, true);
                }
            });

            tv2.setOnClickListener(vv -> {
                if (onItemClick != null) {
                    onItemClick.onCancelOrder(orderListBean);
                }
            });

            //待收货 先判定状态 再 加入倒计时
        } else if (orderListBean.getOrder_status().equals("2")) {
            // Awaiting receipt: the status is checked first and only then is the countdown
            // started, as the comment above says.
            orderStateTv.setText("待收货");
            orderStateTv.setTextColor(mContext.getResources().getColor(R.color.colorBlack));
            orderStateTv.setVisibility(View.VISIBLE);
            saleAfterTv.setVisibility(View.GONE);
            salePhoneTv.setVisibility(View.GONE);
            residueTimeTv.setVisibility(View.VISIBLE);
            imageViewTip.setVisibility(View.GONE);


            tv1.setVisibility(View.VISIBLE);
            tv2.setVisibility(View.VISIBLE);
            tv1.setText("查看物流");
            tv2.setText("确认收货");

            // The deadline is the parsed add time plus ten days, 10*24*60*60*1000 = 864,000,000
            // ms; for an order added three days ago, remaining is seven days in ms.
            Long end = TimeUtils.string2Millis(orderListBean.getOrder_addtime());
            long endDay = end + 10 * 24 * 60 * 60 * 1000;

            long remaining = endDay - System.currentTimeMillis();
            // A positive remainder starts a timer that ticks once a second; a zero or negative
            // remainder means the deadline has passed, so the row is drawn as completed at once.
            if (remaining > 0) {
                CountDownTimer countDownTimer = new CountDownTimer(remaining, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Only the formatted time prefix is coloured red, because the span runs
                        // from 0 to countTime.length(); the trailing auto-receipt words keep the
                        // default colour.
                        String countTime = TimeTools.getCountTimeByLong(millisUntilFinished);
                        SpannableString spannableString = new SpannableString(countTime + "后自动收货");
                        spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.red)), 0, countTime.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        residueTimeTv.setText(spannableString);
                    }

                    @Override
                    public void onFinish() {
                        // Only the in-memory bean changes, and nothing is sent to the server; a
                        // later rebind of this position then takes the status 5 branch.
                        orderListBean.setOrder_status("5");
                        setOrderComplete(orderStateTv, saleAfterTv, salePhoneTv, residueTimeTv, tv1, tv2, orderListBean);
                    }
                }.start();
                // The timer is stored after start so that the next bind of this view, or
                // cancelAllTimers, can stop it.
                countDownCounters.put(residueTimeTv.hashCode(), countDownTimer);
            } else {
                // This is the same in-memory completion as onFinish, applied straight away because
                // the deadline has already passed.
                orderListBean.setOrder_status("5");
                setOrderComplete(orderStateTv, saleAfterTv, salePhoneTv, residueTimeTv, tv1, tv2, orderListBean);
                return; // keeps the completed order's buttons

            }

            // tv2 confirms receipt through the host, and tv1 fetches logistics with getExpress.
            tv2.setOnClickListener(v -> {
                if (onItemClick != null) {
                    onItemClick.onFinishOrder(orderListBean);
                }
            });

            tv1.setOnClickListener(v -> {
                getExpress(orderListBean.getOrder_id());
            });
        } else {
            // Awaiting shipment: the refund is requested from the list itself through
            // uploadRefundDesc, which switches the row to refunding when the server returns code
            // 1.
            if (orderListBean.getOrder_status().equals("1")) {
                orderStateTv.setText("待发货");
                orderStateTv.setTextColor(mContext.getResources().getColor(R.color.colorBlack));
                orderStateTv.setVisibility(View.VISIBLE);
                saleAfterTv.setVisibility(View.GONE);
                salePhoneTv.setVisibility(View.GONE);
                imageViewTip.setVisibility(View.GONE);

                residueTimeTv.setVisibility(View.GONE);
                tv1.setVisibility(View.VISIBLE);
                tv2.setVisibility(View.VISIBLE);

                tv2.setText("联系客服");

                tv1.setText("申请退款");
                tv1.setOnClickListener(v -> {
                    uploadRefundDesc(orderListBean, position);
                });
                tv2.setOnClickListener(v -> {
                    toKF();
                });
                //退款中
            } else if (orderListBean.getOrder_status().equals("3")) {
                // Refunding: tv1 opens RefundActivity for this order, and the host receives its
                // result under REF_ORDER.
                imageViewTip.setVisibility(View.GONE);

                orderStateTv.setText("退款中");
                orderStateTv.setTextColor(mContext.getResources().getColor(R.color.red));
                orderStateTv.setVisibility(View.VISIBLE);
                saleAfterTv.setVisibility(View.GONE);
                salePhoneTv.setVisibility(View.GONE);
                residueTimeTv.setVisibility(View.GONE);
                tv1.setVisibility(View.VISIBLE);
                tv1.setText("更改物流");
                tv1.setOnClickListener(v -> {
                    toRefund(orderListBean.getOrder_id());
                });

                tv2.setVisibility(View.VISIBLE);
                tv2.setText("联系客服");
                tv2.setOnClickListener(v -> {
                    toKF();
                });
                //已退款
            } else if (orderListBean.getOrder_status().equals("4")) {
                // Refunded orders show no action buttons at all.
                orderStateTv.setText("已退款");
                orderStateTv.setTextColor(mContext.getResources().getColor(R.color.colorBlack));
                orderStateTv.setVisibility(View.VISIBLE);
                residueTimeTv.setVisibility(View.GONE);
                saleAfterTv.setVisibility(View.GONE);
                imageViewTip.setVisibility(View.GONE);

                salePhoneTv.setVisibility(View.GONE);
                tv1.setVisibility(View.GONE);
                tv2.setVisibility(View.GONE);
            } else if (orderListBean.getOrder_status().equals("5")) {
                // Status 5 has the same layout as after auto-receipt and also shows the comment
                // tip image, which setOrderComplete leaves alone.
                setOrderComplete(orderStateTv, saleAfterTv, salePhoneTv, residueTimeTv, tv1, tv2, orderListBean);
                imageViewTip.setVisibility(View.VISIBLE);

            } else if (orderListBean.getOrder_status().equals("6")) {
                // Status 6 reuses the completed layout and label, but hides the comment button and
                // the tip.
                setOrderComplete(orderStateTv, saleAfterTv, salePhoneTv, residueTimeTv, tv1, tv2, orderListBean);
                tv2.setVisibility(View.GONE);
                imageViewTip.setVisibility(View.GONE);

            } else {

                // Status 7 and any unknown code are shown as closed, with a single buy-again
                // button.
                orderStateTv.setVisibility(View.VISIBLE);
                saleAfterTv.setVisibility(View.GONE);
                salePhoneTv.setVisibility(View.GONE);
                residueTimeTv.setVisibility(View.GONE);
                tv1.setVisibility(View.VISIBLE);
                tv2.setVisibility(View.GONE);
                imageViewTip.setVisibility(View.GONE);
                orderStateTv.setText("已关闭");
                tv1.setText("再次购买");
                tv1.setOnClickListener(v -> {
                    // Each goods line becomes an entry with goods id, quantity and size id, and
                    // the whole list is sent in one request.
                    List<BugAgainBean> bugAgainBeans = new ArrayList<>();
                    for (GoodsBean goodsBean : orderListBean.getGoods()) {
                        BugAgainBean bugAgainBean = new BugAgainBean();
                        bugAgainBean.setGoods_id(goodsBean.getGoods_id());
                        bugAgainBean.setNum(goodsBean.getGoods_num());
                        bugAgainBean.setSize_id(goodsBean.getSize_id());
                        bugAgainBeans.add(bugAgainBean);
                    }
                    toBuyAgain(bugAgainBeans);
                });
            }
        }
    }

    /**
     * Draws the completed layout: tv1 opens customer-service chat and tv2 opens commenting. It
     * never sets imageViewTip, so each caller sets the tip itself.
     */
    private void setOrderComplete(TextView orderStateTv, TextView saleAfterTv, TextView salePhoneTv, TextView residueTimeTv, TextView tv1, TextView tv2, OrderListBean orderListBean) {
        orderStateTv.setVisibility(View.VISIBLE);
        orderStateTv.setText("已完成");
        orderStateTv.setTextColor(mContext.getResources().getColor(R.color.colorBlack));
        saleAfterTv.setVisibility(View.GONE);
        salePhoneTv.setVisibility(View.GONE);
        residueTimeTv.setVisibility(View.GONE);
        tv1.setVisibility(View.VISIBLE);
        tv2.setVisibility(View.VISIBLE);
        tv1.setText("联系客服");
        tv2.setText("发表评论");
        tv1.setOnClickListener(v -> {
            toKF();

        });
        tv2.setOnClickListener(v -> {
            //正常的跳转
            if (orderListBean.getGoods().size() == 1) {
                // Exactly one product goes straight to the single-item comment screen with goods
                // and order ids; several products, or none, open the per-order comment screen with
                // only the order id.
                Intent intent = new Intent(mContext, PublicDiscussActivity.class);
                intent.putExtra("goods_id", orderListBean.getGoods().get(0).getGoods_id());
                intent.putExtra("order_id", orderListBean.getOrder_id());


                // Started for result on the host with REF_ORDER, so the host's result handling
                // runs when this screen closes.
                ActivityUtils.startActivityForResult(((OrderListActivity) mContext), intent, OrderListActivity.REF_ORDER);
            } else {
                Intent intent1 = new Intent(mContext, ShopCommentActivity.class);
                intent1.putExtra("orderId", orderListBean.getOrder_id());
                ActivityUtils.startActivityForResult(((OrderListActivity) mContext), intent1, OrderListActivity.REF_ORDER);
            }

        });
    }

    /**
     * Replaces any earlier listener; passing null turns the host-routed buttons into no-ops.
     */
    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }


    /**
     * Fetches logistics for an order: shows the host's progress indicator, sends the order id as
     * encrypted JSON and decrypts the reply into a BaseBean of ExpressBean. Code 1 opens
     * OrderSendDialog with the data, and any other code shows the server message in a toast.
     */
    public void getExpress(String id) {
        ((OrderListActivity) mContext).showPro();
        Gson gson = new Gson();
        RequestExpressBean requestExpressBean = new RequestExpressBean();
        requestExpressBean.setOrder_id(id);
        RxManager mRxManager = new RxManager();
        // The same JSON is encrypted twice with the same key, once for the debug log and once for
        // the request.
        LogUtils.d("ljc", DesEcbCompatiblePhpUtil.encrypt(gson.toJson(requestExpressBean), "CHANGEME"));
        ShopAPI api = RetrofitManager.createApi(ShopAPI.class, "http://shop.example");
        mRxManager.setDefaultObservable(api.getExpress(DesEcbCompatiblePhpUtil.encrypt(gson.toJson(requestExpressBean), "CHANGEME")))
                .subscribe(new CallBackObserver<Result>() {
                    @Override
                    public void onNext(@NonNull Result result) {
                        // The indicator is hidden before the reply is parsed, so a reply with any
                        // code dismisses it.
                        LogUtils.d("ljc", DesEcbCompatiblePhpUtil.decrypt(result.getResult(), "CHANGEME"));
                        ((OrderListActivity) mContext).hidePro();
                        Type type = new TypeToken<BaseBean<ExpressBean>>() {
                        }.getType();
                        BaseBean<ExpressBean> baseBean = gson.fromJson(DesEcbCompatiblePhpUtil.decrypt(result.getResult(), "CHANGEME"), type);
                        // The '账号异常' (account abnormal) message is checked before the code: the
                        // stored user is cleared, login is opened and the message is shown.
                        if ("账号异常".equals(baseBean.msg)) {
                            SharedPrefUtil.clear("user", "userBean");
                            ActivityUtils.startActivity(LoginActivity.class);
                            Toast.makeText(mContext, baseBean.msg, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Only code 1 counts as success; code 3 and all other codes just show msg.
                        if (baseBean.getCode() == 1) {


                            new OrderSendDialog(mContext, R.style.dialog).builder(baseBean.getData()).show();

                        } else if (baseBean.getCode() == 3) {
                            Toast.makeText(mContext, baseBean.msg, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, baseBean.msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Sends the goods list wrapped in BuyAgainData without a progress indicator. On code 1 the
     * returned cart entries go to ShopCartActivity as a Serializable extra; other codes, apart
     * from the account message, show nothing.
     */
    public void toBuyAgain(List<BugAgainBean> bugAgainBeans) {
        Gson gson = new Gson();
        BuyAgainData buyAgainData = new BuyAgainData();
        buyAgainData.setData(bugAgainBeans);
        RxManager mRxManager = new RxManager();
        ShopAPI api = RetrofitManager.createApi(ShopAPI.class, "http://shop.example");
        mRxManager.setDefaultObservable(api.buyAgain(DesEcbCompatiblePhpUtil.encrypt(gson.toJson(buyAgainData), "CHANGEME")))
                .subscribe(new CallBackObserver<Result>() {
                    @Override
                    public void onNext(@NonNull Result result) {
                        Type type = new TypeToken<BaseBean<List<CardBean>>>() {
                        }.getType();
                        BaseBean<List<CardBean>> baseBean = gson.fromJson(DesEcbCompatiblePhpUtil.decrypt(result.getResult(), "CHANGEME"), type);
                        LogUtils.d("ljc", DesEcbCompatiblePhpUtil.decrypt(result.getResult(), "CHANGEME"), type);
                        if ("账号异常".equals(baseBean.msg)) {
                            SharedPrefUtil.clear("user", "userBean");
                            ActivityUtils.startActivity(LoginActivity.class);
                            Toast.makeText(mContext, baseBean.msg, Toast.LENGTH_SHORT).show();
                            return;
                        }

                        if (baseBean.getCode() == 1) {
                            List<CardBean> cardBeans = baseBean.getData();
                            Intent intent = new Intent(mContext, ShopCartActivity.class);
                            LogUtils.d("ljc", cardBeans);

                            // Gson builds a List field as an ArrayList, which is Serializable, so
                            // this cast holds for the parsed data.
                            intent.putExtra("cardBeans", (Serializable) cardBeans);
                            ActivityUtils.startActivity(intent);
                        }
                    }
                });
    }

    public void toRefund(String id) {
        //用id进入退款页面
        Intent intent = new Intent(mContext, RefundActivity.class);
        intent.putExtra("order_id", id);
        // Opened for result under REF_ORDER, in the same way as the comment screens.
        ActivityUtils.startActivityForResult(((OrderListActivity) mContext), intent, OrderListActivity.REF_ORDER);
    }

    /**
     * 得在回收布局的时候
     * 取消布局里面的倒计时
     */
    public void cancelAllTimers() {
        // Timers are cancelled but stay in the map; cancelling an already cancelled CountDownTimer
        // again on a later bind has no effect.
        if (countDownCounters == null) {
            return;
        }
        int counterSize = countDownCounters.size();
        // Visits every entry by index with keyAt, the way a SparseArray is walked.
        for (int i = 0; i < counterSize; i++) {
            CountDownTimer cdt = countDownCounters.get(countDownCounters.keyAt(i));
            if (cdt != null) {
                cdt.cancel();
            }
        }
    }

    public interface OnItemClick {

        /**
         * isGoPay is true from the pay button and false from a tap on the card body.
         */
        void onItemClick(OrderListBean orderListBean, boolean isGoPay);

        void onCancelOrder(OrderListBean orderListBean);

        void onFinishOrder(OrderListBean orderListBean);


        void onSaleOrder(OrderListBean orderListBean);
    }

    /**
     * Requests a refund for the order with an empty reason. On code 1 the bean's status is set to
     * 3 in memory and the given position is redrawn, so the row switches to the refunding layout;
     * otherwise the server message is shown.
     */
    public void uploadRefundDesc(OrderListBean orderListBean, int position) {
        Gson gson = new Gson();
        ((OrderListActivity) mContext).showPro();
        RxManager mRxManager = new RxManager();
        RequestRefund requestRefund = new RequestRefund();
        requestRefund.setOrder_id(orderListBean.getOrder_id());
        requestRefund.setOrder_back("");
        LogUtils.d("ljc", DesEcbCompatiblePhpUtil.encrypt(gson.toJson(requestRefund), "CHANGEME"));
        ShopAPI api = RetrofitManager.createApi(ShopAPI.class, "http://shop.example");
        mRxManager.setDefaultObservable(api.uploadRefund(DesEcbCompatiblePhpUtil.encrypt(gson.toJson(requestRefund), "CHANGEME")))
                .subscribe(new CallBackObserver<Result>() {
                    @Override
                    public void onNext(@NonNull Result result) {
                        LogUtils.d("ljc", DesEcbCompatiblePhpUtil.decrypt(result.getResult(), "CHANGEME"));
                        ((OrderListActivity) mContext).hidePro();

                        Type type = new TypeToken<BaseBean<Object>>() {
                        }.getType();
                        BaseBean<Object> baseBean = gson.fromJson(DesEcbCompatiblePhpUtil.decrypt(result.getResult(), "CHANGEME"), type);
                        if (baseBean.getCode() == 1) {
                            orderListBean.setOrder_status("3");
                            notifyItemChanged(position);
                            Toast.makeText(mContext, "退款到账可能稍有延迟，请耐心等待", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, baseBean.msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Starts customer-service chat with the stored user's number and id, reading the user from
     * shared preferences on every call.
     */
    private void toKF() {
        UserBean userBean = SharedPrefUtil.getObject("user", "userBean", UserBean.class);
        helper.initSdkChat(
                "com.m7.imkf.KEFU_NEW_MSG",//此为消息接收的广播
                "KF_ACCESS_ID_PLACEHOLDER",
                userBean.getUser_num(),
                userBean.getUser_id()
        );
    }
}
