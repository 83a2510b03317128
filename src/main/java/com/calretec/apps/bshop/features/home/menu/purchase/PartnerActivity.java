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
import com.calretec.apps.bshop.data.home.menu.purchase.PartnerBean;

/**
 * Picks a supplier: a tap on a row finishes with result code 0 and the row under "result".
 */
public class PartnerActivity extends BaseActivity {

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
    @BindView(R.id.frame_content)
    FrameLayout frameContent;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    PartnerAdapter partnerAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_list);
        ButterKnife.bind(this);
        swipeRefresh.setEnabled(false);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.mipmap.ic_arrow_left));
        title.setText("选择供应商");
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        partnerAdapter = new PartnerAdapter();
        recyclerView.setAdapter(partnerAdapter);
        partner();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void partner() {
        OkGo.<String>get(ApiStores.PO_PARTNER)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        PartnerBean partnerBean = new Gson().fromJson(response.body(), PartnerBean.class);
                        if (partnerBean.getRows() == null || partnerBean.getRows().isEmpty()) {
                            noRecords.setVisibility(View.VISIBLE);
                            return;
                        }
                        partnerAdapter.setNewData(partnerBean.getRows());
                        partnerAdapter.setOnItemClickListener((adapter, view, position) -> {
                            setResult(0, new Intent().putExtra("result", partnerBean.getRows().get(position)));
                            finish();
                        });
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        netError.setVisibility(View.VISIBLE);
                    }
                });
    }
}
