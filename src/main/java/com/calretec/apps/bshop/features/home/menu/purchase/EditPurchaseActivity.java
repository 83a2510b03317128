/*
 * Loads an existing purchase order by the "id" intent extra and shows its header fields and goods
 * lines for editing. It then sends the edited order back to the server. The request body
 * `purRequestBean` is filled in three stages: first by `get` when the order loads, then by the
 * picker results in `onActivityResult`, and last by `onSaveCommit` just before the PUT. Goods
 * arrive from the loaded order and from EventBus events tagged "goodsList". They live in
 * `purchaseList`, which the adapter displays, `calPrice` totals and `onSaveCommit` turns into
 * detail rows. After a successful save the screen closes and posts the order id with tag
 * "ref_detail".
 */
package com.calretec.apps.bshop.features.home.menu.purchase;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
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
import com.calretec.apps.bshop.data.home.menu.purchase.OOSBean;
import com.calretec.apps.bshop.data.home.menu.purchase.PartnerBean;
import com.calretec.apps.bshop.data.home.menu.purchase.PurRequestBean;
import com.calretec.apps.bshop.data.home.menu.purchase.PurchaseDetailBean;
import com.calretec.apps.bshop.data.home.menu.purchase.PurchaseGoodsBean;
import com.calretec.apps.bshop.data.home.menu.purchase.TransferBean;
import com.calretec.apps.bshop.utils.BShopUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class EditPurchaseActivity extends BaseActivity {
    @BindView(R.id.po_date)
    TextView poDate;
    @BindView(R.id.supplier)
    TextView supplier;
    @BindView(R.id.stock)
    TextView stock;
    @BindView(R.id.pay_type)
    TextView payType;
    @BindView(R.id.end_date)
    TextView endDate;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.rl_add)
    TextView rlAdd;

    @BindView(R.id.confirm)
    TextView confirm;
    @BindView(R.id.total_price)
    TextView totalPrice;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    AddPurchaseAdapter addPurchaseAdapter;
    private List<OOSBean.RowsBean> mOOSList;

    /**
     * Single source of goods rows: the adapter is handed this same list, the edit and delete
     * dialogs mutate it, and both totals and the saved detail list are computed from it.
     */
    private ArrayList<PurchaseGoodsBean.RowsBean> purchaseList = new ArrayList<>();

    private PartnerBean.RowsBean partnerBean = new PartnerBean.RowsBean();

    private TransferBean.RowsBean transferBean = new TransferBean.RowsBean();

    private PayTypeBean.RowsBean payTypeBean = new PayTypeBean.RowsBean();

    /**
     * Scratch reference reassigned for each detail row while `get` converts the loaded order into
     * goods rows.
     */
    private PurchaseGoodsBean.RowsBean purBean;

    PurRequestBean.DetailVoListBean detailVoListBean;

    /**
     * Written only by `calPrice`; holds a negative count after a delete, because the subtracting
     * branch does not take an absolute value for the count.
     */
    private int purTotalCount;
    private double purTotalPrice;

    /**
     * Request body for the update; its id and unchanged header fields come from the loaded order,
     * so the PUT carries them even when the user edits nothing.
     */
    PurRequestBean purRequestBean = new PurRequestBean();

    /**
     * Reused across saves; `onSaveCommit` clears it before rebuilding so repeated confirms don't
     * duplicate lines.
     */
    List<PurRequestBean.DetailVoListBean> detailVoList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Registration happens before layout and binding, so subscriber methods can receive events
        // for the whole life of the activity until `onDestroy` unregisters it.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_edit);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.mipmap.ic_arrow_left));
        title.setText("添加采购商品");

        //关联RecyclerView和Adapter

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        addPurchaseAdapter = new AddPurchaseAdapter();
        recyclerView.setAdapter(addPurchaseAdapter);

        get(getIntent().getIntExtra("id", 0));
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this); // 注销EventBus
        super.onDestroy();
    }

    @Subscriber(tag = "goodsList")
    private void goodsListEvent(ArrayList<PurchaseGoodsBean.RowsBean> goodsListBeanEvent) {
        // Incoming goods are appended to purchaseList, then purchaseList is replaced by its
        // de-duplicated copy, the list the adapter shows, totals and saves.
        purchaseList.addAll(goodsListBeanEvent);
        Logger.d("oldList====" + (new Gson().toJson(purchaseList)));
        //List 去重
        List<PurchaseGoodsBean.RowsBean> newList = new ArrayList<>();
        for (int i = 0; i < purchaseList.size(); i++) {
            if (!newList.contains(purchaseList.get(i))) {
                newList.add(purchaseList.get(i));
            } else {
                int index = newList.indexOf(purchaseList.get(i));
                // A repeated row adds exactly 1 to the kept row's count, whatever count the repeat
                // carried, and its price is rebuilt from cost. For example, a kept row at count 2
                // and cost 5.0 plus one repeat gives count 3 and price 15.0.
                newList.get(index).setSalesCount(newList.get(index).getSalesCount() + 1);
                newList.get(index).setPrice(newList.get(index).getSalesCount() * newList.get(index).getCostPrice());
            }
        }
        Logger.d("newList====" + (new Gson().toJson(newList)));
        purchaseList.clear();
        purchaseList.addAll(newList);
        // Passing `purchaseList` itself, not `newList`, keeps the adapter and `calPrice` working
        // on the same list instance.
        setGoodsData(purchaseList);
    }

    /**
     * Hands the list to the adapter, recomputes totals, and installs the row-child click handler.
     * Each call replaces the previous listener, and the lambdas capture `list` and a row position.
     */
    private void setGoodsData(List<PurchaseGoodsBean.RowsBean> list) {

        addPurchaseAdapter.setNewData(list);
        calPrice(true);

        if (list != null) {
            // 设置子控件的点击事件
            EditPurchaseActivity activity = EditPurchaseActivity.this;
            // `position` is the adapter position at click time and indexes `list` directly, so
            // this relies on the adapter showing `list` with no header offset.
            addPurchaseAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                switch (view.getId()) {
                    case R.id.edit:
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        View dialogView = LayoutInflater.from(activity).inflate(R.layout.edit_goods, null);
                        builder.setView(dialogView);
                        AlertDialog dialog = builder.create();
                        dialog.show();
                        // The window size is set after `show()`, because the dialog's window
                        // layout is only applied once the dialog is showing.
                        dialog.getWindow().setLayout(ConvertUtils.dp2px(300), ViewGroup.LayoutParams.WRAP_CONTENT);
                        ImageView img_close = dialogView.findViewById(R.id.img_close);
                        img_close.setOnClickListener(v -> dialog.dismiss());
                        ImageView sku_pic = dialogView.findViewById(R.id.sku_pic);
                        RequestOptions options = new RequestOptions()
                                .placeholder(R.color.colorGray)
                                .error(R.color.colorGray)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .fallback(R.color.colorGray);
                        Glide.with(activity).load(list.get(position).getMainPhoto()).apply(options).into(sku_pic);
                        ImageView left_red = dialogView.findViewById(R.id.left_red);
                        // The previous and next arrows only show a toast; they never move the
                        // dialog to another row.
                        left_red.setOnClickListener(v -> ToastUtils.showShort("上一笔"));
                        ImageView right_red = dialogView.findViewById(R.id.right_red);
                        right_red.setOnClickListener(v -> ToastUtils.showShort("下一笔"));

                        TextView sku_name = dialogView.findViewById(R.id.sku_name);
                        sku_name.setText(list.get(position).getSkuName());

                        EditText number = dialogView.findViewById(R.id.number);
                        number.setText("" + list.get(position).getSalesCount());
                        EditText cost_price = dialogView.findViewById(R.id.cost_price);
                        cost_price.setText("" + list.get(position).getCostPrice());

                        TextView finish = dialogView.findViewById(R.id.finish);
                        finish.setOnClickListener(v -> {
                            // Blank fields and a cost of exactly "0" are refused here, and so is
                            // anything that doesn't parse.
                            if (StringUtils.isSpace(number.getText().toString()) || StringUtils.isSpace(cost_price.getText().toString()) || cost_price.getText().toString().equals("0")) {
                                ToastUtils.showShort("请输入有效数字");
                            } else {
                                try {
                                    // Parsed once purely as a check. The values are parsed again
                                    // below, so a bad number returns before any field of the row
                                    // is changed.
                                    Integer.valueOf(number.getText().toString());
                                    Double.valueOf(cost_price.getText().toString());
                                } catch (NumberFormatException e) {
                                    ToastUtils.showShort("请输入有效数字");
                                    return;
                                }
                                list.get(position).setSalesCount(Integer.valueOf(number.getText().toString()));
                                list.get(position).setCostPrice(Double.valueOf(cost_price.getText().toString()));
                                // The line total is recomputed from the new cost and count. For
                                // example, a cost of 2.5 with count 4 gives a price of 10.0, which
                                // `calPrice(true)` then adds into the order total.
                                list.get(position).setPrice(Double.valueOf(cost_price.getText().toString()) * Integer.valueOf(number.getText().toString()));
                                Logger.d("num======" + list.get(position).getSalesCount());
                                Logger.d("costPrice=======" + list.get(position).getCostPrice());
                                Logger.d("price=======" + list.get(position).getPrice());
                                // Only the edited row is redrawn; the totals view is refreshed
                                // separately by `calPrice`.
                                activity.addPurchaseAdapter.notifyItemChanged(position);
                                activity.calPrice(true);
                                dialog.dismiss();
                            }
                        });

                        break;
                    case R.id.delete:
                        AlertDialog.Builder builderList = new AlertDialog.Builder(activity);
                        builderList
                                .setTitle("确定删除？")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Removing from `list` also removes from `purchaseList`,
                                        // since both callers pass that same list. A full refresh
                                        // follows because every later position shifts down by one.
                                        list.remove(position);
                                        activity.addPurchaseAdapter.notifyDataSetChanged();
                                        // With `false` the sum is negated and then made positive
                                        // by `Math.abs`, so the shown total still equals the sum
                                        // of the remaining rows.
                                        activity.calPrice(false);
                                    }
                                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builderList.create().show();
                        break;
                }
            });
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.confirm, R.id.supplier, R.id.pay_type, R.id.stock, R.id.po_date, R.id.rl_add, R.id.end_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.supplier:
                // Request codes 0, 1 and 3 are passed here, but `onActivityResult` branches on the
                // result code that each picker sets.
                startActivityForResult(new Intent(this, PartnerActivity.class), 0);
                break;
            case R.id.stock:
                startActivityForResult(new Intent(this, TransferActivity.class), 1);
                break;
            case R.id.pay_type:
                startActivityForResult(new Intent(this, PayTypeActivity.class), 3);
                break;
            case R.id.confirm:
                onSaveCommit();
                break;

            case R.id.rl_add:
                // Started without a result; chosen goods come back through the "goodsList"
                // EventBus subscriber instead.
                ActivityUtils.startActivity(GoodsFilterActivity.class);
                break;
            case R.id.po_date:
                // The picker writes the chosen date into the TextView, and `onSaveCommit` later
                // reads it back as text.
                BShopUtils.showDatePickerDialog(this, poDate, Calendar.getInstance());
                break;
            case R.id.end_date:
                BShopUtils.showDatePickerDialog(this, endDate, Calendar.getInstance());
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without result data nothing changes, so backing out of a picker keeps the earlier
        // choice.
        if (data != null) {
            // The branch is chosen by the result code: 0 for a supplier, 1 for a warehouse, 2 for
            // a pay type. Each branch updates both the label and the matching request fields.
            switch (resultCode) {
                case 0:
                    partnerBean = data.getParcelableExtra("result");
                    supplier.setText(partnerBean.getName());
                    purRequestBean.setSupplierId(partnerBean.getId());
                    purRequestBean.setSupplierName(partnerBean.getName());
                    break;
                case 1:
                    transferBean = data.getParcelableExtra("result");
                    stock.setText(transferBean.getName());
                    purRequestBean.setDeliverName(transferBean.getName());
                    purRequestBean.setDeliverMobile(transferBean.getPhone());
                    // The address is a plain concatenation of province, city, district and street,
                    // with no separators.
                    purRequestBean.setDeliverAddress(transferBean.getProvince() + transferBean.getCity() + transferBean.getDistrict() + transferBean.getAddress());
                    purRequestBean.setDeliverWarehouseName(transferBean.getName());
                    purRequestBean.setDeliverWarehouseCode(transferBean.getCode());
                    purRequestBean.setDeliverWarehouseId(transferBean.getId());
                    break;
                case 2:
                    payTypeBean = data.getParcelableExtra("result");
                    payType.setText(payTypeBean.getName());
                    purRequestBean.setPayType(payTypeBean.getName());
                    break;
            }
        }
    }

    /**
     * true 加 false 减
     *
     * @param isAdd
     */
    final void calPrice(boolean isAdd) {
        // Both totals are rebuilt from scratch over `purchaseList`, not adjusted incrementally.
        // For example, rows priced 10.0 and 15.0 with counts 4 and 3 give 25.0 and 7 when adding,
        // and -25.0 and -7 when subtracting.
        double subTotal = 0;
        int subCount = 0;
        if (isAdd) {
            for (int i = 0; i < purchaseList.size(); i++) {
                subTotal += purchaseList.get(i).getPrice();
                subCount += purchaseList.get(i).getSalesCount();
            }
        } else {
            for (int i = 0; i < purchaseList.size(); i++) {
                subTotal -= purchaseList.get(i).getPrice();
                subCount -= purchaseList.get(i).getSalesCount();
            }
        }
        purTotalCount = subCount;
        // `Math.abs` makes the stored price total positive in both branches; this value is what
        // `onSaveCommit` sends as the order total.
        purTotalPrice = Math.abs(subTotal);
        totalPrice.setText("共计：￥" + purTotalPrice);
    }

    private void get(int id) {
        // The order id is appended straight onto the endpoint path. The callback runs on the main
        // thread, so it can touch views directly.
        OkGo.<String>get(ApiStores.PO_GET + id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d("=detail=" + response.body());
                        PurchaseDetailBean bean = null;
                        try {
                            bean = new Gson().fromJson(response.body(), PurchaseDetailBean.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // An error body without rows, or one that isn't JSON: nothing to edit.
                        if (bean == null || bean.getRows() == null) {
                            return;
                        }
                        purRequestBean.setId(bean.getRows().getId());
                        purRequestBean.setSupplierId(bean.getRows().getSupplierId());
                        purRequestBean.setSupplierName(bean.getRows().getSupplierName());
                        supplier.setText(bean.getRows().getSupplierName());
                        purRequestBean.setDeliverName(bean.getRows().getDeliverName());
                        purRequestBean.setDeliverMobile(bean.getRows().getDeliverMobile());
                        purRequestBean.setDeliverAddress(bean.getRows().getDeliverAddress());
                        purRequestBean.setDeliverWarehouseCode(bean.getRows().getDeliverWarehouseCode());
                        purRequestBean.setDeliverWarehouseName(bean.getRows().getDeliverWarehouseName());
                        purRequestBean.setDeliverWarehouseId(bean.getRows().getDeliverWarehouseId());
                        stock.setText(bean.getRows().getDeliverWarehouseName());
                        poDate.setText(bean.getRows().getPoDate());
                        // The ETD date arrives as epoch millis and is shown as yyyy-MM-dd.
                        // `onSaveCommit` parses it back with the same pattern, so an unedited date
                        // round-trips at day precision.
                        endDate.setText(TimeUtils.millis2String(bean.getRows().getEtdDate(), new SimpleDateFormat("yyyy-MM-dd")));
                        purRequestBean.setPayType(bean.getRows().getPayType());
                        payType.setText(bean.getRows().getPayType());

                        // Rows are appended to `purchaseList` without clearing it first. An empty
                        // detail list skips `setGoodsData`, so the total text and click listener
                        // stay unset until goods arrive by event.
                        if (bean.getRows().getDetailVoList().size() > 0) {
                            for (int j = 0; j < bean.getRows().getDetailVoList().size(); j++) {
                                purBean = new PurchaseGoodsBean.RowsBean();
                                purBean.setId(bean.getRows().getDetailVoList().get(j).getSkuId());
                                purBean.setMainPhoto(bean.getRows().getDetailVoList().get(j).getSkuPic());
                                purBean.setSkuName(bean.getRows().getDetailVoList().get(j).getSkuName());
                                purBean.setSkuCode(bean.getRows().getDetailVoList().get(j).getSkucode());
                                purBean.setSalesCount(bean.getRows().getDetailVoList().get(j).getQty());
                                purBean.setCostPrice(bean.getRows().getDetailVoList().get(j).getCostPrice());
                                // The line price is derived rather than read from the server. For
                                // example, qty 3 at cost 4.0 gives 12.0.
                                purBean.setPrice(bean.getRows().getDetailVoList().get(j).getCostPrice() * bean.getRows().getDetailVoList().get(j).getQty());
                                purchaseList.add(purBean);
                            }
                            setGoodsData(purchaseList);
                        }
                    }
                });
    }


    /**
     * Copies every goods row into a detail bean, fills the remaining header fields, and sends the
     * whole order as JSON via PUT. The total it sends is whatever the last `calPrice` call stored.
     */
    private void onSaveCommit() {
        detailVoList.clear();
        for (int k = 0; k < purchaseList.size(); k++) {
            detailVoListBean = new PurRequestBean.DetailVoListBean();
            detailVoListBean.setSkuName(purchaseList.get(k).getSkuName());
            detailVoListBean.setSkuId(purchaseList.get(k).getId());
            detailVoListBean.setMainPhoto(purchaseList.get(k).getMainPhoto());
            detailVoListBean.setInventoryUp(purchaseList.get(k).getInventoryUp());
            detailVoListBean.setInventory(purchaseList.get(k).getInventory());
            detailVoListBean.setQty(purchaseList.get(k).getSalesCount());
            detailVoListBean.setPrice(purchaseList.get(k).getPrice());
            detailVoListBean.setCostPrice(purchaseList.get(k).getCostPrice());
            detailVoListBean.setSkucode(purchaseList.get(k).getSkuCode());
            detailVoListBean.setBarcode(purchaseList.get(k).getBarcode());
            detailVoListBean.setUnit(purchaseList.get(k).getUnit());
            detailVoListBean.setUnitDesc(purchaseList.get(k).getUnitDesc());
            detailVoListBean.setWholePrice(purchaseList.get(k).getWholePrice());
            // Logged before the add, so it shows the count of rows already built, one less than
            // after this iteration.
            Logger.d("=======detailVoList.size()======" + detailVoList.size());
            detailVoList.add(detailVoListBean);
        }
        purRequestBean.setDetailVoList(detailVoList);
        // The paid, payable and discount amounts are always sent as zero.
        purRequestBean.setPaidAmount(0);
        purRequestBean.setPayAmount(0.0);
        purRequestBean.setDiscountAmount(0);
        purRequestBean.setPoDate(poDate.getText().toString());
        // Parses the label text with the same pattern `get` used to display it. The picker's
        // output must match yyyy-MM-dd for this to yield the intended millis.
        purRequestBean.setEtdDate(TimeUtils.string2Millis(endDate.getText().toString(), new SimpleDateFormat("yyyy-MM-dd")));
        purRequestBean.setTotalAmount(purTotalPrice);
        purRequestBean.setRemark("");
        purRequestBean.setAttachs("");

        String json = new Gson().toJson(purRequestBean);
        Logger.d("json========" + json);
        OkGo.<String>put(ApiStores.PO_UPDATE)
                .upJson(json)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // Only a "status" equal to `Constant.HTTP_OK` closes the screen. Any
                            // other status, or a body that isn't JSON, leaves the user on the
                            // screen with no message.
                            if (jsonObject.getInt("status") == Constant.HTTP_OK) {
                                finish();
                                // Posted after `finish()`, tagged "ref_detail", with the order id
                                // as a string so that subscribers can reload that order.
                                EventBus.getDefault().post(String.valueOf(purRequestBean.getId()), "ref_detail");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
