/*
 * Shows the detail of one allot record. On creation it inflates the layout, binds the views, sets
 * up a toolbar with a back arrow, and puts a list page and a logistics page into a view pager. It
 * then fetches the record whose id came in the launching intent under "id". A successful response
 * fills the header text views and a goods list drawn by AllotGoodsAdapter; an invalid-status
 * response shows the server's error message as a toast. The two tab buttons switch the pager page
 * and swap their solid and stroke backgrounds so the selected tab is filled.
 */
package com.calretec.apps.bshop.features.home.menu.goods.allot;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.common.ApiStores;
import com.calretec.apps.bshop.common.Constant;
import com.calretec.apps.bshop.base.BasePagerAdapter;
import com.calretec.apps.bshop.data.ErrorBean;
import com.calretec.apps.bshop.data.home.menu.goods.allot.AllotDetailBean;
import com.calretec.apps.bshop.widget.BShopDialog;
import com.calretec.apps.bshop.widget.BShopViewPager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AllotDetailActivity extends AppCompatActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_create_name)
    TextView tvCreateName;
    @BindView(R.id.create_name)
    TextView createName;
    @BindView(R.id.sign_status)
    TextView signStatus;
    @BindView(R.id.rl_create_name)
    RelativeLayout rlCreateName;
    @BindView(R.id.receive_name)
    TextView receiveName;
    @BindView(R.id.create_time)
    TextView createTime;
    @BindView(R.id.allot_from_to)
    TextView allotFromTo;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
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
    @BindView(R.id.list)
    TextView list;
    @BindView(R.id.logistics)
    TextView logistics;
    @BindView(R.id.view_pager)
    BShopViewPager viewPager;

    /**
     * Adapter over fragments; its page order fixes the indexes 0 and 1 that onViewClicked selects.
     */
    private BasePagerAdapter basePagerAdapter;

    /**
     * Index 0 is ListFragment and index 1 is LogisticsFragment; the tab handler relies on this
     * order.
     */
    private List<Fragment> fragments = new ArrayList<>();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allot_detail);
        // Binding must follow setContentView, because the views are looked up by id in the
        // inflated layout; toolbar and viewPager are null until this call.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        // Clears the default action bar title so only the bound title view shows text, later set
        // to the record number.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.mipmap.ic_arrow_left));

        fragments.add(ListFragment.instance(""));
        fragments.add(LogisticsFragment.instance(""));
        basePagerAdapter = new BasePagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(basePagerAdapter);
        // Keeping as many offscreen pages as there are fragments (here 2) means neither page is
        // destroyed when the tabs switch.
        viewPager.setOffscreenPageLimit(fragments.size());

        // The request starts last, after the views it writes to are bound; if there is no "id"
        // extra, null is appended to the URL as the text "null".
        detailQuery(getIntent().getStringExtra("id"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //按钮监听
        if (item.getItemId() == android.R.id.home) {
            // The home item arrives here because up navigation was enabled in onCreate; finishing
            // closes this screen.
            finish();
        }
        // Returns true for every item, so no selection is passed on to the superclass.
        return true;
    }

    @OnClick({R.id.list, R.id.logistics})
    public void onViewClicked(View view) {
        // The clicked tab gets a solid background with white text and the other gets a stroke
        // background with primary-colour text; the page index matches the order of fragments.
        switch (view.getId()) {
            case R.id.list:
                list.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_solid_left));
                list.setTextColor(getResources().getColor(R.color.colorWhite));
                logistics.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_stroke_right));
                logistics.setTextColor(getResources().getColor(R.color.colorPrimary));
                viewPager.setCurrentItem(0);
                break;
            case R.id.logistics:
                list.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_stroke_left));
                list.setTextColor(getResources().getColor(R.color.colorPrimary));
                logistics.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_solid_right));
                logistics.setTextColor(getResources().getColor(R.color.colorWhite));
                viewPager.setCurrentItem(1);
                break;
        }
    }

    /**
     * 调拨明细查询
     */
    private void detailQuery(String id) {
        // The id is appended directly to ALLOT_DETAIL, so it forms the end of the request path.
        OkGo.<String>get(ApiStores.ALLOT_DETAIL + id).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("detail-response=" + response.body());
                try {
                    // The body is parsed twice: once as a JSONObject only to read "status", then
                    // with Gson into the bean type that this status selects.
                    JSONObject jsonObject = new JSONObject(response.body());
                    // A status other than HTTP_OK or HTTP_INVALID matches no case and changes
                    // nothing on screen; only the loading indicator is hidden.
                    switch (jsonObject.getInt("status")) {
                        case Constant.HTTP_OK:
                            AllotDetailBean allotDetailBean = new Gson().fromJson(response.body(), AllotDetailBean.class);
                            // Every header field comes from getRows(); an exception thrown while
                            // parsing or reading it is caught and printed below.
                            title.setText(allotDetailBean.getRows().getRecordNo());
                            createName.setText(allotDetailBean.getRows().getCreator());
                            signStatus.setText(allotDetailBean.getRows().getStatusDesc());
                            // createTime is epoch milliseconds, which TimeUtils formats with its
                            // default pattern.
                            createTime.setText(TimeUtils.millis2String(allotDetailBean.getRows().getCreateTime()));
                            // Shows the route as "source -> destination", so warehouses A and B
                            // give "A -> B".
                            allotFromTo.setText(allotDetailBean.getRows().getFromWarehouseName() + " -> "
                                    + allotDetailBean.getRows().getToWarehouseName());
                            // A new layout manager and adapter are created on each successful
                            // response, replacing any set earlier.
                            recyclerView.setLayoutManager(new LinearLayoutManager(AllotDetailActivity.this, LinearLayoutManager.VERTICAL, false));
                            AllotGoodsAdapter allotGoodsAdapter = new AllotGoodsAdapter();
                            recyclerView.setAdapter(allotGoodsAdapter);
                            // setNewData replaces the adapter's rows with the record's detail
                            // list.
                            allotGoodsAdapter.setNewData(allotDetailBean.getRows().getDetailList());

                            break;
                        case Constant.HTTP_INVALID:
                            ErrorBean errorBean = new Gson().fromJson(response.body(), ErrorBean.class);
                            ToastUtils.showShort(errorBean.getErrorMessage());
                            break;
                    }
                    // Runs only when no exception was thrown above, since the catch block skips
                    // it.
                    BShopDialog.loadingHide();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // On a request failure the loading indicator is hidden; nothing here shows a
                // message beyond what super.onError does.
                super.onError(response);
                BShopDialog.loadingHide();
            }
        });
    }
}
