package com.calretec.apps.bshop.features.home.menu.order;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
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
import com.calretec.apps.bshop.data.home.menu.order.OrderSearchBean;
import com.calretec.apps.bshop.features.home.header.scan.goods.ScanGoodsActivity;

import org.json.JSONObject;

/**
 * Goods search for a sale. "class" = "scanAll": a picked row opens the checkout cart with it under
 * "row"; "class" = "goods": the picked row goes back to the cart under "result". Data is returned
 * only when a row is picked.
 */
public class OrderSearchActivity extends BaseActivity {

    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.word)
    EditText word;
    @BindView(R.id.clear)
    TextView clear;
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

    private OrderSearchAdapter orderSearchAdapter;
    private OrderSearchBean orderSearchBean;

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_order_search);
        ButterKnife.bind(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        orderSearchAdapter = new OrderSearchAdapter();
        recyclerView.setAdapter(orderSearchAdapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Every change of the word searches again; an empty word lists nothing.
        word.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                search(s.toString());
            }
        });
        orderSearchAdapter.setOnItemClickListener((adapter, view, position) -> {
            OrderSearchBean.RowsBean row = orderSearchBean.getRows().get(position);
            // The cart counts salesCount as the quantity and costPrice as the line total: one piece.
            row.setSalesCount(1);
            row.setCostPrice(row.getPrice());
            if ("goods".equals(getIntent().getStringExtra("class"))) {
                setResult(RESULT_OK, new Intent().putExtra("result", row));
                finish();
            } else {
                Intent intent = new Intent(this, ScanGoodsActivity.class);
                intent.putExtra("row", row);
                startActivity(intent);
            }
        });
    }

    private void search(String keyword) {
        if (StringUtils.isSpace(keyword)) {
            orderSearchAdapter.setNewData(null);
            noGoods.setVisibility(View.GONE);
            return;
        }
        OkGo.<String>get(ApiStores.ORDER_SKU)
                .params("keyword", keyword)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d("=goods=" + response.body());
                        // An answer for a word that has since changed is dropped.
                        if (!keyword.equals(word.getText().toString())) {
                            return;
                        }
                        try {
                            switch (new JSONObject(response.body()).getInt("status")) {
                                case Constant.HTTP_OK:
                                    orderSearchBean = new Gson().fromJson(response.body(), OrderSearchBean.class);
                                    orderSearchAdapter.setNewData(orderSearchBean.getRows());
                                    noGoods.setVisibility(orderSearchBean.getRows().size() > 0 ? View.GONE : View.VISIBLE);
                                    break;
                                case Constant.HTTP_INVALID:
                                    ErrorBean errorBean = new Gson().fromJson(response.body(), ErrorBean.class);
                                    ToastUtils.showShort(errorBean.getErrorMessage());
                                    break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @OnClick({R.id.back, R.id.clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.clear:
                word.setText("");
                break;
        }
    }
}
