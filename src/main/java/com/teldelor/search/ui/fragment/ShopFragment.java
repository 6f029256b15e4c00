/*
 * Shows a shop screen: a goods list in a RecyclerView whose header view holds a horizontal
 * category strip and a row of brand, season, sort and screen filter buttons, mirrored by a second
 * filter row bound from the fragment layout that appears once the header scrolls away. The
 * presenter delivers categories, option lists and goods through the ShopContract.IShop callbacks,
 * and each callback wires click listeners that open a drop-down panel through showSelect or
 * showScreen. Picking options writes the shared selection fields, refreshes both button rows
 * through updateLayout and asks the presenter for a filtered list, which returns through
 * setShopList. The scroll listener keeps mItemTop, which positions the panels and decides when the
 * top row shows; setRvHead must run before setShopList because every new adapter gets the header
 * it inflates.
 */
package com.teldelor.search.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.teldelor.mylibrary.utils.utilcode.util.ActivityUtils;
import com.teldelor.mylibrary.utils.utilcode.util.LogUtils;
import com.teldelor.mylibrary.utils.utilcode.util.SizeUtils;
import com.teldelor.search.R;
import com.teldelor.search.bean.GoodsBean;
import com.teldelor.search.bean.SelectBean;
import com.teldelor.search.bean.ShopKindBean;
import com.teldelor.search.bean.UserBean;
import com.teldelor.search.ui.activity.LoginActivity;
import com.teldelor.search.ui.activity.SearchActivity;
import com.teldelor.search.ui.activity.ShopCartActivity;
import com.teldelor.search.ui.activity.ShopDetailActivity;
import com.teldelor.search.ui.adapter.SearchDetailAdapter;
import com.teldelor.search.ui.adapter.SelectAdapter;
import com.teldelor.search.ui.adapter.ShopHeaderAdapter;
import com.teldelor.search.ui.base.BaseFragment;
import com.teldelor.search.ui.contract.ShopContract;
import com.teldelor.search.ui.presenter.ShopPresenter;
import com.teldelor.search.utils.CustomLinearLayoutManager;
import com.teldelor.search.utils.SharedPrefUtil;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class ShopFragment extends BaseFragment<ShopFragment, ShopPresenter> implements ShopContract.IShop {

    /**
     * Tags passed to showSelect that choose which selection field a picked option is written to;
     * any value other than BRAND or SEASON is treated as SORT.
     */
    private static final int BRAND = 0;
    private static final int SEASON = 1;
    private static final int SORT = 2;
    /**
     * Rebuilt on every setShopList call, together with the layout manager and the header wrapper.
     */
    private SearchDetailAdapter shopAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Created in setShopList with 2 as its second argument; the scroll listener reads visible
     * positions and item views from it.
     */
    private CustomLinearLayoutManager gridLayoutManager;
    /**
     * Views inside the inflated header, looked up in setRvHead; each has a top_ twin bound from
     * the fragment layout, and updateLayout keeps both copies showing the same state.
     */
    private RecyclerView shop_header_rv;
    private RelativeLayout brand_rl;
    private TextView brand_text;
    private ImageView brand_iv;
    private RelativeLayout season_rl;
    private TextView season_text;
    private ImageView season_iv;
    private RelativeLayout sort_rl;
    private TextView sort_text;
    private ImageView sort_iv;
    private RelativeLayout screen_rl;
    private TextView screen_text;
    private ImageView screen_iv;
    @BindView(R.id.search_rl)
    RelativeLayout search_rl;
    /**
     * The top_ views use the same ids as the header row, but they are bound from the fragment
     * layout and stay in place while the header scrolls with the list.
     */
    @BindView(R.id.brand_rl)
    RelativeLayout top_brand_rl;
    @BindView(R.id.brand_iv)
    ImageView top_brand_iv;
    @BindView(R.id.brand_text)
    TextView top_brand_text;
    @BindView(R.id.season_rl)
    RelativeLayout top_season_rl;
    @BindView(R.id.season_iv)
    ImageView top_season_iv;
    @BindView(R.id.season_text)
    TextView top_season_text;
    @BindView(R.id.sort_rl)
    RelativeLayout top_sort_rl;
    @BindView(R.id.sort_iv)
    ImageView top_sort_iv;
    @BindView(R.id.sort_text)
    TextView top_sort_text;
    @BindView(R.id.screen_rl)
    RelativeLayout top_screen_rl;
    @BindView(R.id.screen_iv)
    ImageView top_screen_iv;
    @BindView(R.id.screen_text)
    TextView top_screen_text;
    @BindView(R.id.shop_rv)
    RecyclerView shop_rv;
    @BindView(R.id.shop_search_title)
    RelativeLayout shop_search_title;
    @BindView(R.id.shop_title)
    RelativeLayout shop_title;
    @BindView(R.id.shop_select_bar_ll)
    LinearLayout shop_select_bar_ll;
    @BindView(R.id.title_left_icon)
    ImageView title_left_icon;
    /**
     * Drop-down panels for brand, season and sort; each is shown or hidden by showSelect and holds
     * the RecyclerView bound below it.
     */
    @BindView(R.id.shop_brand_rl)
    RelativeLayout shop_brand_rl;
    @BindView(R.id.shop_season_rl)
    RelativeLayout shop_season_rl;
    @BindView(R.id.shop_sort_rl)
    RelativeLayout shop_sort_rl;
    @BindView(R.id.brand_select_rv)
    RecyclerView brand_select_rv;
    @BindView(R.id.season_shop_rv)
    RecyclerView season_shop_rv;
    @BindView(R.id.sort_shop_rv)
    RecyclerView sort_shop_rv;
    @BindView(R.id.title_text)
    TextView title_text;
    /**
     * Screen panel: a tag layout for the shape options, low and high price inputs, and the ok and
     * reset buttons wired in showScreen.
     */
    @BindView(R.id.screen_text_rl)
    RelativeLayout screen_text_rl;
    @BindView(R.id.screen_tfl)
    TagFlowLayout screen_tfl;
    @BindView(R.id.screen_tag_lay)
    LinearLayout screen_tag_lay;
    @BindView(R.id.price_interval_rl)
    RelativeLayout price_interval_rl;
    @BindView(R.id.screen_ok)
    TextView screen_ok;
    @BindView(R.id.screen_reset)
    TextView screen_reset;
    @BindView(R.id.gao_price)
    EditText gao_price;
    @BindView(R.id.di_price)
    EditText di_price;
    @BindView(R.id.home_shop_cart)
    ImageView home_shop_cart;
    /**
     * The list last passed to setShopList; item clicks and setCollectBean read from it, so it must
     * be set before either runs.
     */
    private List<GoodsBean> mGoodsBeanList;

    private List<SelectBean> mSortList = new ArrayList<>();
    /**
     * Filled in setControl with all four panels so hideAllSelect can close them before another one
     * opens, keeping at most one open.
     */
    private List<RelativeLayout> mSelectRlList = new ArrayList<>();
    private View headView;
    /**
     * Top in pixels of the item one position below the first visible one, updated in onScrolled;
     * panels are placed at the y44 dimension plus this value so they sit under the header's filter
     * row.
     */
    private int mItemTop;
    private int mTop;
    private HeaderAndFooterWrapper headerAndFooterWrapper;
    /**
     * Kept as a single instance so setShopList can remove it before adding it again for each new
     * adapter.
     */
    private RecycleScrollListener recycleScrollListener = new RecycleScrollListener();
    /**
     * Current choices with empty ids; updateLayout compares their names with these defaults to
     * choose between the plain and the highlighted button look.
     */
    private SelectBean brandSelect = new SelectBean("", "全部");
    private SelectBean seasonSelect = new SelectBean("", "全部");
    private SelectBean sortSelect = new SelectBean("", "默认");
    /**
     * Current category; its empty id is what getShopList receives while no category is picked.
     */
    private ShopKindBean.CategoryBean categoryBean = new ShopKindBean.CategoryBean("", "");
    /**
     * Price bounds as strings of digits after scaling, or "" when a side has no bound.
     */
    private String min = "";
    private String max = "";
    private SelectBean screenSelect=new SelectBean("", "全部");
    /**
     * Indexes of the tags picked in screen_tfl, handed back to each new tag adapter so the choice
     * survives closing and reopening the panel.
     */
    private Set<Integer> selectedList=new HashSet<>();

    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static ShopFragment newInstance() {
        Bundle args = new Bundle();
        ShopFragment fragment = new ShopFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Both initData overloads make the same two requests: category and option data, then the list
     * with all seven filters empty (category, brand, season, screen, sort, min, max).
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mPresenter.getShopInfo();
        mPresenter.getShopList("", "", "", "", "", "", "");
    }

    @Override
    public void initData() {
        super.initData();
        mPresenter.getShopInfo();
        mPresenter.getShopList("", "", "", "", "", "", "");
    }

    /**
     * Registers the four panels for hideAllSelect, hides the top filter row until the scroll
     * listener shows it, and wires the search and cart buttons.
     */
    @Override
    protected void setControl() {
        mSelectRlList.add(shop_brand_rl);
        mSelectRlList.add(shop_season_rl);
        mSelectRlList.add(shop_sort_rl);
        mSelectRlList.add(screen_text_rl);
        shop_select_bar_ll.setVisibility(View.GONE);
        search_rl.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), SearchActivity.class);
            getActivity().startActivity(intent);
        });
        home_shop_cart.setOnClickListener(view -> {
            // A stored user object is taken as logged in; without one the cart button opens the
            // login screen instead.
            UserBean userBean = SharedPrefUtil.getObject("user", "userBean", UserBean.class);
            LogUtils.d("ljc", userBean);
            if (userBean == null) {
                ActivityUtils.startActivity(LoginActivity.class);
            } else {
                ActivityUtils.startActivity(ShopCartActivity.class);
            }
        });
        setBarControl();
        setRvHead();

    }

    /**
     * Only guards the screen panel's content areas; the panel's own touch listener in showScreen
     * still handles taps outside them.
     */
    private void setBarControl() {
        // Consume touches so they don't fall through to the list underneath
        price_interval_rl.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
        screen_tag_lay.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
    }

    /**
     * Inflated with no parent because the view is later attached as header of each
     * HeaderAndFooterWrapper made in setShopList.
     */
    private void setRvHead() {
        headView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_shop_head, null);
        shop_header_rv = (RecyclerView) headView.findViewById(R.id.shop_header_rv);
        brand_rl = (RelativeLayout) headView.findViewById(R.id.brand_rl);
        brand_text = (TextView) headView.findViewById(R.id.brand_text);
        brand_iv = (ImageView) headView.findViewById(R.id.brand_iv);
        season_rl = (RelativeLayout) headView.findViewById(R.id.season_rl);
        season_text = (TextView) headView.findViewById(R.id.season_text);
        season_iv = (ImageView) headView.findViewById(R.id.season_iv);
        sort_rl = (RelativeLayout) headView.findViewById(R.id.sort_rl);
        sort_text = (TextView) headView.findViewById(R.id.sort_text);
        sort_iv = (ImageView) headView.findViewById(R.id.sort_iv);
        screen_rl = (RelativeLayout) headView.findViewById(R.id.screen_rl);
        screen_text = (TextView) headView.findViewById(R.id.screen_text);
        screen_iv = (ImageView) headView.findViewById(R.id.screen_iv);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        shop_header_rv.setLayoutManager(linearLayoutManager);
        // On each scroll-state change any open panel is closed again through setPlantHint.
        shop_rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                setPlantHint();


            }
        });
    }

    /**
     * Calls showSelect or showScreen only for panels that are visible; since both toggle, every
     * such call closes its panel after moving it to the current mItemTop and rebinding its options
     * from the presenter or mSortList.
     */
    private void setPlantHint() {
        if (shop_sort_rl.getVisibility() == View.VISIBLE) {
            LogUtils.d("ljc", mSortList);
            showSelect(mItemTop, shop_sort_rl, sort_text, sort_iv, sort_shop_rv, mSortList, SORT);
        }
        if (shop_brand_rl.getVisibility() == View.VISIBLE) {
            showSelect(mItemTop, shop_brand_rl, brand_text, brand_iv, brand_select_rv, mPresenter.getBrandSelectList(), BRAND);
        }
        if (shop_season_rl.getVisibility() == View.VISIBLE) {
            showSelect(mItemTop, shop_season_rl, season_text, season_iv, season_shop_rv, mPresenter.getSeasonList(), SEASON);

        }
        if (screen_text_rl.getVisibility() == View.VISIBLE) {
            showScreen(mItemTop,  mPresenter.getShapeList());
        }
    }

    /**
     * Builds a tag adapter over the shape list, restores the picked tags, binds ok and reset,
     * places the panel at the y44 dimension plus mItemTop, then toggles it: opening closes the
     * other panels and colors the screen button brown, closing turns it black.
     */
    private void showScreen(int mItemTop, List<SelectBean> list) {
        LayoutInflater mInflater = LayoutInflater.from(getActivity());

        TagAdapter tagAdapter = new TagAdapter<SelectBean>(list) {

            @Override
            public View getView(FlowLayout parent, int position, SelectBean s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.screen_tag_tv,
                        screen_tfl, false);
                tv.setText(s.getName());
                return tv;
            }
        };
        screen_tfl.setAdapter(tagAdapter);
        tagAdapter.setSelectedList(selectedList);
        // Applying closes all panels, reads both price fields, keeps one picked tag and requests a
        // new list with every current selection.
        screen_ok.setOnClickListener(view -> {
            hideAllSelect();
            min = "";
            max = "";
            if (!TextUtils.isEmpty(di_price.getText().toString())) {
                // Prices typed in whole units are sent multiplied by 100. For example, 25 becomes
                // "2500"; any length of digits stays exact.
                min = new BigDecimal(di_price.getText().toString()).movePointRight(2).toBigInteger() + "";
            }
            // A field left empty keeps the "" set above: no bound on that side, as reset leaves it.
            if (!TextUtils.isEmpty(gao_price.getText().toString())) {
                max = new BigDecimal(gao_price.getText().toString()).movePointRight(2).toBigInteger() + "";
            }
            // Only one tag is used: the first index the iterator yields. With indexes {2} picked,
            // screenSelect becomes list.get(2); with none picked it returns to the default.
            selectedList = screen_tfl.getSelectedList();
            Iterator iter = selectedList.iterator();
            if (iter.hasNext()) {
                 screenSelect = list.get(((Integer) iter.next()).intValue());
            }else {
                 screenSelect=new SelectBean("", "全部");
            }
            updateLayout(brandSelect.getName(), seasonSelect.getName(), sortSelect.getName(), min, max,screenSelect.getName());
            // Argument order for getShopList: category id, brand id, season id, screen id, sort
            // id, min, max.
            mPresenter.getShopList(categoryBean.getCategory_id(),brandSelect.getId(),seasonSelect.getId(),screenSelect.getId(),sortSelect.getId(),min,max);

        });
        // Reset clears the price bounds, the picked tags and both inputs and restores the button
        // look, but sends no request and leaves the panel open; the next ok sends the cleared
        // filters.
        screen_reset.setOnClickListener(view -> {
            min = "";
            max = "";
            screenSelect=new SelectBean("", "全部");
            selectedList.clear();
            tagAdapter.setSelectedList(selectedList);
            tagAdapter.notifyDataChanged();
            di_price.setText("");
            gao_price.setText("");
            updateLayout(brandSelect.getName(), seasonSelect.getName(), sortSelect.getName(), min, max,screenSelect.getName());

        });
        // Placing the panel is done before toggling, so it lines up with the row that was tapped;
        // the top row passes the y23 dimension instead of mItemTop.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) screen_text_rl.getLayoutParams();
        layoutParams.setMargins(0,
                (int) getResources().getDimension(R.dimen.y44) + mItemTop, 0, 0);
        screen_text_rl.setLayoutParams(layoutParams);
        // Labels are refreshed from the stored selections first, then the open or close branch
        // below sets the header screen button's color for the new panel state.
        updateLayout(brandSelect.getName(), seasonSelect.getName(), sortSelect.getName(), min, max,screenSelect.getName());


        if (screen_text_rl.getVisibility() == View.GONE) {
            hideAllSelect();
            screen_text.setTextColor(getResources().getColor(R.color.colorBrown));
            screen_text_rl.setVisibility(View.VISIBLE);
            screen_iv.setImageResource(R.drawable.icon_shaixuan_dj);
        } else {
            screen_text.setTextColor(getResources().getColor(R.color.colorBlack));
            screen_text_rl.setVisibility(View.GONE);
            screen_iv.setImageResource(R.drawable.icon_shaixuan_wdj);
        }

        // Touches on the panel outside its guarded content reach this listener; on ACTION_UP the
        // panel toggles closed by calling showScreen again with the same list.
        screen_text_rl.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                showScreen(mItemTop, list);
            }
            return true;
        });
    }

    /**
     * Positions the given panel, toggles it, and on every call replaces its touch listener, layout
     * manager and SelectAdapter, so the options always reflect the list passed in.
     */
    private void showSelect(int mItemTop, RelativeLayout select_rl, TextView brand_text, ImageView brand_iv, RecyclerView brand_select_rv, List<SelectBean> brandSelectList, int type) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) select_rl.getLayoutParams();
        layoutParams.setMargins(0,
                (int) getResources().getDimension(R.dimen.y44) + mItemTop, 0, 0);
        select_rl.setLayoutParams(layoutParams);
        updateLayout(brandSelect.getName(), seasonSelect.getName(), sortSelect.getName(), min, max,screenSelect.getName());
        // Opening first hides all panels, so switching from brand to season closes brand before
        // season shows.
        if (select_rl.getVisibility() == View.GONE) {
            hideAllSelect();
            select_rl.setVisibility(View.VISIBLE);
            brand_text.setTextColor(getResources().getColor(R.color.colorBrown));
            brand_iv.setImageResource(R.drawable.icon_shang_dj);
        } else {
            updateLayout(brandSelect.getName(), seasonSelect.getName(), sortSelect.getName(), min, max,screenSelect.getName());
            select_rl.setVisibility(View.GONE);
        }
        // A tap on the panel area toggles it closed by calling showSelect again with the same
        // arguments.
        select_rl.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                showSelect(mItemTop, select_rl, brand_text, brand_iv, brand_select_rv, brandSelectList, type);
            }
            return true;
        });
        brand_select_rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        SelectAdapter brandSelectAdapter = new SelectAdapter(getActivity(), R.layout.item_brand_select, brandSelectList);
        // A picked option is stored in the field chosen by type, becomes the only checked item,
        // closes the panel and triggers a new list request. For a three-item sort list tapped at
        // 1, sortSelect is item 1 and the checked flags become false, true, false.
        brandSelectAdapter.setOnTextClick(pos -> {
            if (type == BRAND) {
                brandSelect = brandSelectList.get(pos);
            } else if (type == SEASON) {
                seasonSelect = brandSelectList.get(pos);
            } else {
                sortSelect = brandSelectList.get(pos);
            }
            for (int i = 0; i < brandSelectList.size(); i++) {
                if (pos == i) {
                    brandSelectList.get(i).setChecked(true);
                } else {
                    brandSelectList.get(i).setChecked(false);
                }
            }
            select_rl.setVisibility(View.GONE);
            updateLayout(brandSelect.getName(), seasonSelect.getName(), sortSelect.getName(), min, max,screenSelect.getName());
            mPresenter.getShopList(categoryBean.getCategory_id(),brandSelect.getId(),seasonSelect.getId(),screenSelect.getId(),sortSelect.getId(),min,max);
            brandSelectAdapter.notifyDataSetChanged();

        });
        brand_select_rv.setAdapter(brandSelectAdapter);


    }

    /**
     * Brand, season and sort each show their default label in black via setBBText while their name
     * equals the default, otherwise the chosen name in brown via setYBText, on both rows. The
     * screen button is highlighted when any price bound or shape tag is set: min "2500", max ""
     * and a default shape still gives brown.
     */
    private void updateLayout(String brandName, String seasonName, String sortName, String minPrice, String maxPrice,String screenName) {
        if (brandName.equals("全部")) {
            setBBText(brand_iv, brand_text, "品牌");
            setBBText(top_brand_iv, top_brand_text, "品牌");
        } else {
            setYBText(brand_iv, brand_text, brandName);
            setYBText(top_brand_iv, top_brand_text, brandName);
        }
        if (seasonName.equals("全部")) {
            setBBText(season_iv, season_text, "季节");
            setBBText(top_season_iv, top_season_text, "季节");
        } else {
            setYBText(season_iv, season_text, seasonName);
            setYBText(top_season_iv, top_season_text, seasonName);
        }
        if (sortName.equals("默认")) {
            setBBText(sort_iv, sort_text, "排序");
            setBBText(top_sort_iv, top_sort_text, "排序");
        } else {
            setYBText(sort_iv, sort_text, sortName);
            setYBText(top_sort_iv, top_sort_text, sortName);
        }
        if (TextUtils.isEmpty(minPrice) && TextUtils.isEmpty(maxPrice)&&screenName.equals("全部")) {
            screen_text.setTextColor(getResources().getColor(R.color.colorBlack));
            screen_iv.setImageResource(R.drawable.icon_shaixuan_wdj);
            top_screen_text.setTextColor(getResources().getColor(R.color.colorBlack));
            top_screen_iv.setImageResource(R.drawable.icon_shaixuan_wdj);
        } else {
            screen_text.setTextColor(getResources().getColor(R.color.colorBrown));
            screen_iv.setImageResource(R.drawable.icon_shaixuan_dj);
            top_screen_text.setTextColor(getResources().getColor(R.color.colorBrown));
            top_screen_iv.setImageResource(R.drawable.icon_shaixuan_dj);
        }


    }

    /**
     * Creates the presenter that delivers data to this fragment through the IShop callbacks.
     */
    @Override
    protected ShopPresenter createPresenter() {
        return new ShopPresenter();
    }

    /**
     * Fills the category strip and wires two transitions: back to the unfiltered overview through
     * title_left_icon, and into a single category through item clicks.
     */
    @Override
    public void setShopHead(List<ShopKindBean.CategoryBean> list) {
        ShopHeaderAdapter shopHeaderAdapter = new ShopHeaderAdapter(getActivity(), R.layout.item_shop_head, list);
        shop_header_rv.setAdapter(shopHeaderAdapter);
        // Going back shows the search title, hides the top row, shows the strip again, closes open
        // panels and scrolls to the top; half a second later it empties the list, clears the
        // category and requests goods with the other filters kept.
        title_left_icon.setOnClickListener(view -> {
            shop_search_title.setVisibility(View.VISIBLE);
            shop_title.setVisibility(View.GONE);
            shop_select_bar_ll.setVisibility(View.GONE);
            shop_header_rv.setVisibility(View.VISIBLE);
            setPlantHint();
            shop_rv.smoothScrollToPosition(0);

            new Handler().postDelayed(new Runnable() {
                public void run() {
                    List<GoodsBean> beanList = new ArrayList<>();
                    // An empty list is set first so the old category's goods are not shown while
                    // the new request is pending.
                    setShopList(beanList);
                    categoryBean =new ShopKindBean.CategoryBean("","");
                    mPresenter.getShopList(categoryBean.getCategory_id(),brandSelect.getId(),seasonSelect.getId(),screenSelect.getId(),sortSelect.getId(),min,max);

                }
            }, 500);
        });
        shopHeaderAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                shop_title.setVisibility(View.VISIBLE);
                // Scrolls by mItemTop minus 24dp, bringing the first goods row to 24dp from the
                // top. With mItemTop at 400 px and 24dp at 72 px this scrolls 328 px; onScrolled
                // leaves the top row alone while mItemTop equals exactly 24dp.
                shop_rv.smoothScrollBy(0, mItemTop - SizeUtils.dp2px(24));
                categoryBean = list.get(position);
                title_text.setText(categoryBean.getCategory_name());
                shop_search_title.setVisibility(View.GONE);
                // Runs 500 ms later, after the smooth scroll has started: hides the strip, clears
                // the list, shows the top filter row, closes any panel and requests goods for the
                // chosen category.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        shop_header_rv.setVisibility(View.GONE);
                        List<GoodsBean> beanList = new ArrayList<>();
                        setShopList(beanList);
                        shop_select_bar_ll.setVisibility(View.VISIBLE);
                        setPlantHint();
                        mPresenter.getShopList(categoryBean.getCategory_id(),brandSelect.getId(),seasonSelect.getId(),screenSelect.getId(),sortSelect.getId(),min,max);

                    }
                }, 500);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

    }

    /**
     * Each option list is bound twice: the header button places the panel at mItemTop, the top row
     * button at the fixed y23 dimension.
     */
    @Override
    public void setHeadBanner(List<SelectBean> brandSelectList) {
        brand_rl.setOnClickListener(view ->
                showSelect(mItemTop, shop_brand_rl, brand_text, brand_iv, brand_select_rv, brandSelectList, BRAND)
        );
        top_brand_rl.setOnClickListener(view ->
                showSelect((int) getResources().getDimension(R.dimen.y23), shop_brand_rl, brand_text, brand_iv, brand_select_rv, brandSelectList, BRAND)
        );
    }

    /**
     * Same pairing as setHeadBanner, for the season panel and its list.
     */
    @Override
    public void setHeadSeason(List<SelectBean> seasonSelectList) {
        season_rl.setOnClickListener(view -> {
            showSelect(mItemTop, shop_season_rl, season_text, season_iv, season_shop_rv, seasonSelectList, SEASON);
        });
        top_season_rl.setOnClickListener(view -> {
            showSelect((int) getResources().getDimension(R.dimen.y23), shop_season_rl, season_text, season_iv, season_shop_rv, seasonSelectList, SEASON);
        });

    }

    /**
     * Same pairing, opening the screen panel with the shape tags.
     */
    @Override
    public void setHeadShape(List<SelectBean> shapeList) {
        top_screen_rl.setOnClickListener(view -> {
            showScreen((int) getResources().getDimension(R.dimen.y23), shapeList);
        });
        screen_rl.setOnClickListener(view -> {
            showScreen(mItemTop, shapeList);
        });
    }

    /**
     * Same pairing for the sort panel; these listeners carry the presenter's list, while
     * setPlantHint reuses mSortList.
     */
    @Override
    public void setSort(List<SelectBean> sortList) {
        sort_rl.setOnClickListener(view -> {
            showSelect(mItemTop, shop_sort_rl, sort_text, sort_iv, sort_shop_rv, sortList, SORT);
        });
        top_sort_rl.setOnClickListener(view -> {
            showSelect((int) getResources().getDimension(R.dimen.y23), shop_sort_rl, sort_text, sort_iv, sort_shop_rv, sortList, SORT);
        });

    }

    /**
     * Every call replaces the goods list, adapter, layout manager and header wrapper, so the list
     * restarts from the top; the header view from setRvHead is attached to each new wrapper.
     */
    @Override
    public void setShopList(List<GoodsBean> goodsBeans) {
        mGoodsBeanList = goodsBeans;
        shopAdapter = new SearchDetailAdapter(getActivity(), R.layout.item_search_detail, mGoodsBeanList);
        shopAdapter.setHaveHead(true);
        gridLayoutManager = new CustomLinearLayoutManager(getActivity(), 2);
        shop_rv.setLayoutManager(gridLayoutManager);
        shopAdapter.setOnItemClickListener(new  MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(getActivity(), ShopDetailActivity.class);
                // position 0 is the header view
                intent.putExtra("id", mGoodsBeanList.get(position - 1).getGoods_id());
                ActivityUtils.startActivity(intent);

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        headerAndFooterWrapper = new HeaderAndFooterWrapper(shopAdapter);
        headerAndFooterWrapper.addHeaderView(headView);
        shop_rv.setAdapter(headerAndFooterWrapper);
        shop_rv.removeOnScrollListener(recycleScrollListener); // one for every list load
        shop_rv.addOnScrollListener(recycleScrollListener);
        // The 5dp nudge lets onScrolled run for the new list when it can move, so mItemTop and the
        // top row's visibility are recomputed.
        shop_rv.scrollBy(0, SizeUtils.dp2px(5));

    }

    /**
     * Default look: black text, down icon and the given label.
     */
    public void setBBText(ImageView mImageView, TextView mTextView, String text) {
        mImageView.setImageResource(R.drawable.icon_xia_wdj);
        mTextView.setTextColor(getResources().getColor(R.color.colorBlack));
        mTextView.setText(text);
    }

    /**
     * Selected look: brown text, highlighted icon and the chosen name.
     */
    public void setYBText(ImageView mImageView, TextView mTextView, String text) {
        mTextView.setTextColor(getResources().getColor(R.color.colorBrown));
        mImageView.setImageResource(R.drawable.icon_xiah_sc);
        mTextView.setText(text);
    }


    /**
     * Brown text with the default down icon.
     */
    public void setYYText(ImageView mImageView, TextView mTextView, String text) {

        mImageView.setImageResource(R.drawable.icon_xia_wdj);
        mTextView.setTextColor(getResources().getColor(R.color.colorBrown));
        mTextView.setText(text);
    }


    /**
     * Tracks mItemTop while the list scrolls and switches the top filter row on or off from it.
     */
    private class RecycleScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            int firstVisiblePosition = gridLayoutManager.findFirstVisibleItemPosition();
            gridLayoutManager.findViewByPosition(firstVisiblePosition);
            // The view after the first visible one is measured; if it is not laid out, mItemTop
            // keeps its last value.
            View mView = gridLayoutManager.findViewByPosition(firstVisiblePosition + 1);
            if (mView != null) {
                mItemTop = mView.getTop();
            }
            // Show the sticky filter bar once the header has scrolled out of view
            if (firstVisiblePosition == 0 && mItemTop > SizeUtils.dp2px(46)) {
                shop_select_bar_ll.setVisibility(View.GONE);
            } else if (mItemTop != SizeUtils.dp2px(24)) {
                shop_select_bar_ll.setVisibility(View.VISIBLE);
            }
            super.onScrolled(recyclerView, dx, dy);
        }
    }

    /**
     * Hides all four panels registered in setControl, so a newly opened panel never overlaps
     * another.
     */
    private void hideAllSelect() {
        for (RelativeLayout selectRl : mSelectRlList) {
            selectRl.setVisibility(View.GONE);
        }
    }

    /**
     * Copies the collect state and count onto every loaded goods item whose id matches, skipping
     * null entries; needs setShopList to have run so both the list and the wrapper exist.
     */
    public void setCollectBean(String goodsId, String collect_type, String goods_collect_num) {
        for (GoodsBean goodsBean : mGoodsBeanList) {
            if (goodsBean!=null ){
                if (goodsId.equals(goodsBean.getGoods_id())){
                    LogUtils.d("ljc",goodsId,collect_type, goods_collect_num);
                    goodsBean.setCollect_type(collect_type);
                    goodsBean.setGoods_collect_num(goods_collect_num);
                }
            }
        }
        // Notifying the wrapper, not the inner adapter, keeps the header offset in the refreshed
        // positions.
        headerAndFooterWrapper.notifyDataSetChanged();
    }

    /**
     * Layout inflated for this fragment; it holds the views bound above.
     */
    @Override
    protected int setLayoutResourceId() {
        return R.layout.ft_shop;
    }


}
