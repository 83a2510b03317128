/*
 * Reads the cart Parcelable from the intent once in initView and keeps it in orderSearchBean,
 * which both fills the list and later feeds the submit request. This way the screen shows exactly
 * what will be ordered. Submitting builds an OrderConfirmBean with the stored employee name, the
 * current time and one detail per cart row, then posts it as JSON. On a success status it starts
 * CashActivity with the new order's id and number, cash as the pay type and the cart's total; an
 * invalid status shows the server message. The progress dialog closes after every reply and every
 * error.
 */
package com.calretec.apps.bshop.features.home.header.scan.goods;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.base.BaseActivity;
import com.calretec.apps.bshop.common.ApiStores;
import com.calretec.apps.bshop.common.Constant;
import com.calretec.apps.bshop.data.ErrorBean;
import com.calretec.apps.bshop.data.home.menu.order.OrderConfirmBean;
import com.calretec.apps.bshop.data.home.menu.order.OrderSearchBean;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the cart handed over under "rows" (lines and total), submits it as an order of the
 * signed-in employee and opens the cash screen for the new order.
 */
public class OrderConfirmActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.totalPrice)
    TextView totalPrice;
    @BindView(R.id.submit)
    TextView submit;

    /**
     * The caller must supply this under rows; initView uses it at once to fill the list and the
     * total.
     */
    private OrderSearchBean orderSearchBean;

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_order_confirm);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.mipmap.ic_arrow_left));
        title.setText("确认订单");
        orderSearchBean = getIntent().getParcelableExtra("rows");
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        OrderConfirmAdapter orderConfirmAdapter = new OrderConfirmAdapter();
        recyclerView.setAdapter(orderConfirmAdapter);
        orderConfirmAdapter.setNewData(orderSearchBean.getRows());
        // The total is taken from the cart as given, not recomputed from the rows; for example, a
        // total of 25.5 shows as ¥25.5.
        totalPrice.setText("¥" + orderSearchBean.getTotalPrice());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.submit)
    public void onViewClicked() {
        // The dialog opens before the body is built and is dismissed in both callbacks.
        proShow();
        OrderConfirmBean orderConfirmBean = new OrderConfirmBean();
        orderConfirmBean.setEmployeeName(SPUtils.getInstance().getString("name"));
        // TimeUtils.getNowString formats the current time with its default date-time pattern.
        orderConfirmBean.setOrderTime(TimeUtils.getNowString());
        // One order line per cart row: salesCount is the quantity, price the unit price.
        List<OrderConfirmBean.DetailsBean> details = new ArrayList<>();
        for (OrderSearchBean.RowsBean row : orderSearchBean.getRows()) {
            OrderConfirmBean.DetailsBean detailsBean = new OrderConfirmBean.DetailsBean();
            // The cart row's id is sent as the sku id.
            detailsBean.setSkuId(row.getId());
            detailsBean.setSkuName(row.getSkuName());
            detailsBean.setSkuCode(row.getSkuCode());
            detailsBean.setQty(row.getSalesCount());
            detailsBean.setPrice(row.getPrice());
            // Both price fields get the cart row's price; for example, a row at 9.9 sends 9.9 for
            // price and for salesPrice.
            detailsBean.setSalesPrice(row.getPrice());
            details.add(detailsBean);
        }
        orderConfirmBean.setDetails(details);
        Gson gson = new Gson();
        // The body is serialized once, and the same string is logged and sent as the request body.
        String json = gson.toJson(orderConfirmBean);
        Logger.d("=addSubmit=" + json);
        OkGo.<String>post(ApiStores.ORDER_ADD)
                .upJson(json)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d("=addSubmit=" + response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // Only two statuses are handled; any other closes the dialog with no
                            // message.
                            switch (jsonObject.getInt("status")) {
                                case Constant.HTTP_OK:
                                    // rows is the new order: its id goes into the bill's path, its
                                    // number into the bill's referNo.
                                    JSONObject order = jsonObject.getJSONObject("rows");
                                    Intent intent = new Intent(OrderConfirmActivity.this, CashActivity.class);
                                    intent.putExtra("id", order.getString("id"));
                                    intent.putExtra("orderNo", order.getString("orderNo"));
                                    // The pay type is fixed to cash for every order from this
                                    // screen.
                                    intent.putExtra("payType", "现金");
                                    // The cart's total, not an amount returned by the server, is
                                    // passed on as the money due.
                                    intent.putExtra("totalMoney", orderSearchBean.getTotalPrice());
                                    startActivity(intent);
                                    // This screen is not finished, so going back from the cash
                                    // screen returns here.
                                    break;
                                case Constant.HTTP_INVALID:
                                    // Reuses the Gson created above to read the error message.
                                    ErrorBean errorBean = gson.fromJson(response.body(), ErrorBean.class);
                                    ToastUtils.showShort(errorBean.getErrorMessage());
                                    break;
                            }
                        } catch (Exception e) {
                            // Parsing failures, such as a success reply without a rows object, are
                            // only printed; the dialog still closes on the next line.
                            e.printStackTrace();
                        }
                        proDismiss();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Default error handling runs first, and then the dialog is closed.
                        super.onError(response);
                        proDismiss();
                    }
                });
    }
}
