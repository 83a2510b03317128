/*
 * Loads the selectable shops when the screen opens and on each pull-to-refresh. The parsed
 * response is kept in locationBean so a tapped row can be mapped back to its entry by position. A
 * tap sends a PUT with that entry's id. Only a success status ends the screen; an invalid status
 * shows the server's message and leaves it open. A progress dialog covers the switch and the
 * refresh spinner covers the load, and each is dismissed on both success and error.
 */
package com.calretec.apps.bshop.features.home.header.location;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.base.BaseActivity;
import com.calretec.apps.bshop.common.ApiStores;
import com.calretec.apps.bshop.common.Constant;
import com.calretec.apps.bshop.data.ErrorBean;
import com.calretec.apps.bshop.data.home.head.LocationBean;

import org.simple.eventbus.EventBus;

/**
 * Shop switch: lists the shops of the user's role; a pick switches the current shop and returns
 * result code 0 with the shop's name under "result" (HomeFragment shows it as its title) and
 * posts "ref_home" so the Home tab reloads the new shop's figures.
 */
public class LocationActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.no_records)
    TextView noRecords;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    private LocationAdapter locationAdapter;
    /**
     * Replaced on every load. The click listener indexes into its rows, so the adapter's data and
     * this object must come from the same response.
     */
    private LocationBean locationBean;

    @Override
    protected void initView() {
        // ButterKnife binds after setContentView because it looks the views up in the inflated
        // content.
        setContentView(R.layout.common_list);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.mipmap.ic_arrow_left));
        title.setText("切换门店");
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        // A pull-to-refresh reruns the same request, and the adapter's data is replaced wholesale
        // on success.
        swipeRefresh.setOnRefreshListener(this::role);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        locationAdapter = new LocationAdapter();
        // position is the adapter row, which matches locationBean's rows because setNewData
        // receives that same list.
        locationAdapter.setOnItemClickListener((adapter, view, position) -> change(locationBean.getRows().get(position)));
        recyclerView.setAdapter(locationAdapter);
        // The first load runs here; role starts the refresh spinner itself.
        role();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home, and the screen finishes without a
        // result intent.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 可切换的店铺
     **/
    private void role() {
        startRefresh(swipeRefresh);
        OkGo.<String>get(ApiStores.SHOP_ROLE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        stopRefresh(swipeRefresh);
                        locationBean = new Gson().fromJson(response.body(), LocationBean.class);
                        // A null rows list and an empty one both show the no-records view instead
                        // of the list.
                        if (locationBean.getRows() != null && locationBean.getRows().size() > 0) {
                            recyclerView.setVisibility(View.VISIBLE);
                            noRecords.setVisibility(View.GONE);
                            locationAdapter.setNewData(locationBean.getRows());
                        } else {
                            recyclerView.setVisibility(View.GONE);
                            noRecords.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // super.onError applies the library's default handling, and the spinner is
                        // stopped either way.
                        super.onError(response);
                        stopRefresh(swipeRefresh);
                    }
                });
    }

    /**
     * 切换店铺
     **/
    private void change(LocationBean.RowsBean row) {
        proShow();
        // The shop id is appended directly to the path; for example, an id of 12 gives SHOP_CHANGE
        // followed by 12.
        OkGo.<String>put(ApiStores.SHOP_CHANGE + row.getId())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The dialog is dismissed before parsing, so it closes even if the body
                        // cannot be parsed.
                        proDismiss();
                        try {
                            org.json.JSONObject jsonObject = new org.json.JSONObject(response.body());
                            // Any status other than these two cases leaves the screen open and
                            // shows nothing.
                            switch (jsonObject.getInt("status")) {
                                case Constant.HTTP_OK:
                                    // Code 0: HomeFragment takes the result only with this code.
                                    setResult(0, new Intent().putExtra("result", row.getName()));
                                    // Posted with the tag ref_home; subscribers registered under
                                    // that tag receive the string change.
                                    EventBus.getDefault().post("change", "ref_home");
                                    // finish comes after setResult so the caller receives the
                                    // name.
                                    finish();
                                    break;
                                case Constant.HTTP_INVALID:
                                    ToastUtils.showShort(new Gson().fromJson(response.body(), ErrorBean.class).getErrorMessage());
                                    break;
                            }
                        } catch (Exception e) {
                            // A body that isn't JSON, or has no status, ends up here and is only
                            // printed.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        proDismiss();
                    }
                });
    }
}
