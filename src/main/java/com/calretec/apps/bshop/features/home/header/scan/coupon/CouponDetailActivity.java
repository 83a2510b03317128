/*
 * Shows the activity_cuopon_detail layout from BaseActivity's initView hook; the listener hook
 * only calls the base version and adds nothing.
 */
package com.calretec.apps.bshop.features.home.header.scan.coupon;

import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.base.BaseActivity;

public class CouponDetailActivity extends BaseActivity {


    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_cuopon_detail);
    }

    @Override
    protected void initListener() {
        super.initListener();

    }
}
