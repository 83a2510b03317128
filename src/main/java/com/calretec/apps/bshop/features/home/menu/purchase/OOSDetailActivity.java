/*
 * Shows one item's details in a header and, below it, a paged list of rows fetched for that item's
 * skuId. onCreate reads the item from the launching intent, fills the header from it and starts
 * the first request through initData. After that, the adapter's load-more callback calls initData
 * again for the next page. initData moves the page counter, and oosDetail fetches that page,
 * appends its rows to beanList, feeds the adapter and sets the load-more footer state. beanList
 * also backs the remark dialog, so it has to stay in the adapter's row order.
 */
package com.calretec.apps.bshop.features.home.menu.purchase;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.base.BaseActivity;
import com.calretec.apps.bshop.common.ApiStores;
import com.calretec.apps.bshop.common.Constant;
import com.calretec.apps.bshop.data.home.menu.purchase.OOSBean;
import com.calretec.apps.bshop.data.home.menu.purchase.OOSDetailBean;

import java.util.ArrayList;
import java.util.List;

import top.txwgoogol.adapter.BaseQuickAdapter;

public class OOSDetailActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.cb)
    CheckBox cb;
    @BindView(R.id.sku_pic)
    ImageView skuPic;
    @BindView(R.id.purchase)
    TextView purchase;
    @BindView(R.id.sku_name)
    TextView skuName;
    @BindView(R.id.brand)
    TextView brand;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.qty)
    TextView qty;
    @BindView(R.id.stock)
    TextView stock;
    @BindView(R.id.oos)
    TextView oos;
    @BindView(R.id.delivering)
    TextView delivering;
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
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    /**
     * Created in onCreate before any request is sent; every response callback writes into it.
     */
    OOSDetailAdapter oosDetailAdapter;
    /**
     * Item passed in under the extra key "oosBean"; its skuId selects the list to fetch. It is
     * read without a null check, so the launching intent must carry it.
     */
    private OOSBean.RowsBean oosBean;

    /**
     * Rows received since the last refresh, in arrival order. The remark click handler indexes it
     * by adapter position, which matches only while the adapter holds the same rows in the same
     * order.
     */
    List<OOSDetailBean.RowsBean> beanList = new ArrayList<>();

    /**
     * Last parsed response; each successful request overwrites it.
     */
    OOSDetailBean oosDetailBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_oos);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // The action bar title is blanked so only the bound title view shows the heading.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.mipmap.ic_arrow_left));

        title.setText("缺货单详情");
        // This screen hides the purchase view and the checkbox from its layout.
        purchase.setVisibility(View.GONE);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        oosDetailAdapter = new OOSDetailAdapter();
        recyclerView.setAdapter(oosDetailAdapter);

        cb.setVisibility(View.GONE);

        oosBean = getIntent().getParcelableExtra("oosBean");

        // Gray shows while loading, on a failed load and for a null URL; ALL keeps both the source
        // and the transformed image in the disk cache.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.color.colorGray)
                .error(R.color.colorGray)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .fallback(R.color.colorGray); //url为空的时候,显示的图片

        Glide.with(this).load(oosBean.getMainPhoto())
                .apply(requestOptions)
                .into(skuPic);
        skuName.setText(oosBean.getSkuName());
        brand.setText("品牌：" + oosBean.getBarnd());
        type.setText("分类：" + oosBean.getClassName());
        qty.setText("数量：" + oosBean.getOrderQty());
        stock.setText("库存：" + oosBean.getInvQty());
        oos.setText("缺货：" + oosBean.getQty());
        delivering.setText("在途：" + oosBean.getTmsQty());

        // The first load is a refresh: it clears beanList and resets page before the request goes
        // out.
        initData(true, oosBean.getSkuId());

        // Each load-more trigger goes through initData(false, ...), which advances page by one
        // before fetching.
        oosDetailAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                initData(false, oosBean.getSkuId());
            }
        }, recyclerView);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow closes the screen; the item is still passed on to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Fetches one page for skuId, sending the page number as the "offset" query parameter. The
     * response arrives later in onSuccess or onError; isRefresh decides whether rows replace or
     * extend the adapter data.
     */
    private void oosDetail(boolean isRefresh, int page, int skuId) {
        OkGo.<String>get(ApiStores.PO_OOS_DETAIL + skuId)
                .params("offset", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d("oos_detail==" + response.body());
                        oosDetailBean = new Gson().fromJson(response.body(), OOSDetailBean.class);

                        // Rows go into beanList before the adapter is updated, so both lists keep
                        // the same rows for the remark dialog.
                        beanList.addAll(oosDetailBean.getRows());

                        // Ceiling division of total by the page size. With a page size of 10, a
                        // total of 25 gives 25/10 + 1 = 3 pages, and a total of 20 gives exactly
                        // 2.
                        if (oosDetailBean.getTotal() % Constant.DEFAULT_PAGE_SIZE == 0) {
                            totalPage = oosDetailBean.getTotal() / Constant.DEFAULT_PAGE_SIZE;
                        } else {
                            totalPage = oosDetailBean.getTotal() / Constant.DEFAULT_PAGE_SIZE + 1;
                        }

                        // With a single page, the rows always replace the adapter data, even on a
                        // load-more call. Otherwise a refresh replaces the data and a load-more
                        // appends to it.
                        if (totalPage == 1) {
                            oosDetailAdapter.setNewData(oosDetailBean.getRows());
                        } else {
                            if (isRefresh) {
                                oosDetailAdapter.setNewData(oosDetailBean.getRows());
                            } else {
                                oosDetailAdapter.addData(oosDetailBean.getRows());
                            }
                        }

                        // A total within one page, or a short page, ends paging. A full page ends
                        // paging only when page equals totalPage; otherwise paging stays open.
                        // With a size of 10 and a total of 25: pages 1 and 2 return 10 rows each
                        // and complete, and page 3 returns 5 rows and ends.
                        if (oosDetailBean.getTotal() > Constant.DEFAULT_PAGE_SIZE) {
                            if (oosDetailBean.getRows().size() >= Constant.DEFAULT_PAGE_SIZE) {
                                if (oosDetailBean.getRows().size() % Constant.DEFAULT_PAGE_SIZE == 0) {
                                    // The qualified name reads the activity's page field, which
                                    // initData set before this request, not the page parameter of
                                    // oosDetail.
                                    if (OOSDetailActivity.this.page == totalPage) {
                                        oosDetailAdapter.loadMoreEnd();
                                    } else {
                                        oosDetailAdapter.loadMoreComplete();
                                    }
                                } else {
                                    oosDetailAdapter.loadMoreComplete();
                                }
                            } else {
                                oosDetailAdapter.loadMoreEnd();
                            }
                        } else {
                            oosDetailAdapter.loadMoreEnd();
                        }

                        // Set again after every successful load, replacing the previous listener.
                        // It only reacts to the remark view, which the adapter registers and
                        // disables when a row has no remark.
                        oosDetailAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                            switch (view.getId()) {
                                case R.id.remark:
                                    AlertDialog.Builder builder = new AlertDialog.Builder(OOSDetailActivity.this);
                                    // Reads the remark from beanList rather than the adapter,
                                    // relying on both holding the same row at each position.
                                    builder.setMessage(beanList.get(position).getRemark())
                                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            });
                                    AlertDialog dialog = builder.create();
                                    dialog.show();
                                    break;
                            }
                        });
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed load-more steps back, so a tap on the footer asks for that page
                        // again.
                        if (!isRefresh) {
                            OOSDetailActivity.this.page--;
                            oosDetailAdapter.loadMoreFail();
                        }
                    }
                });
    }

    /**
     * Sets the page field that the response callback later compares with totalPage. A refresh
     * clears beanList and restarts at Constant.DEFAULT_PAGE; a load-more adds one.
     */
    private void initData(boolean isRefresh, int skuId) {
        if (isRefresh) {
            clearList();
            page = Constant.DEFAULT_PAGE;
        } else {
            page++;
        }
        oosDetail(isRefresh, page, skuId);
    }

    /**
     * Empties beanList so a refresh starts again from the first page's rows alone.
     */
    private void clearList() {
        if (beanList != null && !beanList.equals("")) {
            beanList.clear();
        }
    }
}
