/*
 * Opens a screen that shows the shared common list layout during the base activity's view setup
 * and registers no listeners of its own.
 */
package com.calretec.apps.bshop.features.home.header.scan.vip;

import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.base.BaseActivity;

public class CouponListActivity extends BaseActivity {

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.common_list);
    }

    @Override
    protected void initListener() {
        super.initListener();


    }
}
