/*
 * Confirmation screen shown after a stock count. It sets up the toolbar with a fixed title and
 * handles two buttons in one click method. check_list returns to CheckActivity. check_detail
 * passes this screen's own extras on to CheckDetailActivity, then finishes the activities in
 * between.
 */
package com.calretec.apps.bshop.features.home.menu.goods.check;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.calretec.apps.bshop.R;

public class CheckFinishActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.success)
    TextView success;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.check_list)
    TextView checkList;
    @BindView(R.id.check_detail)
    TextView checkDetail;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finish_check);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        // Up display is off here, while a navigation icon is still set on the toolbar just below.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        toolbar.setNavigationIcon(getResources().getDrawable(R.mipmap.ic_arrow_left));
        title.setText("盘点完成");

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }
        // Defers to super after finishing, unlike CheckDetailActivity, which always returns true.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Both views share this handler; the view id chooses the branch.
     */
    @OnClick({R.id.check_list, R.id.check_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.check_list:
                // false keeps CheckActivity itself and finishes only the activities above it.
                ActivityUtils.finishToActivity(CheckActivity.class, false);
                break;
            case R.id.check_detail:
                // The detail screen is started first, with this count's id and receiptNo. Then
                // everything from the top down to CheckAddActivity, inclusive, is finished, so
                // going back from the detail skips the add and finish screens.
                ActivityUtils.startActivity(getIntent().getExtras(), CheckDetailActivity.class);
                ActivityUtils.finishToActivity(CheckAddActivity.class, true);
                break;
        }
    }
}
