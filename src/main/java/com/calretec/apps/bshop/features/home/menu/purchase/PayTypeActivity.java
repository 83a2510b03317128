/*
 * Shows a list of pay types fetched once from ApiStores.PAY_TYPE and hands the tapped one back to
 * the caller. onCreate sets up the toolbar and list, then calls payType. The success callback of
 * payType decodes the response, fills the adapter, and only then installs the row tap handler,
 * which sets result code 2 and closes the screen. The up arrow closes the screen without setting a
 * result.
 */
package com.calretec.apps.bshop.features.home.menu.purchase;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.base.BaseActivity;
import com.calretec.apps.bshop.common.ApiStores;
import com.calretec.apps.bshop.data.home.menu.order.PayTypeBean;

public class PayTypeActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.no_order)
    TextView noOrder;
    @BindView(R.id.no_goods)
    TextView noGoods;
    @BindView(R.id.no_records)
    TextView noRecords;
    @BindView(R.id.no_notification)
    TextView noNotification;
    @BindView(R.id.net_error)
    TextView netError;
    @BindView(R.id.server_error)
    TextView serverError;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.frame_content)
    FrameLayout frameContent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_list);
        ButterKnife.bind(this);
        // Pulling is switched off; the list is loaded only once, from onCreate.
        swipeRefresh.setEnabled(false);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.mipmap.ic_arrow_left));
        title.setText("支付类型");
        recyclerView.setLayoutManager(new LinearLayoutManager(PayTypeActivity.this, RecyclerView.VERTICAL, false));
        // The adapter is created before payType runs, because its success callback writes into
        // payTypeAdapter.
        payTypeAdapter = new PayTypeAdapter();
        recyclerView.setAdapter(payTypeAdapter);
        payType();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled above; the call still goes on to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    PayTypeBean payTypeBean;
    PayTypeAdapter payTypeAdapter;

    private void payType() {

        OkGo.<String>get(ApiStores.PAY_TYPE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // frame_content is made visible only after a successful load.
                        frameContent.setVisibility(View.VISIBLE);
                        payTypeBean = new Gson().fromJson(response.body(), PayTypeBean.class);
                        payTypeAdapter.setNewData(payTypeBean.getRows());
                        payTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
                            Intent intent = new Intent();
                            // The chosen row goes back under "result".
                            intent.putExtra("result", payTypeBean.getRows().get(position));
                            // The caller has to check for result code 2 to read the row; finish
                            // right after it delivers the result.
                            setResult(2, intent);
                        finish();
                        });
                    }
                });
    }
}
