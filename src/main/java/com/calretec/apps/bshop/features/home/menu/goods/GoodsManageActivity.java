/*
 * Shows the goods-management menu screen: a toolbar with a back arrow and a title, plus a set of
 * rows that each open another screen. ButterKnife binds the views in onCreate and routes clicks on
 * all eight rows to onViewClicked. onViewClicked starts the activity that matches the tapped row's
 * id, and the back arrow finishes this screen.
 */
package com.calretec.apps.bshop.features.home.menu.goods;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.features.home.menu.goods.allot.TempAllotActivity;
import com.calretec.apps.bshop.features.home.menu.goods.check.CheckActivity;
import com.calretec.apps.bshop.features.home.menu.goods.cost.TempCostActivity;
import com.calretec.apps.bshop.features.home.menu.goods.goods.TempGoodsActivity;
import com.calretec.apps.bshop.features.home.menu.goods.goods_group.TempGGActivity;
import com.calretec.apps.bshop.features.home.menu.goods.stock.TempStockActivity;
import com.calretec.apps.bshop.features.home.menu.goods.supplier.TempSupplierActivity;

public class GoodsManageActivity extends AppCompatActivity {

    /**
     * ButterKnife.bind(this) in onCreate fills these fields, so it must follow setContentView for
     * the ids to be found in the inflated layout.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rl_goods_group)
    RelativeLayout rlGoodsGroup;
    @BindView(R.id.rl_goods)
    RelativeLayout rlGoods;
    @BindView(R.id.rl_check)
    RelativeLayout rlCheck;
    @BindView(R.id.rl_allot)
    RelativeLayout rlAllot;
    @BindView(R.id.rl_cost_improve)
    RelativeLayout rlCostImprove;
    @BindView(R.id.rl_stock_improve)
    RelativeLayout rlStockImprove;
    @BindView(R.id.rl_supplier)
    RelativeLayout rlSupplier;
    /**
     * Declared as a LinearLayout, unlike the other rows, so the view with this id in the layout
     * must have that type.
     */
    @BindView(R.id.rl_search)
    LinearLayout rlSearch;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_goods);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        // The action bar's own title is set empty, so the text shown comes from the title TextView
        // instead.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Replaces the default up icon with the app's left arrow; taps on it arrive in
        // onOptionsItemSelected as android.R.id.home.
        toolbar.setNavigationIcon(getResources().getDrawable(R.mipmap.ic_arrow_left));
        title.setText("商品管理");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes this activity. The call still falls through to the base class, and
        // its result is returned for every item.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.rl_goods_group, R.id.rl_goods, R.id.rl_check, R.id.rl_allot, R.id.rl_cost_improve, R.id.rl_stock_improve, R.id.rl_supplier, R.id.rl_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_goods_group:
                ActivityUtils.startActivity(TempGGActivity.class);
                break;
            case R.id.rl_goods:
                ActivityUtils.startActivity(TempGoodsActivity.class);
                break;
            case R.id.rl_check:
                ActivityUtils.startActivity(CheckActivity.class);
                break;
            case R.id.rl_allot:
                ActivityUtils.startActivity(TempAllotActivity.class);
                break;
            case R.id.rl_cost_improve:
                ActivityUtils.startActivity(TempCostActivity.class);
                break;
            case R.id.rl_stock_improve:
                ActivityUtils.startActivity(TempStockActivity.class);
                break;
            case R.id.rl_supplier:
                ActivityUtils.startActivity(TempSupplierActivity.class);
                break;
            case R.id.rl_search:
                ActivityUtils.startActivity(TempGoodsSearchActivity.class);
                break;
        }
    }
}
