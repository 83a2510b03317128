/*
 * Searches goods by a typed keyword, lists the matches page by page, and opens a goods detail
 * screen for a tapped row. The search button resets the inherited page counter and stores the
 * trimmed keyword in searched. Load-more therefore asks for further pages of that same keyword,
 * even if the box has been edited since. searchQuery sends the keyword and page to
 * ApiStores.LIST_QUERY. On success it either replaces or extends both the adapter data and the
 * parallel beanList. The empty-state text, the list's visibility and the end of load-more all
 * follow from beanList and the server's total.
 */
package com.calretec.apps.bshop.features.home.menu.goods;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.base.BaseActivity;
import com.calretec.apps.bshop.common.ApiStores;
import com.calretec.apps.bshop.common.Constant;
import com.calretec.apps.bshop.data.ErrorBean;
import com.calretec.apps.bshop.data.home.menu.goods.SearchBean;
import com.calretec.apps.bshop.features.home.menu.goods.goods.GoodsDetailActivity;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import top.txwgoogol.adapter.BaseQuickAdapter;

/**
 * 商品管理 - 商品搜索: goods whose name or barcode holds the typed keyword, page by page. A row opens
 * GoodsDetailActivity.
 */
public class TempGoodsSearchActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.keyword)
    EditText keyword;
    @BindView(R.id.no_records)
    TextView noRecords;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Holds the same rows as beanList, in the same order, because both are reset on a new search
     * and extended with the same page.
     */
    TempGoodsSearchAdapter searchAdapter;
    /** The rows shown, in adapter order: the item click reads the id here. */
    List<SearchBean.RowsBean> beanList = new ArrayList<>();
    /** The keyword of the search shown; load-more asks for its next page. */
    String searched;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_search);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.mipmap.ic_arrow_left));
        title.setText("商品搜索");

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        searchAdapter = new TempGoodsSearchAdapter();
        recyclerView.setAdapter(searchAdapter);
        // The listener increments the inherited page field before passing it on, so the end check
        // in the callback sees the page just requested.
        searchAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                searchQuery(false, ++page);
            }
        }, recyclerView);
        // position is looked up in beanList, which holds the rows in adapter order.
        searchAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(TempGoodsSearchActivity.this, GoodsDetailActivity.class);
            // The id is sent as a String under "id", converted with String.valueOf.
            intent.putExtra("id", String.valueOf(beanList.get(position).getId()));
            startActivity(intent);
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.search)
    public void onViewClicked() {
        // isSpace treats null, empty and all-whitespace text as blank. Such input only shows a
        // toast and leaves the current results and keyword unchanged.
        if (StringUtils.isSpace(keyword.getText().toString())) {
            ToastUtils.showShort("请输入商品名称或条码");
            return;
        }
        // Trimmed here, so " milk " and "milk" search the same.
        searched = keyword.getText().toString().trim();
        page = Constant.DEFAULT_PAGE;
        searchQuery(true, page);
    }

    /**
     * The page parameter shadows the inherited page field. The request uses the parameter, while
     * the end-of-list check reads the field through TempGoodsSearchActivity.this.page.
     */
    private void searchQuery(boolean isRefresh, int page) {
        // The page number is sent as "offset"; pages hold 10 rows.
        OkGo.<String>get(ApiStores.LIST_QUERY)
                .params("keyword", searched)
                .params("offset", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d("search-response=" + response.body());
                        try {
                            // Only the two status codes handled below change the list; other codes
                            // are ignored.
                            switch (new JSONObject(response.body()).getInt("status")) {
                                case Constant.HTTP_OK:
                                    SearchBean searchBean = new Gson().fromJson(response.body(), SearchBean.class);
                                    if (isRefresh) {
                                        // A new search empties beanList before its first page is
                                        // added below, so each row's position matches its index in
                                        // beanList.
                                        beanList.clear();
                                        searchAdapter.setNewData(searchBean.getRows());
                                    } else {
                                        searchAdapter.addData(searchBean.getRows());
                                    }
                                    // beanList grows with every page, so its size counts all rows
                                    // received for this keyword.
                                    beanList.addAll(searchBean.getRows());
                                    // With no rows, the list is hidden and the no-records text is
                                    // shown in its place.
                                    recyclerView.setVisibility(beanList.size() > 0 ? View.VISIBLE : View.GONE);
                                    noRecords.setVisibility(beanList.size() > 0 ? View.GONE : View.VISIBLE);
                                    // A total of 0 gives 0 pages, so load-more ends at once. A
                                    // total of 11 with 10 rows per page gives (11 + 9) / 10 = 2
                                    // pages.
                                    totalPage = (searchBean.getTotal() + Constant.DEFAULT_PAGE_SIZE - 1) / Constant.DEFAULT_PAGE_SIZE;
                                    if (TempGoodsSearchActivity.this.page >= totalPage) {
                                        searchAdapter.loadMoreEnd();
                                    } else {
                                        searchAdapter.loadMoreComplete();
                                    }
                                    break;
                                case Constant.HTTP_INVALID:
                                    ToastUtils.showShort(new Gson().fromJson(response.body(), ErrorBean.class).getErrorMessage());
                                    break;
                            }
                        } catch (Exception e) {
                            // A body that is not JSON, or one without a status field, is only
                            // printed, and nothing on screen changes.
                            e.printStackTrace();
                        }
                    }
                });
    }
}
