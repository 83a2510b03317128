/*
 * Shows the confirmation screen after goods are added and offers follow-up actions. onCreate binds
 * the views and sets up the toolbar. onViewClicked branches on the tapped view's id: it returns to
 * an earlier screen in the back stack, opens ReleaseSuccessActivity, or shows a short toast for
 * the online and shop choices.
 */
package com.calretec.apps.bshop.features.home.menu.goods.goods_group;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.calretec.apps.bshop.R;

public class GoodsAddSuccessActivity extends AppCompatActivity {

    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.success)
    TextView success;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.continue_add)
    TextView continueAdd;
    @BindView(R.id.publish)
    TextView publish;
    @BindView(R.id.online)
    TextView online;
    @BindView(R.id.shop)
    TextView shop;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_goods_add_success);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        toolbar.setNavigationIcon(getResources().getDrawable(R.mipmap.ic_arrow_left));
        title.setText("添加成功");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Closes the screen for the home item, then still passes every item to the superclass for
        // its default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.back, R.id.continue_add, R.id.publish, R.id.online, R.id.shop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // finishToActivity closes the activities above GGActivity in the stack; false
                // keeps GGActivity itself open, so it ends up on top.
                ActivityUtils.finishToActivity(GGActivity.class, false);
                break;
            case R.id.continue_add:
                // Returns to the add screen the same way, so another item can be entered.
                ActivityUtils.finishToActivity(GGAddActivity.class, false);
                break;
            case R.id.publish:
                // Starts a new screen on top while this one stays in the stack.
                ActivityUtils.startActivity(ReleaseSuccessActivity.class);
                break;
            case R.id.online:
                ToastUtils.showShort("选择了发布到线上");
                break;
            case R.id.shop:
                ToastUtils.showShort("选择了发布到门店");
                break;
        }
    }
}
