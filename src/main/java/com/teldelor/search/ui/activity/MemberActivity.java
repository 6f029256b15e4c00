/*
 * Shows a member's level data from a MemberBean passed as the "memberBean" intent extra: level
 * name, growth and score texts, a progress bar, and three level images chosen by vip_level. No
 * presenter is involved, and tapping the score image opens ScoreListActivity.
 */
package com.teldelor.search.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.teldelor.mylibrary.utils.utilcode.util.ActivityUtils;
import com.teldelor.search.R;
import com.teldelor.search.bean.MemberBean;
import com.teldelor.search.ui.base.BaseActivity;
import com.teldelor.search.ui.base.BasePresenter;

/**
 * Description：会员中心
 */
public class MemberActivity extends BaseActivity {

    @BindView(R.id.member_level)
    TextView member_level;
    @BindView(R.id.member_level_grow)
    TextView member_level_grow;
    @BindView(R.id.member_level_num)
    TextView member_level_num;
    @BindView(R.id.member_text_tv)
    TextView member_text_tv;
    @BindView(R.id.member_pro)
    ProgressBar member_pro;
    @BindView(R.id.member_level3)
    ImageView member_level3;
    @BindView(R.id.member_level2)
    ImageView member_level2;
    @BindView(R.id.member_level1)
    ImageView member_level1;
    @BindView(R.id.score_iv)
    ImageView score_iv;

    @Override
    protected int initContentView() {
        return R.layout.activity_member;
    }

    @Override
    protected void setControl() {
        setLeftIcon();
        setTitle("会员中心");
    }

    @Override
    protected void initData() {
        Intent starter = getIntent();
        // The extra must be present, because every following line reads from memberBean.
        MemberBean memberBean = (MemberBean) starter.getSerializableExtra("memberBean");
        member_level.setText(memberBean.getVip_name());
        member_level_grow.setText("成长值：" + memberBean.getUser_member());
        member_level_num.setText("积分：" + memberBean.getUser_score());
        // Progress is the score as a percentage of vip_max in integer maths; for example, a score
        // of 30 and a max of 200 give 30*100/200 = 15. Both strings must parse as integers.
        member_pro.setProgress(Integer.valueOf(memberBean.getUser_score()) * 100 / Integer.valueOf(memberBean.getVip_max()));
        String member_few = memberBean.getMember_few();
        score_iv.setOnClickListener(v -> ActivityUtils.startActivity(ScoreListActivity.class));
        // member_level2 shows the image for the current level, member_level1 the one below and
        // member_level3 the one above. Level "1" hides the lower slot, and level "5" hides both
        // outer slots and shows a text without member_few. Any other value matches no case, so the
        // images and text keep their layout defaults.
        switch (memberBean.getVip_level()) {
            case "1":
                member_level1.setVisibility(View.GONE);
                member_level2.setImageResource(R.drawable.img_putong_101);
                member_level3.setImageResource(R.drawable.img_baiyin_101);
                member_text_tv.setText("还需" + member_few + "成长积分可升级为白银会员");
                break;
            case "2":
                member_level1.setImageResource(R.drawable.img_putong_101);
                member_level2.setImageResource(R.drawable.img_baiyin_101);
                member_level3.setImageResource(R.drawable.img_huangjin_101);
                member_text_tv.setText("还需" + member_few + "成长积分可升级为黄金会员");
                break;
            case "3":
                member_level1.setImageResource(R.drawable.img_baiyin_101);
                member_level2.setImageResource(R.drawable.img_huangjin_101);
                member_level3.setImageResource(R.drawable.img_bojin_101);
                member_text_tv.setText("还需" + member_few + "成长积分可升级为铂金会员");
                break;
            case "4":
                member_level1.setImageResource(R.drawable.img_huangjin_101);
                member_level2.setImageResource(R.drawable.img_bojin_101);
                member_level3.setImageResource(R.drawable.img_zuanshi_101);
                member_text_tv.setText("还需" + member_few + "成长积分可升级为钻石会员");
                break;
            case "5":
                member_level1.setVisibility(View.GONE);
                member_level2.setImageResource(R.drawable.img_zuanshi_101);
                member_level3.setVisibility(View.GONE);
                member_text_tv.setText("恭喜您已满级，快去逛逛吧");
                break;
        }
    }


    @Override
    protected BasePresenter createPresenter() {
        // Returning null means this screen has no presenter.
        return null;
    }
}
