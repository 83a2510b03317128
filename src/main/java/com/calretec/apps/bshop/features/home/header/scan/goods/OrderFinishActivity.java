/*
 * Shows the result of a paid sale from two intent extras, "amount" and "payType", and offers two
 * ways out. initView sets the layout and binds the views before filling them. Tapping finish
 * unwinds the activity stack to the scanner, and tapping history opens the sales record list on
 * top.
 */
package com.calretec.apps.bshop.features.home.header.scan.goods;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.base.BaseActivity;
import com.calretec.apps.bshop.features.home.header.scan.ScanAllActivity;
import com.calretec.apps.bshop.features.home.header.scan.history.RecordActivity;

/**
 * The sale is paid: shows the amount and the pay type. finish goes back to the scanner, history
 * opens the sales made here.
 */
public class OrderFinishActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ampunt)
    TextView ampunt;
    @BindView(R.id.pay_type)
    TextView payType;
    @BindView(R.id.finish)
    TextView finish;
    @BindView(R.id.history)
    TextView history;

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_order_finish);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        title.setText("收款成功");
        // A missing amount extra shows as ¥0.0, because getDoubleExtra falls back to 0 and a
        // double always prints with a decimal. An amount of 12 shows as ¥12.0.
        ampunt.setText("¥" + getIntent().getDoubleExtra("amount", 0));
        // getStringExtra gives null when the extra is absent, and the TextView then shows empty
        // text.
        payType.setText(getIntent().getStringExtra("payType"));
    }

    @OnClick({R.id.finish, R.id.history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Passing false keeps ScanAllActivity itself open, so only the activities above it are
            // finished.
            case R.id.finish:
                // Closes the screens of this sale, down to the scanner.
                ActivityUtils.finishToActivity(ScanAllActivity.class, false);
                break;
            case R.id.history:
                // The list is opened on top, so pressing back in it returns to this screen.
                ActivityUtils.startActivity(RecordActivity.class);
                break;
        }
    }
}
