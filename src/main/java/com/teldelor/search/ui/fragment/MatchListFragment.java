/*
 * Shows matches as a horizontally paged carousel in a DiscreteScrollView and asks the presenter
 * for more pages as the user nears the end. Init and refresh both clear the presenter's paging,
 * turn isLoad back on and request page "1". setMatchAdapter answers that first request by
 * replacing the list and adapter. setMatchAdapterMore appends later pages and turns isLoad off
 * when a page comes back short. The match list is a static field, so every instance of this
 * fragment shares it, and setMatchLike patches an entry's like state in place.
 */
package com.teldelor.search.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;

import com.teldelor.mylibrary.utils.utilcode.util.ActivityUtils;
import com.teldelor.mylibrary.utils.utilcode.util.LogUtils;
import com.teldelor.mylibrary.utils.utilcode.util.ScreenUtils;
import com.teldelor.search.R;
import com.teldelor.search.bean.MatchListBean;
import com.teldelor.search.bean.UserBean;
import com.teldelor.search.ui.activity.AddMatchActivity;
import com.teldelor.search.ui.activity.LoginActivity;
import com.teldelor.search.ui.adapter.MatchListAdapter;
import com.teldelor.search.ui.adapter.MyLoadMoreWrapper;
import com.teldelor.search.ui.base.BaseFragment;
import com.teldelor.search.ui.contract.MatchListContract;
import com.teldelor.search.ui.presenter.MatchListPresenter;
import com.teldelor.search.utils.SharedPrefUtil;
import com.teldelor.search.utils.transform.ScaleTransformer;
import com.yarolegovich.discretescrollview.DiscreteScrollLayoutManager;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class MatchListFragment extends BaseFragment<MatchListFragment, MatchListPresenter> implements MatchListContract.IMatchList {
    @BindView(R.id.picker)
    DiscreteScrollView picker;
    @BindView(R.id.add_match)
    ImageView add_match;

    private MyLoadMoreWrapper mLoadMoreWrapper;

    /**
     * Static, so its contents outlive a single fragment instance. The scroll listener reads from
     * it to find the page number of the item being reached, and the adapter wraps this same list
     * object, so appends only need a notify.
     */
    public static List<MatchListBean> mMatchList = new ArrayList<>();
    private MatchListAdapter matchListAdapter;
    /**
     * Gates paging. It is set true by every first-page request and set false once a later page
     * returns fewer than 5 items, which stops the scroll listener from asking for more.
     */
    private boolean isLoad = true;

    public static MatchListFragment newInstance() {
        Bundle args = new Bundle();

        MatchListFragment fragment = new MatchListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData(Bundle arg) {
        super.initData(arg);
        // The same reset as reFresh and initData(): clear the presenter's paging, re-enable
        // isLoad, then request page "1".
        mPresenter.clearPage();
        isLoad = true;
        mPresenter.getMatchList("1");
    }

    @Override
    protected void setControl() {
        setPullHead();
        // Only a stored user whose user_auth equals "3" reaches AddMatchActivity. With no stored
        // user the tap goes to login, and any other value shows a short toast.
        add_match.setOnClickListener(v -> {
            UserBean userBean = SharedPrefUtil.getObject("user", "userBean", UserBean.class);
            if (userBean == null) {
                ActivityUtils.startActivity(LoginActivity.class);
                return;
            }
            if ("3".equals(userBean.getUser_auth())) {
                ActivityUtils.startActivity(AddMatchActivity.class);
            } else {
                Toast.makeText(mActivity, "暂未开放", Toast.LENGTH_SHORT).show();
            }
        });
        LogUtils.d("ljcsss", ScreenUtils.getScreenHeight() / ScreenUtils.getScreenWidth());
        // This is integer division, so the ratio is truncated. A 1080x2340 screen gives 2 and sets
        // the static DiscreteScrollLayoutManager.pxy to 1.3f, while 1080x1920 gives 1 and leaves
        // pxy as it was.
        int heightToWidth = ScreenUtils.getScreenHeight() / ScreenUtils.getScreenWidth();
        //下边按照屏幕高宽比进行适配
        PtrFrameLayout.LayoutParams layoutParams = (PtrFrameLayout.LayoutParams) picker.getLayoutParams();
        if (heightToWidth >= 2) {
            //高宽比大于等于2时调整比例
            DiscreteScrollLayoutManager.pxy = 1.3f;
        }
        picker.setLayoutParams(layoutParams);
        // Lays out two extra items off screen and allows overscroll at the ends of the list.
        picker.setOffscreenItems(2);
        picker.setOverScrollEnabled(true);
        picker.setItemTransformer(new ScaleTransformer.Builder()
                .setMaxScale(1.f)
                .setMinScale(0.95f)
                .build());
        picker.addScrollListener(new DiscreteScrollView.ScrollListener() {
            @Override
            public void onScroll(float currentPosition, int currentIndex, int newIndex, @Nullable RecyclerView.ViewHolder currentHolder, @Nullable RecyclerView.ViewHolder newHolder) {
                RecyclerView.LayoutManager mRecyclerViewLayoutManager = picker.getLayoutManager();
                DiscreteScrollLayoutManager manager = (DiscreteScrollLayoutManager) mRecyclerViewLayoutManager;
                int itemCount = picker.getAdapter().getItemCount();
                int childCount = picker.getChildCount();
                // Paging fires only when currentPosition is exactly -1 and the target is one of
                // the last two items. With 10 items, newIndex 8 or 9 passes because each is
                // greater than 7. The next page is the page field of the item at newIndex plus
                // one, so an item from page "2" requests "3".
                if (currentPosition == -1) {
                    if (newIndex > (itemCount - 3)) {
                        LogUtils.d("ljc", isLoad);
                        if (isLoad) {
                            mPresenter.getMatchList(Integer.valueOf(mMatchList.get(newIndex).getPage()) + 1 + "");
                        }
                    }
                }
            }
        });
    }

    @Override
    public void reFresh() {
        super.reFresh();
        mPresenter.clearPage();
        isLoad = true;
        mPresenter.getMatchList("1");
    }

    @Override
    public void initData() {
        super.initData();
        mPresenter.clearPage();
        isLoad = true;
        mPresenter.getMatchList("1");

    }

    @Override
    protected int setLayoutResourceId() {
        return R.layout.ft_match_list1;

    }

    @Override
    protected MatchListPresenter createPresenter() {
        return new MatchListPresenter();
    }

    /**
     * Replaces the shared list's contents with the first page and binds a new adapter over it.
     * setMatchAdapterMore relies on the adapter created here existing before it runs.
     */
    @Override
    public void setMatchAdapter(List<MatchListBean> matchListBeans) {
        mMatchList.clear();
        mMatchList.addAll(matchListBeans);
        matchListAdapter = new MatchListAdapter(getActivity(), R.layout.item_match_ft, mMatchList);
        picker.setAdapter(matchListAdapter);
    }

    public void setMatchAdapterMore(List<MatchListBean> matchListBeans) {
        mMatchList.addAll(matchListBeans);
        // A page shorter than 5 items is taken as the last one. For example, 3 returned items set
        // isLoad false until the next init or refresh turns it back on.
        if (matchListBeans.size() < 5) {
            isLoad = false;
        }
        matchListAdapter.notifyDataSetChanged();
    }

    /**
     * Sets the like flag and like count on every non-null entry whose match_id equals matchId,
     * then redraws the carousel. matchId must be non-null because equals is called on it.
     */
    public void setMatchLike(String matchId, String islike, String likeNum) {
        for (MatchListBean match : mMatchList) {
            if (match != null && matchId.equals(match.getMatch_id())) {
                LogUtils.d("ljc", matchId, islike, likeNum);
                match.setIslike(islike);
                match.setMatch_likenum(likeNum);
            }
            matchListAdapter.notifyDataSetChanged();
        }
    }
}
