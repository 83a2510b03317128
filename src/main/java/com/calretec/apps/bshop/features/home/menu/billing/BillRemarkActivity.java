/*
 * Shows a titled screen with an editable remark field and a back arrow. The class reads no extras
 * and returns no result, and the home arrow simply finishes it.
 */
package com.calretec.apps.bshop.features.home.menu.billing;

import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.base.BaseActivity;
import com.calretec.apps.bshop.widget.EditTextEx;

/**
 * The order's remark, opened from the order detail.
 */
public class BillRemarkActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.remark)
    EditTextEx remark;

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_bill_remark);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The custom arrow replaces the default up indicator, and taps on it still arrive as
        // android.R.id.home.
        toolbar.setNavigationIcon(getResources().getDrawable(R.mipmap.ic_arrow_left));
        title.setText("备注");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home ends the screen here; the superclass still handles every item afterwards.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
