/*
 * Sets the activity_pay_type layout through data binding when the base class's initView hook runs;
 * initListener adds nothing beyond the base class.
 */
package com.calretec.apps.bshop.features.home.header.scan.goods;

import androidx.databinding.DataBindingUtil;

import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.base.BaseActivity;

public class PayTypeActivity extends BaseActivity {
    @Override
    protected void initView() {
        super.initView();

        DataBindingUtil.setContentView(this, R.layout.activity_pay_type);

    }

    @Override
    protected void initListener() {
        super.initListener();

    }
}
