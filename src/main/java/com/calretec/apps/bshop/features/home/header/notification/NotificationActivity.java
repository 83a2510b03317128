/*
 * Shows the notification list with pull-to-refresh and loads its rows from the server. onCreate
 * binds the views, sets up the toolbar and a vertical RecyclerView backed by a
 * NotificationAdapter, then calls msg once; each swipe calls msg again. msg shows the refresh
 * spinner and sends a GET to ApiStores.MSG. It parses the JSON body into a NotificationBean and
 * either gives the rows to the adapter or shows the empty-records text. The spinner is stopped on
 * both success and error. The menu offers back navigation and a link to
 * NotificationSettingsActivity.
 */
package com.calretec.apps.bshop.features.home.header.notification;

import android.os.Bundle;
import android.view.Menu;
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

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.base.BaseActivity;
import com.calretec.apps.bshop.common.ApiStores;
import com.calretec.apps.bshop.data.home.head.NotificationBean;

/**
 * 客户消息
 */
public class NotificationActivity extends BaseActivity
        implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * These fields are package-private because the binding class assigns them directly. They stay
     * null until ButterKnife.bind runs in onCreate.
     */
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
    private NotificationAdapter notificationAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_list);
        // This must come after setContentView, because the ids are looked up in the inflated
        // common_list layout and would not be found before it.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // The action bar title is cleared so the heading comes only from the title TextView, which
        // is set to the notification label below.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.mipmap.ic_arrow_left));
        title.setText("通知");
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        swipeRefresh.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,
                false));
        // The adapter starts with no data; rows arrive only through msg.
        notificationAdapter = new NotificationAdapter();
        recyclerView.setAdapter(notificationAdapter);
        msg();
    }

    @Override
    public void onRefresh() {
        msg();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_setting, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled in onCreate, and it closes this screen. The
        // settings item comes from menu_setting. Any other id falls through, and the super result
        // is returned in every case.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.settings:
                ActivityUtils.startActivity(NotificationSettingsActivity.class);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void msg() {
        // The spinner is shown before the request; each callback below has to stop it, or it keeps
        // spinning.
        startRefresh(swipeRefresh);
        OkGo.<String>get(ApiStores.MSG).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("=消息=======" + response.body());
                // The content frame is made visible only once a response has arrived.
                frameContent.setVisibility(View.VISIBLE);
                NotificationBean notificationBean = new Gson().fromJson(response.body(), NotificationBean.class);
                // Example: if 3 rows come back, the list is shown with 3 items and the empty text
                // is hidden. If 0 rows come back, the list is hidden and noRecords is shown.
                if (notificationBean.getRows().size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    noRecords.setVisibility(View.GONE);
                    notificationAdapter.setNewData(notificationBean.getRows());
                } else {
                    recyclerView.setVisibility(View.GONE);
                    noRecords.setVisibility(View.VISIBLE);
                }
                stopRefresh(swipeRefresh);
            }


            @Override
            public void onError(Response<String> response) {
                // On error only the spinner is stopped, so whatever list or empty text was already
                // shown stays on screen.
                super.onError(response);

                stopRefresh(swipeRefresh);
            }
        });
    }
}
