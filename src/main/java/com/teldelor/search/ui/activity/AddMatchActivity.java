/*
 * Builds an outfit collage. The presenter's category list fills a horizontal selector, and tapping
 * an entry or one of the sixteen fixed cells opens AddMatchSelectActivity on that category. A
 * picked background is loaded into match_bg; each picked goods image is added to pictureLayout and
 * can be dragged by touch. toTag renders drawArea to a Base64 image, records each goods id with
 * its centre as a fraction of the area in the AddMatchBean singleton, and opens
 * AddMatchTagActivity. A successful tag step closes this screen.
 */
package com.teldelor.search.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.teldelor.mylibrary.utils.BitmapUtils;
import com.teldelor.mylibrary.utils.utilcode.util.SizeUtils;
import com.teldelor.search.R;
import com.teldelor.search.bean.AddMatchBean;
import com.teldelor.search.bean.MatchCateBean;
import com.teldelor.search.bean.MatchGoods;
import com.teldelor.search.ui.adapter.MatchSelectBgAdapter;
import com.teldelor.search.ui.base.BaseActivity;
import com.teldelor.search.ui.contract.AddMatchContract;
import com.teldelor.search.ui.presenter.AddMatchPresenter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 添加搭配: background and goods from AddMatchSelectActivity, then AddMatchTagActivity
 */
public class AddMatchActivity extends BaseActivity<AddMatchActivity, AddMatchPresenter> implements AddMatchContract.IAddMatch {
    // all bound by AddMatchActivity_ViewBinding
    TextView addMatch, add_bq, save_match;
    RecyclerView match_select_rv;
    ViewGroup drawArea, pictureLayout;
    ImageView picture, match_bg, test_iv;
    LinearLayout item_bg_ll, item_cloth_ll, item_lianyiquan_ll, item_shangyi_ll, item_kuzi_ll, item_banqun_ll, item_shipin_ll,
            item_weiyi_ll, item_dayi_ll, item_chenyi_ll, item_majia_ll, item_yurongfu_ll, item_zhenzhishan_ll, item_maoshan_ll,
            item_pijian_ll, item_fengyi_ll;
    ImageView item_bg_iv, item_cloth_iv, item_lianyiquan_iv, item_shangyi_iv, item_kuzi_iv, item_banqun_iv, item_shipin_iv,
            item_weiyi_iv, item_dayi_iv, item_chenyi_iv, item_majia_iv, item_yurongfu_iv, item_zhenzhishan_iv, item_maoshan_iv,
            item_pijian_iv, item_fengyi_iv;
    TextView item_bg_tv, item_cloth_tv, item_lianyiquan_tv, item_shangyi_tv, item_kuzi_tv, item_banqun_tv, item_shipin_tv,
            item_weiyi_tv, item_dayi_tv, item_chenyi_tv, item_majia_tv, item_yurongfu_tv, item_zhenzhishan_tv, item_maoshann_tv,
            item_pijian_tv, item_fengyi_tv;
    /**
     * The two request codes let onActivityResult tell a picker result from the end of the tag
     * step.
     */
    private static final int SELECT_CODE = 1;
    private static final int TAG_CODE = 2;
    /**
     * This list is shared by the selector adapter and the picker extra, and it is refilled in
     * place so the adapter keeps the same reference.
     */
    private List<MatchCateBean> mList = new ArrayList<>();
    private MatchSelectBgAdapter matchSelectAdapter;
    /**
     * mBgUrl stays null until a background is picked, and toTag will not continue while it is
     * null.
     */
    private String mBgUrl;
    /**
     * Finger-to-view offset captured on ACTION_DOWN; every goods image shares it, so each new
     * touch-down overwrites it.
     */
    private float dragX, dragY;

    @Override
    protected int initContentView() {
        return R.layout.activity_add_match;
    }

    @Override
    protected void initData() {
        // The singleton is cleared first so values from an earlier collage are not carried into
        // this one.
        AddMatchBean.getInstance().clear();
    }

    @Override
    protected void setControl() {
        setTitle("添加搭配");
        setLeftIcon();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        match_select_rv.setLayoutManager(manager);
        matchSelectAdapter = new MatchSelectBgAdapter(this, R.layout.item_match_select, mList);
        match_select_rv.setAdapter(matchSelectAdapter);
        matchSelectAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                toSelect(position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // A cell's index in this array is the position it passes to toSelect, so cell i opens the
        // picker on category i of mList.
        LinearLayout[] cells = {item_bg_ll, item_cloth_ll, item_lianyiquan_ll, item_shangyi_ll, item_kuzi_ll, item_banqun_ll,
                item_shipin_ll, item_weiyi_ll, item_dayi_ll, item_chenyi_ll, item_majia_ll, item_yurongfu_ll,
                item_zhenzhishan_ll, item_maoshan_ll, item_pijian_ll, item_fengyi_ll};
        for (int i = 0; i < cells.length; i++) {
            // The loop variable is copied into an effectively final local so the lambda can
            // capture it.
            int position = i;
            cells[i].setOnClickListener(v -> toSelect(position));
        }
        // cell 0 is the background, the others are goods
        addMatch.setOnClickListener(v -> toSelect(1));
        // The tag button and the save button both run the same compose-and-continue step.
        add_bq.setOnClickListener(v -> toTag());
        save_match.setOnClickListener(v -> toTag());
        // The list arrives later through setMyMatchList; until then mList is empty and toSelect
        // returns at once.
        mPresenter.getMatchList();
    }

    private void toSelect(int position) {
        if (mList.size() == 0) return;
        // Only the entry at position ends up selected; for example, position 2 in a list of 5
        // gives false, false, true, false, false. A position past the end leaves every entry
        // unselected.
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).setSelect(i == position);
        }
        matchSelectAdapter.notifyDataSetChanged();
        Intent intent = new Intent(this, AddMatchSelectActivity.class);
        intent.putExtra("select_position", position);
        // The cast works because mList is an ArrayList; writing the extra also needs each
        // MatchCateBean to be serializable.
        intent.putExtra("matchList", (Serializable) mList);
        startActivityForResult(intent, SELECT_CODE);
    }

    // a picked goods image that can be dragged over the background
    private void addGoods(String url, String goodId) {
        ImageView imageView = new ImageView(this);
        imageView.setTag(R.id.pictureLayout, goodId); // keyed: Glide keeps its request in the plain tag
        // Each goods image is 120 dp square and added last, so later picks are drawn above earlier
        // ones.
        pictureLayout.addView(imageView, SizeUtils.dp2px(120), SizeUtils.dp2px(120));
        Glide.with(this).load(url).dontAnimate().into(imageView);
        // On ACTION_MOVE the view's origin is set to the raw finger position minus the stored
        // offset, so the image follows the finger without jumping. For example, a view at x=100
        // touched at rawX=160 gives dragX=60, and moving the finger to rawX=200 puts the view at
        // x=140.
        imageView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                dragX = event.getRawX() - v.getX();
                dragY = event.getRawY() - v.getY();
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                v.setX(event.getRawX() - dragX);
                v.setY(event.getRawY() - dragY);
            }
            // Returning true for every event, ACTION_DOWN included, is what keeps the later
            // ACTION_MOVE events coming to this listener.
            return true;
        });
    }

    private void toTag() {
        if (mBgUrl == null) {
            Toast.makeText(this, "请添加背景", Toast.LENGTH_SHORT).show();
            return;
        }
        AddMatchBean addMatchBean = AddMatchBean.getInstance();
        // The bitmap takes drawArea's current size, so drawArea must already be laid out; a width
        // or height of 0 makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(drawArea.getWidth(), drawArea.getHeight(), Bitmap.Config.ARGB_8888);
        // Drawing drawArea puts the background and the dragged goods into a single image.
        drawArea.draw(new Canvas(bitmap));
        addMatchBean.setMatch_img(BitmapUtils.Bitmap2StrByBase64(bitmap));
        // goods positions as fractions of the picture, as MatchDetailActivity reads them
        List<MatchGoods> goods = new ArrayList<>();
        for (int i = 0; i < pictureLayout.getChildCount(); i++) {
            View view = pictureLayout.getChildAt(i);
            // Only children that carry the goods-id tag are goods images; any other child of
            // pictureLayout is skipped.
            if (view.getTag(R.id.pictureLayout) == null) continue;
            MatchGoods matchGoods = new MatchGoods();
            matchGoods.setMatch_goods_goods_id((String) view.getTag(R.id.pictureLayout));
            matchGoods.setMatch_goods_label("0");
            // The centre x is divided by the area width: a 120 px wide view at x=300 in a 1080 px
            // area gives (300+60)/1080 ≈ 0.333. y is worked out the same way with heights.
            matchGoods.setMatch_goods_x("" + (view.getX() + view.getWidth() / 2f) / drawArea.getWidth());
            matchGoods.setMatch_goods_y("" + (view.getY() + view.getHeight() / 2f) / drawArea.getHeight());
            goods.add(matchGoods);
        }
        addMatchBean.setGoods(goods);
        startActivityForResult(new Intent(this, AddMatchTagActivity.class), TAG_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or tag step changes nothing.
        if (resultCode != RESULT_OK) return;
        if (requestCode == TAG_CODE) {
            finish();
        } else if (requestCode == SELECT_CODE && data != null) {
            // A "bg" type replaces the background; any other type, null included, is treated as
            // goods and adds a new image.
            if ("bg".equals(data.getStringExtra("type"))) {
                mBgUrl = data.getStringExtra("url");
                Glide.with(this).load(mBgUrl).dontAnimate().centerCrop().into(match_bg);
            } else {
                addGoods(data.getStringExtra("url"), data.getStringExtra("goodId"));
            }
        }
    }

    @Override
    protected AddMatchPresenter createPresenter() {
        return new AddMatchPresenter();
    }

    @Override
    public void setMyMatchList(List<MatchCateBean> mateBeans) {
        // The list is cleared and refilled rather than replaced, so the adapter created in
        // setControl sees the new items.
        mList.clear();
        mList.addAll(mateBeans);
        matchSelectAdapter.notifyDataSetChanged();
    }
}
