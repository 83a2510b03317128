/*
 * Opens a screen that inflates the VIP detail layout during the base activity's view setup and, so
 * far, adds no listeners beyond the base class.
 */
package com.calretec.apps.bshop.features.home.header.scan.vip;

import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.base.BaseActivity;

public class VipDetailActivity extends BaseActivity {

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_vip_detail);
    }

    @Override
    protected void initListener() {
        super.initListener();


    }
}
