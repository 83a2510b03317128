/*
 * Shows the name, barcode and price of one goods item. onCreate sets up the toolbar, then sends
 * one GET to the detail endpoint with the id appended to its path. On an OK status the rows object
 * is mapped onto the three text views, and an invalid status shows the server's error message as a
 * toast. There is no refresh or retry, and the up arrow just finishes the activity.
 */
package com.calretec.apps.bshop.features.home.menu.goods.goods;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.calretec.apps.bshop.data.home.menu.goods.SearchBean;

import org.json.JSONObject;

/**
 * 商品详情: one goods item of the goods list, by the String extra "id".
 */
public class GoodsDetailActivity extends AppCompatActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.sku_name)
    TextView skuName;
    @BindView(R.id.barcode)
    TextView barcode;
    @BindView(R.id.price)
    TextView price;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail);
        // Binding follows setContentView and comes before the toolbar and title fields are used
        // below.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.mipmap.ic_arrow_left));
        title.setText("商品详情");

        // A missing extra yields null, which string concatenation turns into the text null in the
        // request path.
        detailQuery(getIntent().getStringExtra("id"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home id comes from the up arrow enabled on the action bar above.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void detailQuery(String id) {
        OkGo.<String>get(ApiStores.DETAIL_QUERY + id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d("goods-detail-response=" + response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // Statuses other than the two handled leave the views empty and show
                            // no message.
                            switch (jsonObject.getInt("status")) {
                                case Constant.HTTP_OK:
                                    // rows is one goods item, with the fields of a goods list row.
                                    SearchBean.RowsBean goods = new Gson().fromJson(jsonObject.getJSONObject("rows").toString(), SearchBean.RowsBean.class);
                                    skuName.setText(goods.getSkuName());
                                    barcode.setText(goods.getSkuCode());
                                    // The price is appended in its default string form, without
                                    // the fixed two decimals used by the goods list adapter.
                                    price.setText("￥" + goods.getPrice());
                                    break;
                                case Constant.HTTP_INVALID:
                                    ToastUtils.showShort(new Gson().fromJson(response.body(), ErrorBean.class).getErrorMessage());
                                    break;
                            }
                        } catch (Exception e) {
                            // JSON or mapping errors are only printed, leaving the views as they
                            // were. With no onError override, a network failure also changes
                            // nothing on screen.
                            e.printStackTrace();
                        }
                    }
                });
    }
}
