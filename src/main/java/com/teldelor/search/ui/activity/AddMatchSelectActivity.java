/*
 * Lets the user pick either a background image or a goods item and hands the pick back to the
 * calling screen as an activity result. The caller passes a list of categories in the intent. A
 * horizontal strip shows those categories, and a fixed row of sixteen icon tabs offers the same
 * choice. Entry 0 loads backgrounds through the presenter, and any other entry loads goods for
 * that entry's category id. The presenter answers through setMatchBeanList or setMatchGoodList,
 * which refill the lists the grid adapters hold. Tapping a grid item puts "type", "url" and, for
 * goods, "goodId" into the result intent and closes with RESULT_OK.
 */
package com.teldelor.search.ui.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.teldelor.mylibrary.utils.utilcode.util.LogUtils;
import com.teldelor.search.R;
import com.teldelor.search.bean.MatchBgBean;
import com.teldelor.search.bean.MatchCateBean;
import com.teldelor.search.bean.MatchGood;
import com.teldelor.search.ui.adapter.AddMatchBgAdapter;
import com.teldelor.search.ui.adapter.AddMatchSelectAdapter;
import com.teldelor.search.ui.adapter.MatchSelectBgAdapter;
import com.teldelor.search.ui.base.BaseActivity;
import com.teldelor.search.ui.contract.AddMatchSelectContract;
import com.teldelor.search.ui.presenter.AddMatchSelectPresenter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * As the view of the contract, it receives loaded data from the presenter built in createPresenter
 * through the two setter callbacks at the bottom.
 */
public class AddMatchSelectActivity extends BaseActivity<AddMatchSelectActivity, AddMatchSelectPresenter> implements AddMatchSelectContract.IAddMatchSelect {
    /**
     * Close button; setControl makes it call finish without setting any result.
     */
    @BindView(R.id.right_icon)
    ImageView right_icon;
    @BindView(R.id.match_select_rv)
    RecyclerView match_select_rv;
    @BindView(R.id.add_match_select_rv)
    RecyclerView add_match_select_rv;

    /**
     * Each tab binds a container, an icon and a label; initData gathers the containers and icons
     * into index-aligned lists, with the background tab at index 0.
     */
    @BindView(R.id.item_bg_ll)
    LinearLayout item_bg_ll;
    @BindView(R.id.item_bg_iv)
    ImageView item_bg_iv;
    @BindView(R.id.item_bg_tv)
    TextView item_bg_tv;

    @BindView(R.id.item_cloth_ll)
    LinearLayout item_cloth_ll;
    @BindView(R.id.item_cloth_iv)
    ImageView item_cloth_iv;
    @BindView(R.id.item_cloth_tv)
    TextView item_cloth_tv;

    @BindView(R.id.item_lianyiquan_ll)
    LinearLayout item_lianyiquan_ll;
    @BindView(R.id.item_lianyiquan_iv)
    ImageView item_lianyiquan_iv;
    @BindView(R.id.item_lianyiquan_tv)
    TextView item_lianyiquan_tv;

    @BindView(R.id.item_shangyi_ll)
    LinearLayout item_shangyi_ll;
    @BindView(R.id.item_shangyi_iv)
    ImageView item_shangyi_iv;
    @BindView(R.id.item_shangyi_tv)
    TextView item_shangyi_tv;

    @BindView(R.id.item_kuzi_ll)
    LinearLayout item_kuzi_ll;
    @BindView(R.id.item_kuzi_iv)
    ImageView item_kuzi_iv;
    @BindView(R.id.item_kuzi_tv)
    TextView item_kuzi_tv;

    @BindView(R.id.item_banqun_ll)
    LinearLayout item_banqun_ll;
    @BindView(R.id.item_banqun_iv)
    ImageView item_banqun_iv;
    @BindView(R.id.item_banqun_tv)
    TextView item_banqun_tv;

    @BindView(R.id.item_shipin_ll)
    LinearLayout item_shipin_ll;
    @BindView(R.id.item_shipin_iv)
    ImageView item_shipin_iv;
    @BindView(R.id.item_shipin_tv)
    TextView item_shipin_tv;

    @BindView(R.id.item_weiyi_ll)
    LinearLayout item_weiyi_ll;
    @BindView(R.id.item_weiyi_iv)
    ImageView item_weiyi_iv;
    @BindView(R.id.item_weiyi_tv)
    TextView item_weiyi_tv;

    @BindView(R.id.item_dayi_ll)
    LinearLayout item_dayi_ll;
    @BindView(R.id.item_dayi_iv)
    ImageView item_dayi_iv;
    @BindView(R.id.item_dayi_tv)
    TextView item_dayi_tv;

    @BindView(R.id.item_chenyi_ll)
    LinearLayout item_chenyi_ll;
    @BindView(R.id.item_chenyi_iv)
    ImageView item_chenyi_iv;
    @BindView(R.id.item_chenyi_tv)
    TextView item_chenyi_tv;

    @BindView(R.id.item_majia_ll)
    LinearLayout item_majia_ll;
    @BindView(R.id.item_majia_iv)
    ImageView item_majia_iv;
    @BindView(R.id.item_majia_tv)
    TextView item_majia_tv;


    @BindView(R.id.item_yurongfu_ll)
    LinearLayout item_yurongfu_ll;
    @BindView(R.id.item_yurongfu_iv)
    ImageView item_yurongfu_iv;
    @BindView(R.id.item_yurongfu_tv)
    TextView item_yurongfu_tv;

    @BindView(R.id.item_zhenzhishan_ll)
    LinearLayout item_zhenzhishan_ll;
    @BindView(R.id.item_zhenzhishan_iv)
    ImageView item_zhenzhishan_iv;
    @BindView(R.id.item_zhenzhishan_tv)
    TextView item_zhenzhishan_tv;

    @BindView(R.id.item_maoshan_ll)
    LinearLayout item_maoshan_ll;
    @BindView(R.id.item_maoshan_iv)
    ImageView item_maoshan_iv;
    @BindView(R.id.item_maoshan_tv)
    TextView item_maoshann_tv;

    @BindView(R.id.item_pijian_ll)
    LinearLayout item_pijian_ll;
    @BindView(R.id.item_pijian_iv)
    ImageView item_pijian_iv;
    @BindView(R.id.item_pijian_tv)
    TextView item_pijian_tv;

    @BindView(R.id.item_fengyi_ll)
    LinearLayout item_fengyi_ll;
    @BindView(R.id.item_fengyi_iv)
    ImageView item_fengyi_iv;
    @BindView(R.id.item_fengyi_tv)
    TextView item_fengyi_tv;

    private List<TextView> addTextView = new ArrayList<>();
    /**
     * addLinearLayout, addImageView, selectId and unSelectId are kept index-aligned: entry j of
     * each belongs to the same tab, so the click handler swaps icons by index alone, and a new tab
     * must be added at the same position in all four.
     */
    private List<ImageView> addImageView = new ArrayList<>();
    private List<LinearLayout> addLinearLayout = new ArrayList<>();
    private List<Integer> selectId = new ArrayList<>();
    private List<Integer> unSelectId = new ArrayList<>();
    /**
     * Both grid adapters are created once in setControl and swapped in and out of
     * add_match_select_rv as the user changes category.
     */
    private AddMatchSelectAdapter mAddMatchSelectAdapter;
    private AddMatchBgAdapter mAddMatchBgAdapter;
    /**
     * Categories from the previous screen; index 0 stands for backgrounds, and every other entry
     * supplies a category id for goods, while its isSelect flags decide which list setControl
     * shows first.
     */
    private List<MatchCateBean> mList;
    private int select_position;
    // 匹配物品列表与背景列表的adapter数据
    private List<MatchGood> mMatchGoodList = new ArrayList<>();
    /**
     * The adapters wrap these two lists directly, so the setters below must change them in place
     * rather than assign new lists.
     */
    private List<MatchBgBean> mMatchBgBeanList = new ArrayList<>();


    @Override
    protected int initContentView() {
        return R.layout.activity_add_match_select;
    }

    @Override
    protected void initData() {
        //区域点击控件集合
        addLinearLayout.add(item_bg_ll);
        addLinearLayout.add(item_cloth_ll);
        addLinearLayout.add(item_lianyiquan_ll);
        addLinearLayout.add(item_shangyi_ll);
        addLinearLayout.add(item_kuzi_ll);
        addLinearLayout.add(item_banqun_ll);
        addLinearLayout.add(item_shipin_ll);
        addLinearLayout.add(item_weiyi_ll);
        addLinearLayout.add(item_dayi_ll);
        addLinearLayout.add(item_chenyi_ll);
        addLinearLayout.add(item_majia_ll);
        addLinearLayout.add(item_yurongfu_ll);
        addLinearLayout.add(item_zhenzhishan_ll);
        addLinearLayout.add(item_maoshan_ll);
        addLinearLayout.add(item_pijian_ll);
        addLinearLayout.add(item_fengyi_ll);

        // Same order as addLinearLayout, so icon j sits inside container j.
        addImageView.add(item_bg_iv);
        addImageView.add(item_cloth_iv);
        addImageView.add(item_lianyiquan_iv);
        addImageView.add(item_shangyi_iv);
        addImageView.add(item_kuzi_iv);
        addImageView.add(item_banqun_iv);
        addImageView.add(item_shipin_iv);
        addImageView.add(item_weiyi_iv);
        addImageView.add(item_dayi_iv);
        addImageView.add(item_chenyi_iv);
        addImageView.add(item_majia_iv);
        addImageView.add(item_yurongfu_iv);
        addImageView.add(item_zhenzhishan_iv);
        addImageView.add(item_maoshan_iv);
        addImageView.add(item_pijian_iv);
        addImageView.add(item_fengyi_iv);

        //存放选中和未选中图标
        selectId.add(R.drawable.icon_beijing_scdp);
        // Selected drawables, one per tab in tab order, read as selectId.get(j) when tab j is
        // active.
        selectId.add(R.drawable.icon_waitao_scdp);
        selectId.add(R.drawable.icon_lianyiqun_scdp);
        selectId.add(R.drawable.icon_shangyi_scdp);
        selectId.add(R.drawable.icon_kuzi_scdp);
        selectId.add(R.drawable.icon_banqun_scdp);
        selectId.add(R.drawable.icon_shipin_scdp);
        selectId.add(R.drawable.icon_weiyi_scdp);
        selectId.add(R.drawable.icon_dayi_scdp);
        selectId.add(R.drawable.icon_chenyi_scdp);
        selectId.add(R.drawable.icon_majia_scdp);
        selectId.add(R.drawable.icon_yurongfu_scdp);
        selectId.add(R.drawable.icon_zhenzhishan_scdp);
        selectId.add(R.drawable.icon_maoshan_scdp);
        selectId.add(R.drawable.icon_pijian_scdp);
        selectId.add(R.drawable.icon_fengyi_scdp);




        // Unselected drawables in the same tab order as selectId, used for every tab that is not
        // the tapped one.
        unSelectId.add(R.drawable.icon_beijing_scdp_wxz);
        unSelectId.add(R.drawable.icon_waitao_scdp_wxz);
        unSelectId.add(R.drawable.icon_lianyiqun_scdp_wxz);
        unSelectId.add(R.drawable.icon_shangyi_scdp_wxz);
        unSelectId.add(R.drawable.icon_kuzi_scdp_wxz);
        unSelectId.add(R.drawable.icon_banqun_scdp_wxz);
        unSelectId.add(R.drawable.icon_shipin_scdp_wxz);
        unSelectId.add(R.drawable.icon_weiyi_scdp_wxz);
        unSelectId.add(R.drawable.icon_dayi_scdp_wxz);
        unSelectId.add(R.drawable.icon_chenyi_scdp_wxz);
        unSelectId.add(R.drawable.icon_majia_scdp_wxz);
        unSelectId.add(R.drawable.icon_yurongfu_scdp_wxz);
        unSelectId.add(R.drawable.icon_zhenzhishan_scdp_wxz);
        unSelectId.add(R.drawable.icon_maoshan_scdp_wxz);
        unSelectId.add(R.drawable.icon_pijian_scdp_wxz);
        unSelectId.add(R.drawable.icon_fengyi_scdp_wxz);


        //获取上一页面选中的View的position
        select_position = getIntent().getIntExtra("select_position", 0);

        //获取上一页面传下来的数据
        mList = (List<MatchCateBean>) getIntent().getSerializableExtra("matchList");

        //匹配元素的列表
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // The category strip scrolls sideways, one row of entries.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        match_select_rv.setLayoutManager(manager);


        // The strip adapter shares mList, so changing the isSelect flags below and calling
        // notifyDataSetChanged redraws which category looks highlighted.
        MatchSelectBgAdapter matchSelectAdapter = new MatchSelectBgAdapter(AddMatchSelectActivity.this, R.layout.item_match_select, mList);
        match_select_rv.setAdapter(matchSelectAdapter);
        matchSelectAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Leaves exactly one category flagged: tapping position 2 of four entries leaves
                // the flags false, false, true, false.
                for (int i = 0; i < mList.size(); i++) {
                    if (i == position) {
                        mList.get(i).setSelect(true);
                    } else {
                        mList.get(i).setSelect(false);
                    }
                }
                // The request starts before the adapter is attached; the grid shows the adapter's
                // current list at once and refreshes when the presenter's callback refills it.
                if (position == 0) {// 加载背景图片列表
                    mPresenter.getMatchBackground();
                    add_match_select_rv.setAdapter(mAddMatchBgAdapter);
                } else {// 加载匹配物品列表
                    mPresenter.getMatchGoods(mList.get(position).getCategory_id());
                    add_match_select_rv.setAdapter(mAddMatchSelectAdapter);
                }
                matchSelectAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled, so only plain taps act.
                return false;
            }
        });
    }

    @Override
    protected void setControl() {
        right_icon.setOnClickListener(v -> AddMatchSelectActivity.this.finish());
        for (int i = 0; i < addLinearLayout.size(); i++) {
            // Copies i into an effectively final local so each lambda keeps its own tab index; the
            // loop counter itself cannot be captured by a lambda.
            int position = i;//下标
            addLinearLayout.get(i).setOnClickListener(view -> {
                // Loads the tapped tab's list, then sets every icon: the tapped one gets its
                // selected drawable and all others their unselected one, so one tab looks active;
                // the isSelect flags in mList are not changed here.
                for (int j = 0; j < addImageView.size(); j++) {
                    if (j == position) {
                        getMatchSelectList(position);
                        //选中显示的布局
                        addImageView.get(j).setImageResource(selectId.get(j));
                    } else {
                        addImageView.get(j).setImageResource(unSelectId.get(j));
                    }
                }
            });
        }

        // The adapters are built here, and the strip's click handler in initData reads these
        // fields only when a tap arrives.
        mAddMatchSelectAdapter = new AddMatchSelectAdapter(this, R.layout.item_add_match_select, mMatchGoodList);
        mAddMatchBgAdapter = new AddMatchBgAdapter(this, R.layout.item_add_match_bg, mMatchBgBeanList);

        // 选中背景的点击事件
        mAddMatchBgAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent();
                intent.putExtra("type", "bg");
                // A background result carries type "bg" and the image url, with no goods id.
                intent.putExtra("url", mMatchBgBeanList.get(position).getMatchbackground_img());
                // RESULT_OK, so the caller treats this as a completed pick.
                setResult(RESULT_OK, intent);
                AddMatchSelectActivity.this.finish();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mAddMatchSelectAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent();
                // 区别匹配的物品或者背景
                intent.putExtra("type", "goods");
                // A goods result carries type "goods", the goods image url and the goods id, which
                // is also logged under the tag "dev".
                intent.putExtra("url", mMatchGoodList.get(position).getGoods_img());
                intent.putExtra("goodId", mMatchGoodList.get(position).getGoods_id());
                LogUtils.d("dev", mMatchGoodList.get(position).getGoods_id());
                setResult(RESULT_OK, intent);
                AddMatchSelectActivity.this.finish();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // Three columns wide, whichever of the two adapters is attached.
        add_match_select_rv.setLayoutManager(new GridLayoutManager(this, 3));
        // Shows the list for the first category flagged isSelect; break stops after that one so
        // only one request is sent, and if no entry is flagged the grid stays without an adapter
        // until the user taps.
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isSelect()) {
                if (i == 0) {// 加载背景图片列表
                    mPresenter.getMatchBackground();
                    add_match_select_rv.setAdapter(mAddMatchBgAdapter);
                } else {// 加载匹配物品列表
                    mPresenter.getMatchGoods(mList.get(i).getCategory_id());
                    add_match_select_rv.setAdapter(mAddMatchSelectAdapter);
                }
                break;
            }
        }

    }

    //规定每个条目的点击事件
    void getMatchSelectList(int position) {
        // Position 0 means backgrounds; any other tab position is used directly as an index into
        // mList to find the category id, so the tab at index k must match the entry at index k of
        // mList.
        if (position == 0) {// 加载背景图片列表
            mPresenter.getMatchBackground();
            add_match_select_rv.setAdapter(mAddMatchBgAdapter);
        } else {// 加载匹配物品列表
            mPresenter.getMatchGoods(mList.get(position).getCategory_id());
            add_match_select_rv.setAdapter(mAddMatchSelectAdapter);
        }
    }

    @Override
    protected AddMatchSelectPresenter createPresenter() {
        return new AddMatchSelectPresenter();
    }

    @Override
    public void setMatchBeanList(List<MatchBgBean> matchBgBeans) {
        // Clearing first keeps a reload from appending duplicates, and refilling the same list
        // object keeps the adapter's reference valid.
        mMatchBgBeanList.clear();
        mMatchBgBeanList.addAll(matchBgBeans);
        mAddMatchBgAdapter.notifyDataSetChanged();
    }

    @Override
    public void setMatchGoodList(List<MatchGood> matchGoods) {
        // Same in-place replacement as the background list, followed by a refresh of the goods
        // adapter.
        mMatchGoodList.clear();
        mMatchGoodList.addAll(matchGoods);
        mAddMatchSelectAdapter.notifyDataSetChanged();
    }


    // 关闭时的动画效果
    @Override
    public void finish() {
        // The transition is overridden right after super.finish, with no entry animation (0) and
        // the close animation on exit; every exit path goes through here, including the close
        // button and both result picks.
        super.finish();
        overridePendingTransition(0, R.anim.activity_close);
    }

}
