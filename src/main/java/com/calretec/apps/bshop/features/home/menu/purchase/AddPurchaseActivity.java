/*
 * Builds a purchase list, lets the user edit or remove its lines, keeps a running total and
 * forwards everything to a confirmation screen. Rows come from an optional "oosList" intent extra
 * at creation and from "goodsList" events on the default EventBus, which are merged by SKU code
 * into purchaseList. The adapter is always handed that same list object, so edits and deletions in
 * the dialogs change purchaseList directly, and calPrice totals it. Supplier and stock come back
 * through onActivityResult, and confirm proceeds only once both are set.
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
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.base.BaseActivity;
import com.calretec.apps.bshop.data.home.menu.purchase.OOSBean;
import com.calretec.apps.bshop.data.home.menu.purchase.PartnerBean;
import com.calretec.apps.bshop.data.home.menu.purchase.PurchaseGoodsBean;
import com.calretec.apps.bshop.data.home.menu.purchase.TransferBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.Contract;
import org.jetbrains.annotations.NotNull;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class AddPurchaseActivity extends BaseActivity {

    /**
     * Holds every purchase line. It is never reassigned, so the adapter data, the totals and the
     * confirm extras all refer to this one list.
     */
    private ArrayList<PurchaseGoodsBean.RowsBean> purchaseList = new ArrayList<>();
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.total_price)
    TextView totalPrice;
    @BindView(R.id.confirm)
    TextView confirm;
    AddPurchaseAdapter addPurchaseAdapter;
    private List<OOSBean.RowsBean> mOOSList;
    /**
     * Totals written by calPrice and sent with confirm; they stay 0 until calPrice first runs.
     */
    private double purTotalPrice;
    private int purTotalCount;
    private PartnerBean.RowsBean partnerBean;
    private TransferBean.RowsBean transferBean;
    /**
     * Used as a scratch reference while converting rows; each loop pass creates a new row, so no
     * two list entries share an object.
     */
    private PurchaseGoodsBean.RowsBean purBean;
    @BindView(R.id.supplier)
    TextView supplier;
    @BindView(R.id.stock)
    TextView stock;
    @BindView(R.id.rl_add)
    TextView rlAdd;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Registration lasts until onDestroy unregisters it; while registered, goodsListEvent
        // receives events tagged "goodsList".
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_purchase_add);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.mipmap.ic_arrow_left));
        title.setText("添加采购商品");

        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        addPurchaseAdapter = new AddPurchaseAdapter();
        recyclerView.setAdapter(addPurchaseAdapter);


        // The extra is read again below for mOOSList. Without the extra the list starts empty and
        // setGoodsData is not called, so the adapter has no data and no click listener until the
        // first goodsList event.
        ArrayList<OOSBean.RowsBean> mlist = getIntent().getParcelableArrayListExtra("oosList");
        if (mlist != null) {
            mOOSList = getIntent().getParcelableArrayListExtra("oosList");
            for (int i = 0; i < mOOSList.size(); i++) {
                Logger.d("====skuId=====" + mOOSList.get(i).getSkuId());
                Logger.d("====MainPhoto=====" + mOOSList.get(i).getMainPhoto());
                Logger.d("====skuName=====" + mOOSList.get(i).getSkuName());
                Logger.d("====skuCode=====" + mOOSList.get(i).getSkuCode());
                Logger.d("====qty=====" + mOOSList.get(i).getQty());
                Logger.d("====costPrice=====" + mOOSList.get(i).getCostPrice());
                Logger.d("====price=====" + mOOSList.get(i).getPrice());
            }
            // Each out-of-stock row becomes a purchase row: skuId becomes id and qty becomes
            // salesCount, while costPrice and price are copied unchanged rather than recomputed.
            for (int i = 0; i < mOOSList.size(); i++) {
                purBean = new PurchaseGoodsBean.RowsBean();
                purBean.setId(mOOSList.get(i).getSkuId());
                purBean.setMainPhoto(mOOSList.get(i).getMainPhoto());
                purBean.setSkuName(mOOSList.get(i).getSkuName());
                purBean.setSkuCode(mOOSList.get(i).getSkuCode());
                purBean.setSalesCount(mOOSList.get(i).getQty());
                purBean.setCostPrice(mOOSList.get(i).getCostPrice());
                purBean.setPrice(mOOSList.get(i).getPrice());
                purchaseList.add(purBean);
            }
            setGoodsData(purchaseList);
        }

    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Appends the received rows to purchaseList, then collapses rows that share a SKU code before
     * redisplaying; the merge rewrites purchaseList in place and returns it.
     */
    @Subscriber(tag = "goodsList")
    private void goodsListEvent(ArrayList<PurchaseGoodsBean.RowsBean> goodsList) {

        purchaseList.addAll(goodsList);
        Logger.d("purchaseList=======" + new Gson().toJson(purchaseList));
        setGoodsData(removeDuplicateAboutListMap(purchaseList));


    }

    /**
     * Shows the list, recomputes the totals and installs the row-button listener. The listener
     * captures goodsList, so edit and delete act on the list the adapter displays. Each call sets
     * a new listener in place of the last one.
     */
    private void setGoodsData(List<PurchaseGoodsBean.RowsBean> goodsList) {
        addPurchaseAdapter.setNewData(goodsList);
        // calPrice reads purchaseList, not goodsList; in every call shown here the two are the
        // same list.
        calPrice(true);
        if (goodsList != null) {
            AddPurchaseActivity addPurchaseActivity = this;
            addPurchaseAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                switch (view.getId()) {
                    case R.id.edit:


                        AlertDialog.Builder editBuilder = new AlertDialog.Builder(addPurchaseActivity);
                        View editView = LayoutInflater.from(addPurchaseActivity).inflate(R.layout.edit_goods, null);
                        editBuilder.setView(editView);
                        AlertDialog editDialog = editBuilder.create();
                        editDialog.show();
                        // Width 300dp.
                        editDialog.getWindow().setLayout(ConvertUtils.dp2px(300), ViewGroup.LayoutParams.WRAP_CONTENT);
                        editView.findViewById(R.id.img_close).setOnClickListener(v -> editDialog.dismiss());

                        ImageView sku_pic = editView.findViewById(R.id.sku_pic);
                        RequestOptions option = new RequestOptions()
                                .placeholder(R.color.colorGray)
                                .error(R.color.colorGray)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .fallback(R.color.colorGray);
                        Glide.with(addPurchaseActivity).
                                load(goodsList.get(position).getMainPhoto()).
                                apply(option).
                                into(sku_pic);

                        // The previous and next arrows only show a toast; they don't move between
                        // rows.
                        editView.findViewById(R.id.left_red).setOnClickListener(v -> ToastUtils.showShort("上一笔"));
                        editView.findViewById(R.id.right_red).setOnClickListener(v -> ToastUtils.showShort("下一笔"));
                        ((TextView) editView.findViewById(R.id.sku_name)).setText(goodsList.get(position).getSkuName());
                        EditText number = editView.findViewById(R.id.number);
                        number.setText(goodsList.get(position).getSalesCount() + "");
                        EditText cost_price = editView.findViewById(R.id.cost_price);
                        cost_price.setText(goodsList.get(position).getCostPrice() + "");
                        editView.findViewById(R.id.finish).setOnClickListener(v -> {
                            // Blank or whitespace-only fields are rejected, and so is a cost of
                            // exactly "0" or a field that doesn't parse.
                            if (StringUtils.isSpace(number.getText().toString()) || StringUtils.isSpace(cost_price.getText().toString()) || cost_price.getText().toString().equals("0")) {
                                ToastUtils.showShort("请输入有效数字");

                            } else {
                                // Parsing before any setter means a bad value changes nothing: the
                                // toast shows, the lambda returns and the dialog stays open. For
                                // example, "1.5" in the quantity field fails Integer parsing.
                                try {
                                    Integer.valueOf(number.getText().toString());
                                    Double.valueOf(cost_price.getText().toString());
                                } catch (NumberFormatException e) {
                                    ToastUtils.showShort("请输入有效数字");
                                    return;
                                }
                                goodsList.get(position).setSalesCount(Integer.valueOf(number.getText().toString()));
                                goodsList.get(position).setCostPrice(Double.valueOf(cost_price.getText().toString()));
                                // The line price is cost times quantity, e.g. cost 2.5 and
                                // quantity 4 give 10.0.
                                goodsList.get(position).setPrice(Double.valueOf(cost_price.getText().toString()) * Integer.valueOf(number.getText().toString()));

                                Logger.d("num======" + goodsList.get(position).getSalesCount());
                                Logger.d("costPrice=======" + goodsList.get(position).getCostPrice());
                                Logger.d("price=======" + goodsList.get(position).getPrice());

                                addPurchaseAdapter.notifyItemChanged(position);
                                // With isAdd true the totals are summed over the updated list, so
                                // they reflect the new line price.
                                calPrice(true);
                                editDialog.dismiss();
                            }
                        });
                        break;
                    case R.id.delete:

                        AlertDialog.Builder builder = new AlertDialog.Builder(addPurchaseActivity);
                        builder.setTitle("确定删除？")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Removing from goodsList also removes from purchaseList,
                                        // so the deleted row is no longer sent on confirm.
                                        // notifyDataSetChanged redraws all rows because the
                                        // positions after the removed one shift.
                                        goodsList.remove(position);
                                        addPurchaseAdapter.notifyDataSetChanged();
                                        // With isAdd false the remaining prices are subtracted
                                        // from zero and the sign is dropped, which gives the same
                                        // totals as summing. For example, remaining prices 10 and
                                        // 5 give -15, then 15.
                                        calPrice(false);
                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                        builder.create().show();
                        break;

                }
            });
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    @OnClick({R.id.confirm, R.id.rl_add, R.id.stock, R.id.supplier})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm:
                // purchaseList is set at declaration and never reassigned, so it is never null
                // here. An empty list still passes; only a missing supplier or stock selection
                // shows the toast.
                if (purchaseList != null && partnerBean != null && transferBean != null) {
                    Intent intent = new Intent(this, PurchaseConfirmActivity.class);
                    intent.putExtra("purchaseList", purchaseList);
                    intent.putExtra("partnerBean", partnerBean);
                    intent.putExtra("transferBean", transferBean);
                    // The totals sent are the ones from the last calPrice run.
                    intent.putExtra("purTotalPrice", purTotalPrice);
                    intent.putExtra("purTotalCount", purTotalCount);
                    startActivity(intent);
                } else {
                    ToastUtils.showShort("请完善信息");
                }
                break;
            case R.id.rl_add:
                ActivityUtils.startActivity(GoodsFilterActivity.class);
                break;
            case R.id.supplier:
                // The result handler below picks its branch by the result code the picker returns,
                // not by these request codes.
                startActivityForResult(new Intent(this, PartnerActivity.class), 0);
                break;
            case R.id.stock:
                startActivityForResult(new Intent(this, TransferActivity.class), 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent, as when a picker closes without supplying one, leaves both selections
        // unchanged.
        if (data != null) {
            switch (resultCode) {
                case 0:
                    // Result code 0 carries a supplier row under "result" and code 1 carries a
                    // stock row; any other code is ignored.
                    partnerBean = data.getParcelableExtra("result");
                    supplier.setText(partnerBean.getName());
                    break;
                case 1:
                    transferBean = data.getParcelableExtra("result");
                    stock.setText(transferBean.getName());
                    break;
            }
        }

    }

    /**
     * addItem true  deleteItem false
     *
     * @param isAdd
     */
    final void calPrice(boolean isAdd) {
        // Both branches loop over all of purchaseList from zero, so the totals are recomputed in
        // full on each call rather than adjusted by a delta.
        double tempPrice = 0;
        int tempQty = 0;
        if (isAdd) {

            for (int i = 0; i < purchaseList.size(); i++) {
                tempPrice += purchaseList.get(i).getPrice();
                tempQty += purchaseList.get(i).getSalesCount();
            }
        } else {
            for (int i = 0; i < purchaseList.size(); i++) {
                tempPrice -= purchaseList.get(i).getPrice();
                tempQty -= purchaseList.get(i).getSalesCount();
            }
        }
        // Math.abs turns the negative sums of the delete branch back into positive totals.
        purTotalCount = Math.abs(tempQty);
        purTotalPrice = Math.abs(tempPrice);
        totalPrice.setText("共计：￥" + purTotalPrice);

    }

    /**
     * Merges rows that share a SKU code and rewrites sourceList in place with one fresh row per
     * code, returning the same list. Keys are kept in a LinkedHashMap, so a code seen once keeps
     * its first position. A merged code is removed and reinserted, which moves it after the codes
     * first seen before that duplicate.
     */
    @Contract("_ -> param1")
    private List<PurchaseGoodsBean.RowsBean> removeDuplicateAboutListMap(@NotNull List<PurchaseGoodsBean.RowsBean> sourceList) {
        Map<String, PurchaseGoodsBean.RowsBean> map = new LinkedHashMap<>();  // 结果集
        for (PurchaseGoodsBean.RowsBean ent : sourceList) {
            // A duplicate adds its quantity to the stored one and takes its own id, photo, name
            // and cost price. For example, rows with quantity 2 and 3 at cost 5 merge into one row
            // with quantity 5.
            if (map.containsKey(ent.getSkuCode())) {   // 如果结果已包含重复实体，修改数量
                PurchaseGoodsBean.RowsBean oldEnt = new PurchaseGoodsBean.RowsBean();
                oldEnt.setId(ent.getId());
                oldEnt.setMainPhoto(ent.getMainPhoto());
                oldEnt.setSkuName(ent.getSkuName());
                oldEnt.setSkuCode(ent.getSkuCode());
                oldEnt.setCostPrice(ent.getCostPrice());
                System.out.println("goods_qty=" + ent.getSalesCount() + "map_qty=" + map.get(ent.getSkuCode()).getSalesCount());
                oldEnt.setSalesCount(ent.getSalesCount() + map.get(ent.getSkuCode()).getSalesCount());
                // This price uses only the incoming quantity, but the rebuild below recomputes
                // every price from the merged quantity, e.g. 5 × 5 = 25 for the example above.
                oldEnt.setPrice(ent.getSalesCount() * ent.getCostPrice());
                map.remove(ent.getSkuCode());
                map.put(ent.getSkuCode(), oldEnt);
            } else {  // 实体之前没包含，就加实体
                map.put(ent.getSkuCode(), ent);
            }

        }

        System.out.println("==========map.size=========" + map.size());

        // Clearing and refilling the input list keeps the caller's list object, which is why
        // purchaseList itself ends up deduplicated.
        sourceList.clear();
        Iterator<Map.Entry<String, PurchaseGoodsBean.RowsBean>> iter = map.entrySet().iterator();
        while (iter.hasNext()) {
            // Each output row is a new object, so the rows the adapter showed before are replaced
            // rather than updated.
            PurchaseGoodsBean.RowsBean ent = new PurchaseGoodsBean.RowsBean();
            Map.Entry<String, PurchaseGoodsBean.RowsBean> entry = iter.next();
            ent.setId(entry.getValue().getId());
            ent.setId(entry.getValue().getId());
            ent.setMainPhoto(entry.getValue().getMainPhoto());
            ent.setSkuName(entry.getValue().getSkuName());
            ent.setSkuCode(entry.getValue().getSkuCode());
            ent.setSalesCount(entry.getValue().getSalesCount());
            ent.setCostPrice(entry.getValue().getCostPrice());
            ent.setPrice(entry.getValue().getSalesCount() * entry.getValue().getCostPrice());
            sourceList.add(ent);

        }
        for (int i = 0; i < sourceList.size(); i++) {
            System.out.println("skuId=" + sourceList.get(i).getId() +
                    " skuName=" + sourceList.get(i).getSkuName() +
                    " skuCode=" + sourceList.get(i).getSkuCode() +
                    " qty=" + sourceList.get(i).getSalesCount() +
                    " costPrice=" + sourceList.get(i).getCostPrice() +
                    " price=" + sourceList.get(i).getSalesCount() * sourceList.get(i).getCostPrice());
        }
        // Returns the same list that was passed in, as the @Contract annotation declares.
        return sourceList;
    }


}
