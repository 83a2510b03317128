/*
 * Shows each cart row of ScanGoodsActivity: photo, name, code, unit price, stock and count, with
 * the stock text in red when the row has no stock left. Clicks on the minus, plus and delete icons
 * are not handled here. Instead, they are passed with the row's position to the item-child
 * listener that the activity sets.
 */
package com.calretec.apps.bshop.features.home.header.scan.goods;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.data.home.menu.order.OrderSearchBean;
import com.calretec.apps.bshop.utils.GlideRoundTransform;

import top.txwgoogol.adapter.BaseQuickAdapter;
import top.txwgoogol.adapter.BaseViewHolder;

public class ScanGoodsAdapter extends BaseQuickAdapter<OrderSearchBean.RowsBean, BaseViewHolder> {
    private Handler handler = new Handler();

    public ScanGoodsAdapter() {
        // The adapter starts with no data; the activity supplies the rows through setNewData.
        super(R.layout.item_scan_goods, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderSearchBean.RowsBean item) {
        // 加载图片
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.color.colorGray)
                .error(R.color.colorGray)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .fallback(R.color.colorGray)
                .transform(new GlideRoundTransform(mContext));

        Glide.with(mContext)
                .load(item.getMainPhoto())
                .apply(requestOptions)
                .into((ImageView) helper.getView(R.id.sku_pic));
        helper.setText(R.id.sku_name, item.getSkuName());
        helper.setText(R.id.sku_code, "货号：" + item.getSkuCode());
        helper.setText(R.id.sku_price, "原价：" + item.getPrice());
        EditText editText = helper.getView(R.id.price);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Inventory of 0 or below is shown in red; anything above is shown in gray.
        if (item.getInventory() > 0) {
            helper.setTextColor(R.id.sku_inv, mContext.getResources().getColor(R.color.colorGray));
        } else {
            helper.setTextColor(R.id.sku_inv, mContext.getResources().getColor(R.color.colorRed));
        }
        helper.setText(R.id.sku_inv, "库存：" + item.getInventory());
        // Registering these ids routes their clicks to the adapter's item-child listener, which
        // ScanGoodsActivity sets to change the count or delete the row.
        helper.addOnClickListener(R.id.sub);
        helper.addOnClickListener(R.id.add);
        helper.addOnClickListener(R.id.delete);
        helper.setText(R.id.count, item.getSalesCount() + "");

    }
}
