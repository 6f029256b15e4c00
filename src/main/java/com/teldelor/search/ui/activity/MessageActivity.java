/*
 * Shows the user's message list in a RecyclerView and runs its server actions: loading the list,
 * deleting one message, marking one read and opening the screen it refers to, clearing all
 * messages, and reading all. Each action builds a LoginAPI service through RetrofitManager and
 * subscribes through RxManager with a CallBackObserver. In onNext the Result payload is decrypted
 * with DesEcbCompatiblePhpUtil and parsed by Gson into a BaseBean, where code 1 means success and
 * any other code shows its msg in a toast. mMessageBeanList is shared with the adapter, and
 * successful callbacks edit it in place and then notify the adapter built in setControl.
 */
package com.teldelor.search.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teldelor.mylibrary.utils.utilcode.util.ActivityUtils;
import com.teldelor.mylibrary.utils.utilcode.util.LogUtils;
import com.teldelor.mylibrary.utils.utilcode.util.TimeUtils;
import com.teldelor.search.R;
import com.teldelor.search.api.LoginAPI;
import com.teldelor.search.bean.BaseBean;
import com.teldelor.search.bean.DelMessage;
import com.teldelor.search.bean.MemberBean;
import com.teldelor.search.bean.MessageBean;
import com.teldelor.search.bean.Result;
import com.teldelor.search.net.callback.CallBackObserver;
import com.teldelor.search.net.manager.RetrofitManager;
import com.teldelor.search.net.manager.RxManager;
import com.teldelor.search.ui.adapter.MessageDelegate;
import com.teldelor.search.ui.adapter.MessageTitleDelegate;
import com.teldelor.search.ui.base.BaseActivity;
import com.teldelor.search.ui.base.BasePresenter;
import com.teldelor.search.utils.DesEcbCompatiblePhpUtil;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import io.reactivex.annotations.NonNull;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

//消息中心
public class MessageActivity extends BaseActivity {
    @BindView(R.id.message_rv)
    RecyclerView message_rv;
    @BindView(R.id.titleRightText)
    TextView titleRightText;
    /**
     * Adapter over mMessageBeanList with a title delegate and a message delegate; it is created in
     * setControl, and every list-changing callback calls notifyDataSetChanged on it.
     */
    private MultiItemTypeAdapter multiItemTypeAdapter;
    private List<String> messageTest = new ArrayList<>();
    /**
     * Backing list passed by reference to the adapter; it mixes real messages with title rows, so
     * the positions given to the click callbacks index straight into it.
     */
    private List<MessageBean> mMessageBeanList = new ArrayList<>();

    /**
     * Pull-to-refresh hook: after the base handling it reloads the list from the server through
     * initData.
     */
    @Override
    public void reFresh() {
        super.reFresh();
        initData();
    }

    /**
     * Loading data for this screen means only fetching the message list; delete also reloads
     * through this method.
     */
    @Override
    protected void initData() {
        getMessageList();
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_message;
    }

    @Override
    protected void setControl() {
        // The back icon calls readAllMessage, which closes the screen only after the server
        // accepts; on a failure code the user stays here and sees a toast.
        findViewById(R.id.title_left_icon).setOnClickListener(view -> readAllMessage());
        setTitle("我的消息");
        titleRightText.setTextColor(getResources().getColor(R.color.colorBrown));
        // The right-hand "清空" text asks the server to clear every message; the local list is
        // emptied only on success.
        setRightText("清空", view -> clearMessage());
        /*设置下拉刷新*/
        setPullHead();

        // The adapter gets the same list instance, which is why setMessageListAdapter refills this
        // list instead of assigning a new one.
        multiItemTypeAdapter = new MultiItemTypeAdapter(this, mMessageBeanList);
        multiItemTypeAdapter.addItemViewDelegate(new MessageTitleDelegate(this));


        MessageDelegate messageDelegate = new MessageDelegate(this);
        // Both callbacks look up the clicked row in mMessageBeanList by adapter position, so the
        // position counts the title rows too.
        messageDelegate.setMessageClick(new MessageDelegate.MessageClick() {
            @Override
            public void messageDelete(int position) {
                //删除消息
                delMessage(mMessageBeanList.get(position).getMessage_id());
            }

            @Override
            public void messageClick(int position) {
                messageRead(mMessageBeanList.get(position).getMessage_id(), position);
            }
        });
        multiItemTypeAdapter.addItemViewDelegate(messageDelegate);


        message_rv.setLayoutManager(new LinearLayoutManager(this));
        message_rv.setAdapter(multiItemTypeAdapter);
    }

    //获取消息列表
    public void getMessageList() {
        showPro();
        RxManager rxManager = new RxManager();
        Gson gson = new Gson();
        // Fetches the message list; the progress shown above is hidden on every response, before
        // the success check.
        rxManager.setDefaultObservable(RetrofitManager.createApi(LoginAPI.class, "http://api.example").getMessageList())
                .subscribe(new CallBackObserver<Result>() {
                    @Override
                    public void onNext(@NonNull Result result) {
                        // Logs the decrypted payload under tag "ljc"; the payload is decrypted
                        // again below for parsing.
                        LogUtils.d("ljc", DesEcbCompatiblePhpUtil.decrypt
                                (result.getResult(), "CHANGEME"));
                        // The anonymous TypeToken subclass keeps the full generic type, so Gson
                        // builds MessageBean objects inside the list rather than plain maps.
                        Type jsonType = new TypeToken<BaseBean<List<MessageBean>>>() {
                        }.getType();
                        BaseBean<List<MessageBean>> resultBean = gson.fromJson
                                (DesEcbCompatiblePhpUtil.decrypt(result.getResult(), "CHANGEME"), jsonType);
                        hidePro();
                        if (resultBean.code == 1) {
                            List<MessageBean> messageBeanList = resultBean.getData();
                            //为消息列表加入分类标题
                            //最近消息
                            MessageBean messageBean = new MessageBean();
                            // A bean with only show_content set serves as a section title; it goes
                            // in at index 0, and the loop below treats only rows with a non-empty
                            // message id as messages.
                            messageBean.setShow_content("最近消息");
                            messageBeanList.add(0, messageBean);
                            // Finds the first message more than seven days old and inserts a
                            // second title just before it; break stops after one insert. Example:
                            // [title, m1 (2 days), m2 (9 days)] reaches m2 at i = 2, the title
                            // goes to index 2 and m2 shifts to 3. If no message is that old, no
                            // second title is added.
                            for (int i = 0; i < messageBeanList.size(); i++) {
                                MessageBean m = messageBeanList.get(i);
                                if (!TextUtils.isEmpty(m.getMessage_id())) {
                                    // Seven days is 7*24*60*60*1000 = 604,800,000 ms, which fits
                                    // in an int before being compared with the long difference;
                                    // message_addtime is parsed to milliseconds by
                                    // TimeUtils.string2Millis.
                                    if (TimeUtils.getNowMills() - TimeUtils.string2Millis
                                            (m.getMessage_addtime()) > 7 * 24 * 60 * 60 * 1000) {
                                        //一周前的消息
                                        MessageBean recentWeekBean = new MessageBean();
                                        recentWeekBean.setShow_content("一周前的消息");
                                        messageBeanList.add(i, recentWeekBean);
                                        break;
                                    }
                                }
                            }
                            setMessageListAdapter(messageBeanList);
                        } else {
                            // The failure path needs no hidePro here, because it already ran
                            // before the code check.
                            Toast.makeText(MessageActivity.this, resultBean.msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Replaces the shared list's contents and refreshes the whole adapter, since the title rows
     * can shift every position.
     */
    private void setMessageListAdapter(List<MessageBean> messageBeans) {
        mMessageBeanList.clear();
        mMessageBeanList.addAll(messageBeans);
        multiItemTypeAdapter.notifyDataSetChanged();
    }

    //删除消息
    public void delMessage(String messageId) {
        // On success the progress stays visible while getMessageList reloads and hides it; only
        // the failure branch hides it here.
        showPro();
        // DelMessage serves as the request body for both delete and read; only the message id is
        // set, then it is turned into JSON and encrypted.
        DelMessage delMessage = new DelMessage();
        delMessage.setMessage_id(messageId);
        Gson gson = new Gson();
        RxManager rxManager = new RxManager();
        LogUtils.d("ljc", DesEcbCompatiblePhpUtil.encrypt(gson.toJson(delMessage), "CHANGEME"));
        rxManager.setDefaultObservable(RetrofitManager.createApi(LoginAPI.class, "http://api.example").
                delMessage(DesEcbCompatiblePhpUtil.encrypt(gson.toJson(delMessage), "CHANGEME")))
                .subscribe(new CallBackObserver<Result>() {
                    @Override
                    public void onNext(@NonNull Result result) {
                        LogUtils.d("ljc", DesEcbCompatiblePhpUtil.decrypt
                                (result.getResult(), "CHANGEME"));
                        Type jsonType = new TypeToken<BaseBean<Object>>() {
                        }.getType();
                        BaseBean<Object> resultBean = gson.fromJson
                                (DesEcbCompatiblePhpUtil.decrypt(result.getResult(), "CHANGEME"), jsonType);
                        // A successful delete reloads the whole list instead of removing one row,
                        // so the section titles are rebuilt around the remaining messages.
                        if (resultBean.code == 1) {
                            //重新加载消息列表
                            initData();
                        } else {
                            hidePro();
                            Toast.makeText(MessageActivity.this, resultBean.msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    //消息阅读
    public void messageRead(String messageId, int position) {
        // Marks one message read on the server and then opens the screen that matches its type;
        // position is the adapter position captured at click time.
        showPro();
        DelMessage delMessage = new DelMessage();
        delMessage.setMessage_id(messageId);
        Gson gson = new Gson();
        RxManager rxManager = new RxManager();
        LogUtils.d("ljc", DesEcbCompatiblePhpUtil.encrypt(gson.toJson(delMessage), "CHANGEME"));
        rxManager.setDefaultObservable(RetrofitManager.createApi(LoginAPI.class, "http://api.example").
                messageRead(DesEcbCompatiblePhpUtil.encrypt(gson.toJson(delMessage), "CHANGEME")))
                .subscribe(new CallBackObserver<Result>() {
                    @Override
                    public void onNext(@NonNull Result result) {
                        LogUtils.d("ljc", DesEcbCompatiblePhpUtil.decrypt
                                (result.getResult(), "CHANGEME"));
                        Type jsonType = new TypeToken<BaseBean<Object>>() {
                        }.getType();
                        BaseBean<Object> resultBean = gson.fromJson
                                (DesEcbCompatiblePhpUtil.decrypt(result.getResult(), "CHANGEME"), jsonType);
                        hidePro();
                        if (resultBean.code == 1) {
                            //更新消息为已读
                            mMessageBeanList.get(position).setMessage_read("2");
                            multiItemTypeAdapter.notifyDataSetChanged();
                            //跳转
                            switch (mMessageBeanList.get(position).getMessage_type()) {
                                case 1:
                                case 2:
                                    ActivityUtils.startActivity(CouponActivity.class);
                                    break;
                                case 3:
                                    //订单
                                    Intent intent = new Intent(MessageActivity.this, MyOrderDetailActivity.class);
                                    intent.putExtra("id", mMessageBeanList.get(position).getMessage_order_id());
                                    ActivityUtils.startActivity(intent);
                                    break;
                                case 4:
                                case 5:
                                case 6:
                                case 7:
                                case 8:
                                    // The member screen needs a MemberBean from the server, so the
                                    // jump waits for getMemberDetail's response.
                                    getMemberDetail();
                                    break;
                                default:
                                    break;
                            }
                        } else {
                            Toast.makeText(MessageActivity.this, resultBean.msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    //获取微商资料
    public void getMemberDetail() {
        // Calls no showPro itself; it is reached from messageRead, and its response hides the
        // progress and opens MemberActivity with the parsed bean.
        RxManager rxManager = new RxManager();
        Gson gson = new Gson();
        rxManager.setDefaultObservable(RetrofitManager.createApi(LoginAPI.class, "http://api.example").
                getMemberDetail())
                .subscribe(new CallBackObserver<Result>() {
                    @Override
                    public void onNext(@NonNull Result result) {
                        LogUtils.d("ljc", DesEcbCompatiblePhpUtil.decrypt
                                (result.getResult(), "CHANGEME"));
                        Type jsonType = new TypeToken<BaseBean<MemberBean>>() {
                        }.getType();
                        BaseBean<MemberBean> resultBean = gson.fromJson
                                (DesEcbCompatiblePhpUtil.decrypt(result.getResult(), "CHANGEME"), jsonType);
                        hidePro();
                        if (resultBean.code == 1) {
                            //跳转微商页
                            MemberBean memberBean = resultBean.getData();
                            Intent intent = new Intent(MessageActivity.this, MemberActivity.class);
                            // Passes the whole MemberBean as the "memberBean" extra, so MemberBean
                            // must be Serializable or Parcelable for putExtra to accept it.
                            intent.putExtra("memberBean", memberBean);
                            ActivityUtils.startActivity(intent);
                        } else {
                            Toast.makeText(MessageActivity.this, resultBean.msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    //清空所有消息
    public void clearMessage() {
        // Clears all messages on the server; the local list changes only after a success code.
        showPro();
        RxManager rxManager = new RxManager();
        Gson gson = new Gson();
        rxManager.setDefaultObservable(RetrofitManager.createApi(LoginAPI.class, "http://api.example").
                clearMessage())
                .subscribe(new CallBackObserver<Result>() {
                    @Override
                    public void onNext(@NonNull Result result) {
                        LogUtils.d("ljc", DesEcbCompatiblePhpUtil.decrypt
                                (result.getResult(), "CHANGEME"));
                        Type jsonType = new TypeToken<BaseBean<Object>>() {
                        }.getType();
                        BaseBean<Object> resultBean = gson.fromJson
                                (DesEcbCompatiblePhpUtil.decrypt(result.getResult(), "CHANGEME"), jsonType);
                        hidePro();
                        if (resultBean.code == 1) {
                            //清空消息列表
                            mMessageBeanList.clear();
                            multiItemTypeAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(MessageActivity.this, resultBean.msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    //阅读全部消息
    public void readAllMessage() {
        // Marks every message read on the server; this is the back icon's action.
        showPro();
        RxManager rxManager = new RxManager();
        Gson gson = new Gson();
        rxManager.setDefaultObservable(RetrofitManager.createApi(LoginAPI.class, "http://api.example").
                readAllMessage())
                .subscribe(new CallBackObserver<Result>() {
                    @Override
                    public void onNext(@NonNull Result result) {
                        LogUtils.d("ljc", DesEcbCompatiblePhpUtil.decrypt
                                (result.getResult(), "CHANGEME"));
                        Type jsonType = new TypeToken<BaseBean<Object>>() {
                        }.getType();
                        BaseBean<Object> resultBean = gson.fromJson
                                (DesEcbCompatiblePhpUtil.decrypt(result.getResult(), "CHANGEME"), jsonType);
                        hidePro();
                        if (resultBean.code == 1) {
                            // Closes the screen only after the server accepts, so a failed call
                            // leaves the user here with the toast.
                            finish();
                        } else {
                            Toast.makeText(MessageActivity.this, resultBean.msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * This screen supplies no presenter.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
