/*
 * Shows the goods detail layout and, at creation, sends one GET request with no parameters to
 * ApiStores.PO_SKU_DETAIL. On success it only logs the response body, so nothing on screen
 * changes.
 */
package com.calretec.apps.bshop.features.home.menu.purchase;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.base.BaseActivity;
import com.calretec.apps.bshop.common.ApiStores;

public class GoodsDetailActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.def_activity_goods_detail);
        detail();
    }


    //SKU详情
    private void detail() {
        // Only onSuccess is overridden, so a failed request goes to StringCallback's own error
        // handling and shows nothing.
        OkGo.<String>get(ApiStores.PO_SKU_DETAIL)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d("详情==" + response.body());
                    }
                });
    }
}
