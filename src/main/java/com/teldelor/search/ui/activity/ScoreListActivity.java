/*
 * Shows score records in two tabs: the first for type "1" results and the second for type "2".
 * Each tab has its own RecyclerView, adapter and backing list. initData builds the tab entries and
 * starts one request per type. setControl wires the tab bar, switches the visible container and
 * attaches the adapters. Each request serializes a RequestScore to JSON and encrypts it with
 * DesEcbCompatiblePhpUtil before sending it through LoginAPI. The reply is decrypted, parsed into
 * a BaseBean holding a ScoreBean list, and on success copied into the list that matches the
 * request type.
 */
package com.teldelor.search.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teldelor.mylibrary.utils.utilcode.util.LogUtils;
import com.teldelor.search.R;
import com.teldelor.search.api.LoginAPI;
import com.teldelor.search.bean.BaseBean;
import com.teldelor.search.bean.RequestScore;
import com.teldelor.search.bean.Result;
import com.teldelor.search.bean.ScoreBean;
import com.teldelor.search.bean.TabEntity;
import com.teldelor.search.net.callback.CallBackObserver;
import com.teldelor.search.net.manager.RetrofitManager;
import com.teldelor.search.net.manager.RxManager;
import com.teldelor.search.ui.adapter.MyScoreAdapter;
import com.teldelor.search.ui.adapter.NextScoreAdapter;
import com.teldelor.search.ui.base.BaseActivity;
import com.teldelor.search.ui.base.BasePresenter;
import com.teldelor.search.utils.DesEcbCompatiblePhpUtil;

import io.reactivex.annotations.NonNull;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ScoreListActivity extends BaseActivity {


    @BindView(R.id.next_score)
    LinearLayout next_score;
    @BindView(R.id.score_tag)
    LinearLayout score_tag;
    @BindView(R.id.my_score_ll)
    RelativeLayout my_score_ll;
    /**
     * Filled in initData with one TabEntity per title; setControl hands this same list object to
     * score_stl.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Indexed by tab position together with mTitles_2. The icon arrays hold four entries, but only
     * the first two are read because the loop in initData stops at mTitles_2.length.
     */
    private int[] mIconUnselectIds = {
            R.mipmap.tab_home_unselect, R.mipmap.tab_speech_unselect,
            R.mipmap.tab_contact_unselect, R.mipmap.tab_more_unselect};
    private int[] mIconSelectIds = {
            R.mipmap.tab_home_select, R.mipmap.tab_speech_select,
            R.mipmap.tab_contact_select, R.mipmap.tab_more_select};
    private String[] mTitles_2 = {"个人积分", "下级积分"};
    @BindView(R.id.score_stl)
    CommonTabLayout score_stl;
    @BindView(R.id.my_score_rv)
    RecyclerView my_score_rv;
    @BindView(R.id.next_score_rv)
    RecyclerView next_score_rv;
    NextScoreAdapter nextScoreAdapter;
    MyScoreAdapter myScoreAdapter;
    /**
     * Each list is given to its adapter once and afterwards only changed in place with clear and
     * addAll, so the adapters always see the same list objects.
     */
    List<ScoreBean> myScoreBeanList=new ArrayList<>();
    List<ScoreBean> nextScoreBeanList=new ArrayList<>();
    @Override
    protected BasePresenter createPresenter() {
        // There is no presenter; getScorePage makes the network calls itself.
        return null;
    }

    @Override
    protected void setControl() {
        setLeftIcon();
        setTitle("积分详情");
        score_stl.setTabData(mTabEntities);
        score_stl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Position 0 shows the own-score container and hides the other one. Any other
                // position, here only 1, does the reverse.
                if (position == 0) {
                    my_score_ll.setVisibility(View.VISIBLE);
                    next_score.setVisibility(View.GONE);
                } else {
                    my_score_ll.setVisibility(View.GONE);
                    next_score.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        next_score_rv.setLayoutManager(new LinearLayoutManager(this));
        nextScoreAdapter =new NextScoreAdapter(this,R.layout.item_next_score,nextScoreBeanList);
        next_score_rv.setAdapter(nextScoreAdapter);

        my_score_rv.setLayoutManager(new LinearLayoutManager(this));
        myScoreAdapter =new MyScoreAdapter(this,R.layout.item_my_score,myScoreBeanList);
        my_score_rv.setAdapter(myScoreAdapter);

    }

    @Override
    protected void initData() {
        for (int i = 0; i < mTitles_2.length; i++) {
            mTabEntities.add(new TabEntity(mTitles_2[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        // Two independent requests whose replies may arrive in either order. Each reply fills only
        // the list for its own type, so the order does not matter.
        getScorePage("1");
        getScorePage("2");
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_score_list;
    }
    /**
     * type chooses both the server query and, on reply, which list is refreshed. "1" fills
     * myScoreBeanList and any other value fills nextScoreBeanList.
     */
    public void getScorePage(String type){
        // Shows the progress indicator for this request; hidePro inside onNext hides it again.
        showPro();
        RequestScore requestScore = new RequestScore();
        requestScore.setType(type);
        Gson gson = new Gson();
        RxManager rxManager = new RxManager();
        LogUtils.d("ljc", DesEcbCompatiblePhpUtil.encrypt(gson.toJson(requestScore), "CHANGEME"));
        // The body is the encrypted JSON of requestScore, for example the object with type "1".
        // The same key is used below to decrypt the reply.
        rxManager.setDefaultObservable(RetrofitManager.createApi(LoginAPI.class, "http://search.example").getScorePage(DesEcbCompatiblePhpUtil.encrypt(gson.toJson(requestScore), "CHANGEME"))).
                subscribe(new CallBackObserver<Result>() {
                    @Override
                    public void onNext(@NonNull Result result) {
                        LogUtils.d("ljc", type,DesEcbCompatiblePhpUtil.decrypt(result.getResult(), "CHANGEME"));
                        // The TypeToken keeps the full generic type, so Gson builds ScoreBean
                        // elements rather than untyped maps.
                        Type scoreListType = new TypeToken<BaseBean<List<ScoreBean>>>() {}.getType();

                      hidePro();
                        BaseBean<List<ScoreBean>> base = gson.fromJson(DesEcbCompatiblePhpUtil.decrypt(result.getResult(), "CHANGEME"), scoreListType);

                        // Only code 1 counts as success; any other code leaves both lists as they
                        // were.
                        if(base.code==1){
                            List<ScoreBean> scoreBeanList = base.getData();
                            if("1".equals(type)){
                                // Clearing before addAll makes a repeated request replace the rows
                                // rather than append to them.
                                myScoreBeanList.clear();
                                myScoreBeanList.addAll(scoreBeanList);
                                myScoreAdapter.notifyDataSetChanged();
                            }else {
                                nextScoreBeanList.clear();
                                nextScoreBeanList.addAll(scoreBeanList);
                                nextScoreAdapter.notifyDataSetChanged();
                            }


                        }
                    }
                });

    }
}
