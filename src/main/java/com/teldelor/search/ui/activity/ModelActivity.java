/*
 * Shows twelve images, each opening ModelDetailActivity with a "type" string and a "position" int.
 * Images 1 to 6 send type "4" with positions 0 to 5, and images 7 to 12 send type "5" with
 * positions 0 to 5, so the pair identifies which image was tapped. initData is empty, so nothing
 * is loaded from the server.
 */
package com.teldelor.search.ui.activity;

import android.content.Intent;
import android.widget.ImageView;

import butterknife.BindView;

import com.teldelor.mylibrary.utils.utilcode.util.ActivityUtils;
import com.teldelor.search.R;
import com.teldelor.search.ui.base.BaseActivity;
import com.teldelor.search.ui.base.BasePresenter;

//版型搭配
public class ModelActivity extends BaseActivity {
    /**
     * Twelve ImageViews, from model_iv1 to model_iv12, are bound by the matching ViewBinding
     * class; setControl dereferences them, so binding must already have run.
     */
    @BindView(R.id.model_iv1)
    ImageView modelIv1;
    @BindView(R.id.model_iv2)
    ImageView modelIv2;
    @BindView(R.id.model_iv3)
    ImageView modelIv3;
    @BindView(R.id.model_iv4)
    ImageView modelIv4;
    @BindView(R.id.model_iv5)
    ImageView modelIv5;
    @BindView(R.id.model_iv6)
    ImageView modelIv6;
    @BindView(R.id.model_iv7)
    ImageView modelIv7;
    @BindView(R.id.model_iv8)
    ImageView modelIv8;
    @BindView(R.id.model_iv9)
    ImageView modelIv9;
    @BindView(R.id.model_iv10)
    ImageView modelIv10;
    @BindView(R.id.model_iv11)
    ImageView modelIv11;
    @BindView(R.id.model_iv12)
    ImageView modelIv12;

    @Override
    protected int initContentView() {
        return R.layout.activity_model;
    }

    @Override
    protected void initData() {

    }

    /**
     * Sets the title and left icon, then attaches one listener per image, each hard-coding its
     * type and position.
     */
    @Override
    protected void setControl() {
        setTitle("版型搭配");
        setLeftIcon();
        // Each listener builds a fresh intent in which type is a String and position an int, so
        // ModelDetailActivity has to read them with the matching getters.
        modelIv1.setOnClickListener(view->{
            Intent intent = new Intent(getApplicationContext(), ModelDetailActivity.class);
            intent.putExtra("type","4");
            intent.putExtra("position",0);
            ActivityUtils.startActivity(intent);
        });
        modelIv2.setOnClickListener(view->{
            Intent intent = new Intent(getApplicationContext(), ModelDetailActivity.class);
            intent.putExtra("type","4");
            intent.putExtra("position",1);
            ActivityUtils.startActivity(intent);
        });
        modelIv3.setOnClickListener(view->{
            Intent intent = new Intent(getApplicationContext(), ModelDetailActivity.class);
            intent.putExtra("type","4");
            intent.putExtra("position",2);
            ActivityUtils.startActivity(intent);
        });
        modelIv4.setOnClickListener(view->{
            Intent intent = new Intent(getApplicationContext(), ModelDetailActivity.class);
            intent.putExtra("type","4");
            intent.putExtra("position",3);
            ActivityUtils.startActivity(intent);
        });
        modelIv5.setOnClickListener(view->{
            Intent intent = new Intent(getApplicationContext(), ModelDetailActivity.class);
            intent.putExtra("type","4");
            intent.putExtra("position",4);
            ActivityUtils.startActivity(intent);
        });
        modelIv6.setOnClickListener(view->{
            Intent intent = new Intent(getApplicationContext(), ModelDetailActivity.class);
            intent.putExtra("type","4");
            intent.putExtra("position",5);
            ActivityUtils.startActivity(intent);
        });
        // From image 7 the type becomes "5" and position restarts at 0; for example modelIv9 sends
        // type "5" with position 2.
        modelIv7.setOnClickListener(view->{
            Intent intent = new Intent(getApplicationContext(), ModelDetailActivity.class);
            intent.putExtra("type","5");
            intent.putExtra("position",0);
            ActivityUtils.startActivity(intent);
        });
        modelIv8.setOnClickListener(view->{
            Intent intent = new Intent(getApplicationContext(), ModelDetailActivity.class);
            intent.putExtra("type","5");
            intent.putExtra("position",1);
            ActivityUtils.startActivity(intent);
        });
        modelIv9.setOnClickListener(view->{
            Intent intent = new Intent(getApplicationContext(), ModelDetailActivity.class);
            intent.putExtra("type","5");
            intent.putExtra("position",2);
            ActivityUtils.startActivity(intent);
        });
        modelIv10.setOnClickListener(view->{
            Intent intent = new Intent(getApplicationContext(), ModelDetailActivity.class);
            intent.putExtra("type","5");
            intent.putExtra("position",3);
            ActivityUtils.startActivity(intent);
        });
        modelIv11.setOnClickListener(view->{
            Intent intent = new Intent(getApplicationContext(), ModelDetailActivity.class);
            intent.putExtra("type","5");
            intent.putExtra("position",4);
            ActivityUtils.startActivity(intent);
        });
        modelIv12.setOnClickListener(view->{
            Intent intent = new Intent(getApplicationContext(), ModelDetailActivity.class);
            intent.putExtra("type","5");
            intent.putExtra("position",5);
            ActivityUtils.startActivity(intent);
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
