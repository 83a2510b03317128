/*
 * Shows one stock count's header and its goods list. onCreate reads the "id" and "receiptNo"
 * extras and starts two separate GET requests through OkGo: detailQuery fills five header text
 * views, and queryList fills the RecyclerView through CheckListAdapter. Both callbacks read
 * "status" from the body with JSONObject first. They then branch on Constant.HTTP_OK or
 * Constant.HTTP_INVALID and finally call BShopDialog.loadingHide. The two requests share no state,
 * so their responses may arrive in either order, and a status matching neither case changes
 * nothing on screen.
 */
package com.calretec.apps.bshop.features.home.menu.goods.check;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.calretec.apps.bshop.data.ErrorBean;
import com.calretec.apps.bshop.data.home.menu.goods.check.CheckDetailBean;
import com.calretec.apps.bshop.data.home.menu.goods.check.CheckDetailListBean;
import com.calretec.apps.bshop.widget.BShopDialog;

import org.json.JSONObject;

public class CheckDetailActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.create_name)
    TextView createName;
    @BindView(R.id.rl_create_name)
    RelativeLayout rlCreateName;
    @BindView(R.id.create_time)
    TextView createTime;
    @BindView(R.id.rl_create_time)
    RelativeLayout rlCreateTime;
    @BindView(R.id.end_time)
    TextView endTime;
    @BindView(R.id.rl_end_time)
    RelativeLayout rlEndTime;
    @BindView(R.id.check_shop)
    TextView checkShop;
    @BindView(R.id.rl_check_shop)
    RelativeLayout rlCheckShop;
    @BindView(R.id.check_type)
    TextView checkType;
    @BindView(R.id.rl_check_type)
    RelativeLayout rlCheckType;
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

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_detail);
        // Must follow setContentView, because binding looks views up in the inflated layout;
        // before it every @BindView field is still null.
        ButterKnife.bind(this);
        // getSupportActionBar returns this toolbar's action bar only after this call, so the two
        // lines below depend on this order.
        setSupportActionBar(toolbar);
        // Clears the action bar's own title so that only the separate title TextView shows text.
        getSupportActionBar().setTitle("");
        // Enabling Up makes a navigation click arrive in onOptionsItemSelected as
        // android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.mipmap.ic_arrow_left));
        title.setText("盘点详情");
        // getStringExtra gives null for a missing extra, and string concatenation then puts the
        // text null into the request path.
        detailQuery(getIntent().getStringExtra("id"));
        // The receipt number goes to the list request, independent of the id used for the header
        // request.
        queryList(getIntent().getStringExtra("receiptNo"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }
        // Returns true for every item, so all menu events are consumed here; only home finishes
        // the screen.
        return true;
    }

    /**
     * Appends the id directly to the detail path, with no separator or encoding added here.
     */
    private void detailQuery(String id) {
        OkGo.<String>get(ApiStores.GOODS_CHECK_DETAIL + id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d("detail-response=" + response.body());
                        try {
                            // Parsing only to read "status" before the full Gson mapping; a
                            // non-JSON body or a missing "status" throws, which lands in the catch
                            // and skips loadingHide.
                            JSONObject object = new JSONObject(response.body());
                            switch (object.getInt("status")) {
                                case Constant.HTTP_OK:
                                    // Here getRows returns a single object holding the header
                                    // fields, not a list.
                                    CheckDetailBean bean = new Gson().fromJson(response.body(), CheckDetailBean.class);
                                    createName.setText(bean.getRows().getCreator());
                                    // millis2String formats epoch milliseconds with the library's
                                    // default pattern in the device's time zone.
                                    createTime.setText(TimeUtils.millis2String(bean.getRows().getCreateTime()));
                                    endTime.setText(TimeUtils.millis2String(bean.getRows().getExpirationDate()));
                                    checkShop.setText(bean.getRows().getStoreName());
                                    checkType.setText(bean.getRows().getTypeDesc());
                                    break;
                                // Error bodies are mapped again as ErrorBean only to take the
                                // message for a short toast.
                                case Constant.HTTP_INVALID:
                                    ErrorBean errorBean = new Gson().fromJson(response.body(), ErrorBean.class);
                                    ToastUtils.showShort(errorBean.getErrorMessage());
                                    break;

                            }

                            // Reached after any parsed status, including ones matched by neither
                            // case.
                            BShopDialog.loadingHide();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Transport or HTTP failures only hide the loading dialog; the views keep
                        // their layout defaults.
                        super.onError(response);
                        BShopDialog.loadingHide();
                    }
                });
    }

    /**
     * Sends the receipt number as the "cycleCountReceiptNo" query parameter instead of in the
     * path.
     */
    private void queryList(String cycleCountReceiptNo) {
        OkGo.<String>get(ApiStores.GOODS_CHECK_DETAIL_LIST)
                .params("cycleCountReceiptNo", cycleCountReceiptNo)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d("list-response=" + response.body());
                        try {
                            JSONObject object = new JSONObject(response.body());
                            switch (object.getInt("status")) {
                                case Constant.HTTP_OK:
                                    CheckDetailListBean bean = new Gson().fromJson(response.body(), CheckDetailListBean.class);
                                    // The layout manager and a fresh adapter are set on each
                                    // successful response, so a repeated call replaces the earlier
                                    // adapter.
                                    recyclerView.setLayoutManager(new LinearLayoutManager(CheckDetailActivity.this, LinearLayoutManager.VERTICAL, false));
                                    CheckListAdapter checkListAdapter = new CheckListAdapter();
                                    recyclerView.setAdapter(checkListAdapter);
                                    // setNewData replaces the adapter's rows with this response's
                                    // list of RowsBean.
                                    checkListAdapter.setNewData(bean.getRows());
                                    break;
                                case Constant.HTTP_INVALID:
                                    ErrorBean errorBean = new Gson().fromJson(response.body(), ErrorBean.class);
                                    ToastUtils.showShort(errorBean.getErrorMessage());
                                    break;

                            }

                            BShopDialog.loadingHide();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        BShopDialog.loadingHide();
                    }
                });
    }
}
