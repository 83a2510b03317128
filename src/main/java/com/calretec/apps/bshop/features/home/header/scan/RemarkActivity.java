/*
 * Shows a remark entry screen. initView runs the base setup, inflates activity_remark and only
 * then binds the title, toolbar and remark field, because binding needs the inflated content.
 */
package com.calretec.apps.bshop.features.home.header.scan;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.base.BaseActivity;
import com.calretec.apps.bshop.widget.EditTextEx;

public class RemarkActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.remark)
    EditTextEx remark;

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_remark);
        ButterKnife.bind(this);
    }
}
