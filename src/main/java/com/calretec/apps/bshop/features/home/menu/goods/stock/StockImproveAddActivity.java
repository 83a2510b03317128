package com.calretec.apps.bshop.features.home.menu.goods.stock;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.widget.EditTextEx;

/**
 * 商品管理 - 新增库存调整: the form of a new stock adjustment.
 */
public class StockImproveAddActivity extends AppCompatActivity {

  @BindView(R.id.title)
  TextView title;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.create_name)
  TextView createName;
  @BindView(R.id.rl_create_name)
  RelativeLayout rlCreateName;
  @BindView(R.id.create_time)
  TextView createTime;
  @BindView(R.id.remark)
  EditTextEx remark;
  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;
  @BindView(R.id.no_order)
  TextView noOrder;
  @BindView(R.id.no_goods)
  TextView noGoods;
  @BindView(R.id.no_records)
  TextView noRecords;
  @BindView(R.id.no_notification)
  TextView noNotification;
  @BindView(R.id.net_error)
  TextView netError;
  @BindView(R.id.server_error)
  TextView serverError;
  @BindView(R.id.add_goods)
  TextView addGoods;
  @BindView(R.id.finish)
  TextView finish;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_stock_improve_add);
    ButterKnife.bind(this);
    setSupportActionBar(toolbar);
    getSupportActionBar().setTitle("");
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    toolbar.setNavigationIcon(getResources().getDrawable(R.mipmap.ic_arrow_left));
    title.setText("新增库存调整");
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      finish();
    }
    return super.onOptionsItemSelected(item);
  }

  @OnClick({R.id.create_name, R.id.create_time, R.id.add_goods, R.id.finish})
  public void onViewClicked(View view) {
    // The app has no request for saving a stock adjustment yet, so these fields have no action.
  }
}
