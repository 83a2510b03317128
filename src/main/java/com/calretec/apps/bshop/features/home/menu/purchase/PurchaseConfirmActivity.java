/*
 * Shows a purchase order built on an earlier screen for confirmation and posts it to the server.
 * onCreate reads the selected goods, supplier, warehouse and totals from the starting Intent and
 * fills the header. The user may change the two dates and must pick a pay type through
 * PayTypeActivity, whose reply arrives in onActivityResult. Tapping save builds a PurRequestBean
 * from these values, serialises it with Gson and posts it to ApiStores.PO_ADD; a reply whose
 * status equals Constant.HTTP_OK opens PurchaseFinishActivity. The swipe-refresh view serves only
 * as a busy indicator during the post.
 */
package com.calretec.apps.bshop.features.home.menu.purchase;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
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
import com.calretec.apps.bshop.data.home.menu.order.PayTypeBean;
import com.calretec.apps.bshop.data.home.menu.purchase.PartnerBean;
import com.calretec.apps.bshop.data.home.menu.purchase.PurRequestBean;
import com.calretec.apps.bshop.data.home.menu.purchase.PurchaseGoodsBean;
import com.calretec.apps.bshop.data.home.menu.purchase.TransferBean;
import com.calretec.apps.bshop.utils.BShopUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

public class PurchaseConfirmActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.supplier_name)
    TextView supplierName;
    @BindView(R.id.supplier_mobile)
    TextView supplierMobile;
    @BindView(R.id.supplier_address)
    TextView supplierAddress;
    @BindView(R.id.stock_name)
    TextView stockName;
    @BindView(R.id.stock_mobile)
    TextView stockMobile;
    @BindView(R.id.stock_address)
    TextView stockAddress;
    @BindView(R.id.order_date)
    TextView orderDate;
    @BindView(R.id.pay_type)
    TextView payType;
    @BindView(R.id.end_date)
    TextView endDate;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.remark)
    EditText remark;
    @BindView(R.id.save_commit)
    TextView saveCommit;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    /**
     * Request object reused by every save attempt; each attempt overwrites the fields it sends.
     */
    PurRequestBean purRequestBean = new PurRequestBean();

    /**
     * Detail lines for the request. The same list instance is reused and refilled on each attempt.
     */
    List<PurRequestBean.DetailVoListBean> detailVoList = new ArrayList<>();
    /**
     * Holds the line being built by the save loop; it is only used inside that loop.
     */
    PurRequestBean.DetailVoListBean detailVoListBean;

    /**
     * Selected goods, supplier and receiving warehouse. They are taken from the Intent in onCreate
     * and read again on every save.
     */
    private List<PurchaseGoodsBean.RowsBean> mPurchaseList;
    private PartnerBean.RowsBean partnerBean;
    private TransferBean.RowsBean transferBean;

    /**
     * One Calendar shared by both date pickers.
     */
    private Calendar calendar;

    /**
     * Chosen pay type. It stays null until PayTypeActivity returns one, and save refuses to post
     * while it is null.
     */
    PayTypeBean.RowsBean payTypeBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_confirm);
        ButterKnife.bind(this);

        calendar = Calendar.getInstance();
        // Pull-to-refresh is turned off; code alone switches the indicator on and off around the
        // network call.
        swipeRefresh.setEnabled(false);
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        setSupportActionBar(toolbar);
        //去掉默认标题
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.mipmap.ic_arrow_left));
        title.setText("确认采购单");

        // partnerBean and transferBean must be in the Intent. getParcelableExtra returns null for
        // a missing extra, and the calls below would then throw NullPointerException.
        // mPurchaseList is read only when saving.
        mPurchaseList = getIntent().getParcelableArrayListExtra("purchaseList");
        partnerBean = getIntent().getParcelableExtra("partnerBean");
        transferBean = getIntent().getParcelableExtra("transferBean");

        // Both dates start as today in yyyy-MM-dd form, and the save later sends this text.
        orderDate.setText(TimeUtils.millis2String(System.currentTimeMillis(), new SimpleDateFormat("yyyy-MM-dd")));

        supplierName.setText("姓名：" + partnerBean.getContract());
        supplierMobile.setText("电话：" + partnerBean.getContractPhone());
        // The address parts are joined with no separator between province, city, district and
        // street.
        supplierAddress.setText("详细地址：" + partnerBean.getProvince()+partnerBean.getCity()+partnerBean.getDistrict()+partnerBean.getContractAddress());

        stockName.setText("姓名：" + transferBean.getPerson());
        stockMobile.setText("电话：" + transferBean.getPhone());
        stockAddress.setText("详细地址：" + transferBean.getProvince() + transferBean.getCity() + transferBean.getDistrict() + transferBean.getAddress());

        endDate.setText(TimeUtils.millis2String(System.currentTimeMillis(), new SimpleDateFormat("yyyy-MM-dd")));
        // Totals are shown as passed in, not recomputed from the goods. A missing price extra
        // defaults to 0.00, which prints as "0.0", and a price of 12.5 prints as "12.5".
        count.setText("" + getIntent().getIntExtra("purTotalCount", 0));
        price.setText("" + getIntent().getDoubleExtra("purTotalPrice", 0.00));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar back arrow closes this screen; super still receives the item.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.order_date, R.id.end_date, R.id.pay_type, R.id.save_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.order_date:
                // Each picker gets the text view it belongs to and the same shared calendar.
                BShopUtils.showDatePickerDialog(this, orderDate, calendar);
                break;
            case R.id.end_date:
                BShopUtils.showDatePickerDialog(this, endDate, calendar);
                break;
            case R.id.pay_type:
                // Started with request code 2; onActivityResult matches the reply by result code,
                // not by request code.
                startActivityForResult(new Intent(this, PayTypeActivity.class), 2);
                break;
            case R.id.save_commit:
                // Returns early when BShopUtils.isFastClick reports a repeated tap, before the pay
                // type is checked.
                if (BShopUtils.isFastClick()) return;
                if (payTypeBean != null) {
                    // Disabled so that one order is not posted twice. It is re-enabled when the
                    // reply or the failure comes.
                    saveCommit.setEnabled(false);
                    onSaveCommit();
                } else {
                    ToastUtils.showShort("请选择支付方式");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Takes the pay type only when data is present and the result code is 2. Any other reply
        // leaves the earlier choice in place.
        if (data != null && resultCode == 2) {
            payTypeBean = data.getParcelableExtra("result");
            payType.setText(payTypeBean.getName());
        }
    }

    private void onSaveCommit() {
        // Cleared first so that a retry after a refused save sends each line once.
        detailVoList.clear();
        if (swipeRefresh != null || !swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(true);
        }

        // Supplier fields come from partnerBean, and delivery and warehouse fields come from
        // transferBean. The delivery name and the warehouse name are both the warehouse record's
        // name.
        purRequestBean.setSupplierId(partnerBean.getId());
        purRequestBean.setSupplierName(partnerBean.getName());
        purRequestBean.setDeliverName(transferBean.getName());
        purRequestBean.setDeliverMobile(transferBean.getPhone());
        purRequestBean.setDeliverAddress(transferBean.getProvince() + transferBean.getCity() + transferBean.getDistrict() + transferBean.getAddress());
        purRequestBean.setDeliverWarehouseName(transferBean.getName());
        purRequestBean.setDeliverWarehouseCode(transferBean.getCode());
        purRequestBean.setDeliverWarehouseId(transferBean.getId());

        // Builds one detail line per selected goods row, in list order. Each row's id is sent as
        // skuId and its salesCount as the quantity, so three rows give three lines.
        for (int i = 0; i < mPurchaseList.size(); i++) {
            detailVoListBean = new PurRequestBean.DetailVoListBean();

            detailVoListBean.setSkuName(mPurchaseList.get(i).getSkuName());
            detailVoListBean.setSkuId(mPurchaseList.get(i).getId());
            detailVoListBean.setMainPhoto(mPurchaseList.get(i).getMainPhoto());
            detailVoListBean.setInventoryUp(mPurchaseList.get(i).getInventoryUp());
            detailVoListBean.setInventory(mPurchaseList.get(i).getInventory());
            detailVoListBean.setQty(mPurchaseList.get(i).getSalesCount());
            detailVoListBean.setPrice(mPurchaseList.get(i).getPrice());
            detailVoListBean.setCostPrice(mPurchaseList.get(i).getCostPrice());
            detailVoListBean.setSkucode(mPurchaseList.get(i).getSkuCode());
            detailVoListBean.setBarcode(mPurchaseList.get(i).getBarcode());
            detailVoListBean.setUnit(mPurchaseList.get(i).getUnit());
            detailVoListBean.setUnitDesc(mPurchaseList.get(i).getUnitDesc());
            detailVoListBean.setWholePrice(mPurchaseList.get(i).getWholePrice());
            // Logs the size before the add, so three rows log 0, 1 and 2.
            Logger.d("=======detailVoList.size()======" + detailVoList.size());
            detailVoList.add(detailVoListBean);
        }
        purRequestBean.setDetailVoList(detailVoList);
        // The paid, pay and discount amounts are always sent as zero.
        purRequestBean.setPaidAmount(0);
        purRequestBean.setPayAmount(0.00);
        purRequestBean.setDiscountAmount(0);
        // The order date is sent as its displayed yyyy-MM-dd text, while the expected date is
        // parsed from its text into milliseconds with the same pattern.
        purRequestBean.setPoDate(!orderDate.getText().toString().equals(null) ? orderDate.getText().toString() : TimeUtils.millis2String(System.currentTimeMillis(), new SimpleDateFormat("yyyy-MM-dd")));
        purRequestBean.setEtdDate(!endDate.getText().toString().equals(null) ? TimeUtils.string2Millis(endDate.getText().toString(),new SimpleDateFormat("yyyy-MM-dd")) : System.currentTimeMillis());
        purRequestBean.setPayType(payTypeBean.getName());
        // The total comes from the Intent extra, not from summing the detail lines.
        purRequestBean.setTotalAmount(getIntent().getDoubleExtra("purTotalPrice", 0.00));
        purRequestBean.setRemark(remark.getText().toString());
        purRequestBean.setAttachs("");


        // Gson writes the whole request object, detail list included, as the JSON body.
        String json = new Gson().toJson(purRequestBean);
        Logger.d("json========" + json);
        OkGo.<String>post(ApiStores.PO_ADD)
                .upJson(json)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        saveCommit.setEnabled(true);
                        if (swipeRefresh != null || swipeRefresh.isRefreshing()) {
                            swipeRefresh.setRefreshing(false);
                        }

                        try {
                            // The body must be a JSON object with an integer status. A parse error
                            // or a missing status is caught and only printed. Any status other
                            // than Constant.HTTP_OK does nothing, so the user stays on this screen
                            // with the button enabled again.
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.getInt("status") == Constant.HTTP_OK) {
                                // Opens the finish screen without closing this one.
                                ActivityUtils.startActivity(PurchaseFinishActivity.class);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Nothing was saved: the user may submit again.
                        saveCommit.setEnabled(true);
                        swipeRefresh.setRefreshing(false);
                    }
                });
    }
}
