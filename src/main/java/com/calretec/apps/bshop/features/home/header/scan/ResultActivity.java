/*
 * Shows the activity_result layout, set in BaseActivity's initView hook after the base work; the
 * listener hook adds nothing of its own.
 */
package com.calretec.apps.bshop.features.home.header.scan;

import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.base.BaseActivity;

public class ResultActivity extends BaseActivity {


    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_result);
    }

    @Override
    protected void initListener() {
        super.initListener();

    }
}
