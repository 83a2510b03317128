/*
 * Shows the details of one goods item, fetched from the server by the id passed in the launching
 * intent. onCreate binds the views, sets up the toolbar with a back arrow, then calls groupQuery,
 * which sends a GET request. Its asynchronous success callback parses the JSON body and fills the
 * text views. The response's status field decides between filling the views and showing the
 * server's error message, and tapping the up arrow closes the screen.
 */
package com.calretec.apps.bshop.features.home.menu.goods.goods_group;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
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
import com.calretec.apps.bshop.data.home.menu.goods.goods_group.GGDetailBean;
import com.calretec.apps.bshop.widget.BShopDialog;

import org.json.JSONObject;

/**
 * 商品详情
 */
public class GGDetailActivity extends AppCompatActivity {

    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null before it; the callback
     * in groupQuery writes into them.
     */
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_barcode)
    TextView tvBarcode;
    @BindView(R.id.barcode)
    TextView barcode;
    @BindView(R.id.tv_sku_name)
    TextView tvSkuName;
    @BindView(R.id.sku_name)
    TextView skuName;
    @BindView(R.id.tv_attr)
    TextView tvAttr;
    @BindView(R.id.attr)
    TextView attr;
    @BindView(R.id.img_goods)
    TextView imgGoods;
    @BindView(R.id.goods_pic)
    ImageView goodsPic;
    @BindView(R.id.goods_type)
    TextView goodsType;
    @BindView(R.id.stoke_unit)
    TextView stokeUnit;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.supplier)
    TextView supplier;
    @BindView(R.id.cost_price)
    TextView costPrice;
    @BindView(R.id.init_stoke)
    TextView initStoke;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_goods_group_detail);
        // Must come after setContentView, because binding looks up views in the layout that was
        // just set.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        // The built-in title is blanked because the layout's own title view shows the heading.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.mipmap.ic_arrow_left));
        title.setText("商品详情");

        // If the intent carries no "id" extra, the string concatenation in groupQuery appends the
        // text null to the URL.
        groupQuery(getIntent().getStringExtra("id"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home item is handled, but every item returns true, marking it consumed without
        // passing it to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
        }
        return true;
    }

    /**
     * 根据商品ID查询商品信息
     */
    private void groupQuery(String id) {
        // The id is appended directly to the endpoint path, e.g. id 42 requests GROUP_DETAIL
        // followed by 42.
        OkGo.<String>get(ApiStores.GROUP_DETAIL + id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d("gg-detail-response=" + response.body());
                        try {
                            // The body is parsed twice: first as a JSONObject to read the status
                            // code, then by Gson into the bean that matches that status.
                            JSONObject object = new JSONObject(response.body());
                            switch (object.getInt("status")) {
                                case Constant.HTTP_OK:
                                    GGDetailBean bean = new Gson().fromJson(response.body(), GGDetailBean.class);
                                    barcode.setText(bean.getRows().getSkuCode());
                                    skuName.setText(bean.getRows().getSkuName());
                                    String attrText = "";
                                    // Joins the non-empty class names, each followed by a slash,
                                    // e.g. names A, empty, B give "A/B/"; null and empty names add
                                    // nothing.
                                    for (int i = 0; i < bean.getRows().getAttributeList().size(); i++) {
                                        attrText += (bean.getRows().getAttributeList().get(i).getClassName() != null
                                                && !bean.getRows().getAttributeList().get(i).getClassName().equals(""))
                                                ? bean.getRows().getAttributeList().get(i).getClassName() + "/" : "";
                                    }
                                    attr.setText(attrText);
                                    // Concatenating an empty string turns non-string values into
                                    // text for setText.
                                    goodsType.setText(bean.getRows().getType() + "");
                                    stokeUnit.setText(bean.getRows().getUnit());
                                    price.setText(bean.getRows().getPrice() + "");
                                    supplier.setText(bean.getRows().getPartnerName());
                                    costPrice.setText(bean.getRows().getCostPrice() + "");
                                    initStoke.setText(bean.getRows().getInventory() + "");
                                    break;
                                // Any other status matches no case, so the views stay empty and no
                                // message appears.
                                case Constant.HTTP_INVALID:
                                    ErrorBean errorBean = new Gson().fromJson(response.body(), ErrorBean.class);
                                    ToastUtils.showShort(errorBean.getErrorMessage());
                                    break;
                            }
                            // Runs after either status branch, as onError does too, so the loading
                            // indicator closes whichever answer the server gave.
                            BShopDialog.loadingHide();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        BShopDialog.loadingHide();
                    }
                });
    }
}
