/*
 * Runs a cash collection screen. The total arrives as the totalMoney extra, the cashier types the
 * amount received, and the change field follows the typing after an 800 ms pause. Confirm checks
 * that the input is not blank or a lone point and covers the total. It then builds an
 * OrderBillBean from the extras and the input and posts it as JSON to the bill endpoint with the
 * id extra. A reply with status OK opens OrderFinishActivity, and a BaseActivity progress
 * indicator stays up from the send until the reply or error.
 */
package com.calretec.apps.bshop.features.home.header.scan.goods;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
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
import com.calretec.apps.bshop.data.home.menu.order.OrderBillBean;
import com.calretec.apps.bshop.utils.MoneyUtil;

import org.json.JSONObject;

public class CashActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_receivable)
    TextView tvReceivable;
    @BindView(R.id.receivable)
    TextView receivable;
    @BindView(R.id.tv_received)
    TextView tvReceived;
    @BindView(R.id.received)
    EditText received;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.confirm)
    TextView confirm;
    /**
     * Order total, read once from the totalMoney extra; it is 0 when the extra is absent.
     */
    private double totalPrice;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        toolbar.setNavigationIcon(getResources().getDrawable(R.mipmap.ic_arrow_left));
        title.setText("收款");
        // The pay type extra is logged on open and later copied into the bill and the finish
        // screen.
        Logger.d("payType===" + getIntent().getStringExtra("payType"));
        totalPrice = getIntent().getDoubleExtra("totalMoney", 0);
        // Shown straight from the double, so a total of 100 reads ¥100.0.
        receivable.setText("¥" + totalPrice);
        received.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // isSpace is true for empty or whitespace-only input; that case, and a lone decimal
                // point (the only other text the decimal field takes that is no number), shows zero
                // change.
                if (StringUtils.isSpace(received.getText().toString()) || ".".equals(received.getText().toString())) {
                    balance.setText("￥ 0");
                } else {
                    // Change is shown only when the amount received exceeds the total; equal or
                    // smaller amounts show zero change.
                    if (Double.valueOf(received.getText().toString()) > getIntent().getDoubleExtra("totalMoney", 0)) {

                        // After an 800 ms pause the runnable shows the change for the text that
                        // triggered it, unless the field has been edited since.
                        final String text = received.getText().toString();
                        received.postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                if (text.equals(received.getText().toString())) {
                                    // With 120 received on a total of 100, moneySub("120",
                                    // "100.0") gives the change, 20, shown after the ¥ sign.
                                    balance.setText("¥ " + MoneyUtil.moneySub(text, String.valueOf(totalPrice)));
                                }
                            }
                        }, 800);
                    } else {
                        balance.setText("￥ 0");
                    }
                }

            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen, and the result still comes from the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.confirm)
    public void onViewClicked() {
        if (!StringUtils.isSpace(received.getText().toString()) && !".".equals(received.getText().toString())) {
            // The bill is sent only when moneySub(received, total) is zero or positive: at least the
            // total was received. A negative result shows the error toast.
            if (Double.valueOf(MoneyUtil.moneySub(received.getText().toString(), String.valueOf(totalPrice))) >= 0) {
                // The id extra becomes the last part of the bill URL.
                bill(getIntent().getStringExtra("id"));
            } else {
                ToastUtils.showShort("收款异常，请确认");
            }
        } else {
            ToastUtils.showShort("请输入金额");
        }
    }

    private void bill(String id) {
        // Progress shows before the request and is dismissed in both onSuccess and onError.
        proShow();
        OrderBillBean orderBillBean = new OrderBillBean();
        orderBillBean.setReferNo(getIntent().getStringExtra("orderNo"));
        orderBillBean.setPayType(getIntent().getStringExtra("payType"));
        // Both amount fields parse the same text that onViewClicked has just checked.
        orderBillBean.setReceivedAmount(Double.valueOf(received.getText().toString()));
        // The employee name comes from the default SPUtils store under the key name.
        orderBillBean.setEmployeeName(SPUtils.getInstance().getString("name"));
        // payAmount is the total minus the amount received, e.g. 100 - 100 = 0 and 100 - 120 = -20.
        orderBillBean.setPayAmount(getIntent().getDoubleExtra("totalMoney", 0) - Double.valueOf(received.getText().toString()));
        orderBillBean.setAmount(getIntent().getDoubleExtra("totalMoney", 0));
        orderBillBean.setPartnerName("");
        Gson gson = new Gson();
        String json = gson.toJson(orderBillBean);
        Logger.d("===========" + json);
        // OkGo posts the JSON body asynchronously, and the callbacks below run when the reply
        // arrives.
        OkGo.<String>post(ApiStores.ORDER_BILL + id)
                .upJson(json)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d("=update=" + response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // Only the two known status codes act; for any other status the
                            // handler just dismisses progress.
                            switch (jsonObject.getInt("status")) {
                                case Constant.HTTP_OK:
                                    Intent intent = new Intent(CashActivity.this, OrderFinishActivity.class);
                                    // The finish screen gets the total, not the received amount,
                                    // along with the pay type.
                                    intent.putExtra("amount", getIntent().getDoubleExtra("totalMoney", 0));
                                    intent.putExtra("payType", getIntent().getStringExtra("payType"));
                                    startActivity(intent);
                                    break;
                                case Constant.HTTP_INVALID:

                                    // The same body is read again as an ErrorBean so its message
                                    // can be toasted.
                                    ErrorBean errorBean = gson.fromJson(response.body(), ErrorBean.class);

                                    ToastUtils.showShort(errorBean.getErrorMessage());
                                    break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        proDismiss();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Network or HTTP failures only dismiss the progress indicator, and no
                        // message is shown here.
                        proDismiss();
                    }
                });
    }
}
