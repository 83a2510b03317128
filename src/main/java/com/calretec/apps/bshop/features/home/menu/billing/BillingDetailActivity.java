/*
 * Order detail screen that is opened with an order id in the "id" extra, fetches that order and
 * fills in its status, receiver, address, amounts, order number, times and a line-item list.
 * Loading starts in onCreate with the refresh spinner showing, and pull-to-refresh sends the same
 * request again with the same id. The content area is made visible as soon as any HTTP answer
 * arrives. The remark button opens a separate remark screen, while refund and print only show a
 * toast.
 */
package com.calretec.apps.bshop.features.home.menu.billing;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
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
import com.calretec.apps.bshop.data.home.menu.billing.BillingDetailBean;

import org.json.JSONObject;

public class BillingDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.deliver_status)
    TextView deliverStatus;
    @BindView(R.id.pay_status)
    TextView payStatus;
    @BindView(R.id.receive_name)
    TextView receiveName;
    @BindView(R.id.receive_address)
    TextView receiveAddress;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.crm_name)
    TextView crmName;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.pay_amount)
    TextView payAmount;
    @BindView(R.id.tv_pay_amount)
    TextView tvPayAmount;
    @BindView(R.id.pay_type)
    TextView payType;
    @BindView(R.id.order_no)
    TextView orderNo;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.pay_no)
    TextView payNo;
    @BindView(R.id.tv_pay_no)
    TextView tvPayNo;
    @BindView(R.id.order_type)
    TextView orderType;
    @BindView(R.id.coupon)
    TextView coupon;
    @BindView(R.id.ship_price)
    TextView shipPrice;
    @BindView(R.id.create_time)
    TextView createTime;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.pay_time)
    TextView payTime;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.remark)
    TextView remark;
    @BindView(R.id.copy)
    TextView copy;
    @BindView(R.id.refund)
    TextView refund;
    @BindView(R.id.print)
    TextView print;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    /**
     * Replaced by a new adapter on each successful load.
     */
    private BillingDetailAdapter billingDetailAdapter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        // Binding must come after setContentView, because ButterKnife looks the views up in the
        // window that layout creates.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // The action bar title is left empty because the screen name is shown in the title
        // TextView instead.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.mipmap.ic_arrow_left));
        title.setText("订单详情");
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        // This activity implements OnRefreshListener, so a pull calls onRefresh below.
        swipeRefresh.setOnRefreshListener(this);
        startRefresh(swipeRefresh);
        // The id is the extra that AllBillingFragment sets; getStringExtra returns null if the
        // extra is absent.
        groupQuery(getIntent().getStringExtra("id"));
    }

    @Override
    public void onRefresh() {
        groupQuery(getIntent().getStringExtra("id"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's back arrow arrives as android.R.id.home and closes the screen, and every
        // item is reported as handled.
        if (id == android.R.id.home) {
            finish();
        }
        return true;
    }

    /**
     * ButterKnife routes clicks from these three views here, and each case matches on the clicked
     * view's ID.
     */
    @OnClick({R.id.remark, R.id.refund, R.id.print})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.remark:
                // Opens the remark screen without passing any order data.
                ActivityUtils.startActivity(BillRemarkActivity.class);
                break;
            case R.id.refund:
                ToastUtils.showShort("暂无退款功能");
                break;
            case R.id.print:
                ToastUtils.showShort("暂无打印设备");
                break;
        }
    }

    private void groupQuery(String id) {
        // The id is appended straight onto the detail endpoint path.
        OkGo.<String>get(ApiStores.ORDER_DETAIL + id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The content is shown before parsing, so it appears even when the status
                        // is an error or parsing fails.
                        rlContent.setVisibility(View.VISIBLE);
                        Logger.d("group-response=" + response.body());
                        try {
                            int status = new JSONObject(response.body()).getInt("status");
                            switch (status) {
                                case Constant.HTTP_OK:
                                    BillingDetailBean bean = new Gson().fromJson(response.body(), BillingDetailBean.class);
                                    deliverStatus.setText(bean.getRows().getDeliveryStatusDesc());
                                    // Joins the name and the mobile number with five spaces
                                    // between them.
                                    receiveName.setText(bean.getRows().getEmployeeName() + "     " + bean.getRows().getMobile());
                                    // Joins province, city, county and address with no separators.
                                    receiveAddress.setText(bean.getRows().getProvince() + bean.getRows().getCity() + bean.getRows().getCounty() + bean.getRows().getAddress());
                                    crmName.setText(bean.getRows().getCrmName());
                                    // Appending the empty string turns the value into text, and a
                                    // null becomes the word null.
                                    payAmount.setText(bean.getRows().getReceivedAmount() + "");
                                    payType.setText(bean.getRows().getPayStatusDesc());
                                    coupon.setText(bean.getRows().getCouponName() + "");
                                    shipPrice.setText(bean.getRows().getShipPrice() + "");
                                    orderNo.setText(bean.getRows().getOrderNo());
                                    // millis2String formats epoch milliseconds using the library's
                                    // default pattern.
                                    createTime.setText(TimeUtils.millis2String(bean.getRows().getCreateTime()));
                                    payTime.setText(TimeUtils.millis2String(bean.getRows().getPayDate()));
                                    payStatus.setText(bean.getRows().getPayStatusDesc());

                                    // The layout manager and adapter are built again on every
                                    // successful load, so a refresh replaces the line items.
                                    recyclerView.setLayoutManager(new LinearLayoutManager(BillingDetailActivity.this, RecyclerView.VERTICAL, false));
                                    billingDetailAdapter = new BillingDetailAdapter();
                                    recyclerView.setAdapter(billingDetailAdapter);

                                    billingDetailAdapter.setNewData(bean.getRows().getDetails());


                                    break;
                                case Constant.HTTP_INVALID:
                                    ErrorBean errorBean = new Gson().fromJson(response.body(), ErrorBean.class);
                                    ToastUtils.showShort(errorBean.getErrorMessage());
                                    break;
                            }
                        } catch (Exception e) {
                            // A parse failure skips the remaining field updates, but the spinner
                            // is still stopped below.
                            e.printStackTrace();
                        }
                        stopRefresh(swipeRefresh);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A network failure only stops the spinner, and the fields keep whatever
                        // they showed before.
                        stopRefresh(swipeRefresh);
                    }
                });
    }
}
