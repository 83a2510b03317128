/*
 * Sets the activity_cash layout in the base class's initView hook; initListener adds nothing of
 * its own.
 */
package com.calretec.apps.bshop.features.home.header.scan.goods;

import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.base.BaseActivity;

public class ReceiveCashActivity extends BaseActivity {
    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_cash);

    }

    @Override
    protected void initListener() {
        super.initListener();

    }
}
