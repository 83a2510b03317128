/*
 * Confirms that a purchase order was submitted and then sends the user back out of the purchase
 * flow. On creation it posts one event so that listeners can reload. Every exit path then unwinds
 * the activity stack down to PurchaseActivity, and the only difference between the paths is
 * whether PurchaseActivity itself survives.
 */
package com.calretec.apps.bshop.features.home.menu.purchase;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.base.BaseActivity;

import org.simple.eventbus.EventBus;

/**
 * Shown once a new purchase order is saved. The order list reloads ("ref_pur_frag"); "look" goes
 * back to it and "finish" leaves purchasing, both closing the screens that built the order.
 */
public class PurchaseFinishActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.look)
    Button look;
    @BindView(R.id.finish)
    Button finish;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_finish);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.mipmap.ic_arrow_left));
        title.setText("提交成功");
        // This is posted once per creation, so the tagged subscribers get one refresh each time
        // this screen is created. The tag must match the subscriber's tag exactly, or nothing
        // reloads.
        EventBus.getDefault().post("refresh", "ref_pur_frag");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The false flag closes every activity above PurchaseActivity but keeps
            // PurchaseActivity itself, which gives the same result as the look button.
            ActivityUtils.finishToActivity(PurchaseActivity.class, false);
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.look, R.id.finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.look:
                ActivityUtils.finishToActivity(PurchaseActivity.class, false);
                break;
            case R.id.finish:
                // The true flag also closes PurchaseActivity, so the user lands on whatever screen
                // opened the purchase flow.
                ActivityUtils.finishToActivity(PurchaseActivity.class, true);
                break;
        }
    }
}
