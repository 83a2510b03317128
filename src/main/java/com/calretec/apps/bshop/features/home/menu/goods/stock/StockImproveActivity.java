/*
 * Lists stock adjustment records fetched from the server and lets the user open a detail screen or
 * an add screen. onCreate sets up the toolbar and an empty StockAdapter, then calls stockQuery for
 * the first page. The asynchronous callback parses the JSON body, fills the adapter when the
 * status is OK and shows the server's message for the invalid status. Item clicks and the add view
 * each start another activity without passing it any data.
 */
package com.calretec.apps.bshop.features.home.menu.goods.stock;

import android.accounts.NetworkErrorException;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.common.ApiStores;
import com.calretec.apps.bshop.common.Constant;
import com.calretec.apps.bshop.data.ErrorBean;
import com.calretec.apps.bshop.data.home.menu.goods.cost.CostBean;
import com.calretec.apps.bshop.data.home.menu.goods.stock.StockBean;
import com.calretec.apps.bshop.widget.BShopDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 商品管理 - 库存调整
 */
public class StockImproveActivity extends AppCompatActivity {

  @BindView(R.id.title)
  TextView title;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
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
  @BindView(R.id.swipe_refresh)
  SwipeRefreshLayout swipeRefresh;
  /**
   * Bound to the add view, whose clicks are routed to onViewClicked.
   */
  @BindView(R.id.add)
  TextView add;

  private List<CostBean> costBeanList = new ArrayList<>();
  private StockAdapter stockAdapter;
  private CostBean costBean;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_stock_improve);
    ButterKnife.bind(this);
    setSupportActionBar(toolbar);
    getSupportActionBar().setTitle("");
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    toolbar.setNavigationIcon(getResources().getDrawable(R.mipmap.ic_arrow_left));
    title.setText("库存调整");
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    stockAdapter = new StockAdapter();
    recyclerView.setAdapter(stockAdapter);
    // The tapped position is not passed on, so the detail screen opens the same way for every row.
    stockAdapter.setOnItemClickListener((adapter, view, position) -> ActivityUtils.startActivity(StockImproveDetailActivity.class));
    // Starts the first fetch as soon as the list is ready, and the rows appear when the response
    // arrives.
    stockQuery(true, Constant.DEFAULT_PAGE);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // The menu_cost menu supplies the filter and batch items that onOptionsItemSelected handles.
    getMenuInflater().inflate(R.menu.menu_cost, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        finish();
        break;
      // The filter and batch items only show a short toast.
      case R.id.filter:
        ToastUtils.showShort("筛选");
        break;
      case R.id.batch:
        ToastUtils.showShort("操作管理");
        break;
    }
    // Returning true for every item, including unknown ids, keeps the event from reaching the
    // superclass.
    return true;
  }

  @OnClick(R.id.add)
  public void onViewClicked() {
    ActivityUtils.startActivity(StockImproveAddActivity.class);
  }

  private void stockQuery(boolean init, int page) {
    // The token stored under "uid" in shared preferences is sent as the Authorization header, and
    // the page number is sent as the offset parameter.
    OkGo.<String>get(ApiStores.STOCK)
      .headers("Authorization", SPUtils.getInstance().getString("uid"))
      .params("offset", page)
      .execute(new StringCallback() {
        @Override
        public void onSuccess(Response<String> response) {
          Logger.d("response=" + response.body());
          try {
            // The body is parsed twice: once as a JSONObject to read the status, and then by Gson
            // into the bean that matches that status.
            JSONObject jsonObject = new JSONObject(response.body());
            int status = jsonObject.getInt("status");
            // Status 200 lists the rows; 201 is parsed as an ErrorBean and its message is shown. Any
            // other status only hides the loading dialog.
            switch (status) {
              case Constant.HTTP_OK:
                // setNewData replaces whatever the adapter showed before with this response's
                // rows.
                stockAdapter.setNewData(new Gson().fromJson(response.body(), StockBean.class).getRows());
                break;
              case Constant.HTTP_INVALID:
                ErrorBean errorBean = new Gson().fromJson(response.body(), ErrorBean.class);
                ToastUtils.showShort(errorBean.getErrorMessage());
                break;
            }
            // Runs after both handled and unhandled statuses, but is skipped if parsing throws,
            // because the catch only prints the stack trace.
            BShopDialog.loadingHide();
          } catch (Exception e) {
            e.printStackTrace();
          }
        }

        @Override
        public void onError(Response<String> response) {
          super.onError(response);
          // The loading dialog is hidden for every error before the exception type is checked.
          BShopDialog.loadingHide();
          Throwable throwable = response.getException();
          // Only a NetworkErrorException shows its message as a long toast and cancels requests
          // tagged "login"; other errors only hide the dialog.
          if (throwable instanceof NetworkErrorException) {
            ToastUtils.showLong(throwable.getMessage());
            OkGo.getInstance().cancelTag("login");
          }
        }
      });
  }
}
