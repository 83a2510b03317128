/*
 * Shows one purchase order: a detail request fills the header views, and four tabs hold child
 * fragments keyed by the order id, except the finance tab, which uses the bill header id. The menu
 * actions submit, invalid, cancel and delete each need a confirming dialog and then send one
 * request. On a status-200 reply the first three reload the order through get, which redraws the
 * status image and shows only the menu items and edit button allowed for the new status. Over
 * EventBus the screen reloads on "ref_detail" and posts the order id on "ref_child" after each
 * load. It posts on "ref_pur_frag" when it closes after a change or a delete.
 */
package com.calretec.apps.bshop.features.home.menu.purchase;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.base.BaseActivity;
import com.calretec.apps.bshop.base.BasePagerAdapter;
import com.calretec.apps.bshop.common.ApiStores;
import com.calretec.apps.bshop.common.Constant;
import com.calretec.apps.bshop.data.home.menu.purchase.PurchaseBean;
import com.calretec.apps.bshop.data.home.menu.purchase.PurchaseDetailBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class PurchaseDetailActivity extends BaseActivity {

    /**
     * Order passed in the intent extra "purchase". onCreate calls getId on it at once, so the
     * activity cannot start without that extra.
     */
    private PurchaseBean.RowsBean purchase;
    private BasePagerAdapter basePagerAdapter;
    /**
     * fragments and titles are parallel lists: the adapter labels fragments[i] with titles[i], so
     * both must keep the same length and order.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    /**
     * Kept from onCreateOptionsMenu so the reply handler in get can switch item visibility by
     * order status.
     */
    private Menu mMenu;
    /**
     * Becomes true once any reload follows a change, from the "ref_detail" event or a successful
     * action. While true, leaving by the home arrow or back key posts "refresh" on "ref_pur_frag".
     */
    private boolean isEdit = false;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.amount)
    TextView amount;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.tran)
    TextView tran;
    @BindView(R.id.tran_name)
    TextView tranName;
    @BindView(R.id.po_date)
    TextView poDate;
    @BindView(R.id.et_date)
    TextView etDate;
    @BindView(R.id.tran_contact)
    TextView tranContact;
    @BindView(R.id.tran_address)
    TextView tranAddress;
    @BindView(R.id.img_status)
    ImageView imgStatus;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.edit)
    FloatingActionButton edit;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_detail);
        ButterKnife.bind(this);
        // The refresh layout serves only as a loading spinner driven by get. Pull-to-refresh is
        // switched off.
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        swipeRefresh.setEnabled(false);
        purchase = getIntent().getParcelableExtra("purchase");
        setSupportActionBar(toolbar);
        //隐藏标题
        getSupportActionBar().setTitle("");
        //显示返回箭头：
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.mipmap.ic_arrow_left));
        title.setText("");
        // Added in the same order as the fragments below: details, receipts, log, finance.
        titles.add("采购详情");
        titles.add("收货清单");
        titles.add("操作日志");
        titles.add("财务");
        fragments.add(ChildPurchaseFragment.instance(purchase.getId()));
        fragments.add(ChildDeliveryFragment.instance(purchase.getId()));
        fragments.add(ChildLogFragment.instance(purchase.getId()));
        fragments.add(ChildFinanceFragment.instance(purchase.getBillHeaderId()));
        basePagerAdapter = new BasePagerAdapter(getSupportFragmentManager(), titles, fragments);
        viewPager.setAdapter(basePagerAdapter);
        // A limit of 4 with four pages keeps every tab alive instead of recreating it on swipe.
        viewPager.setOffscreenPageLimit(4);
        tabLayout.setupWithViewPager(viewPager);
        get(purchase.getId());
        // Registers for the "ref_detail" subscriber below. The unregister in onDestroy must stay
        // paired with this call.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscriber(tag = "ref_detail")
    private void refresh(String id) {
        isEdit = true;
        get(Integer.valueOf(id));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is inflated with every item. get later hides or shows each one from the loaded
        // status.
        getMenuInflater().inflate(R.menu.pur_detail_menu, menu);
        mMenu = menu;
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each action item opens a confirmation dialog whose index picks the request: 0 submit, 1
        // invalid, 2 cancel, 5 delete.
        switch (item.getItemId()) {
            case android.R.id.home:
                // finish does not return early, so the post below still runs while the activity is
                // closing.
                finish();
                if (isEdit) {
                    EventBus.getDefault().post("refresh", "ref_pur_frag");
                }
                break;
            case R.id.submit:
                dialog(0, "确定审核？");
                break;
            case R.id.invalid:
                dialog(1, "确定作废？");
                break;
            case R.id.give_up:
                dialog(2, "确定弃审?");
                break;
            case R.id.delete:
                dialog(5, "确定删除？");
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * index must match one of the cases in the positive handler. Any other value sends nothing and
     * only closes the dialog.
     */
    private void dialog(int index, String text) {
        new AlertDialog.Builder(this)
                .setMessage(text)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (index) {
                            case 0:
                                // Each action reloads the order once its reply has come.
                                submit(purchase.getId());
                                // This runs as soon as the request is sent, before any reply. The
                                // new status image is set later, when get's reply arrives.
                                imgStatus.invalidate();
                                break;
                            case 1:
                                invalid(purchase.getId());
                                imgStatus.invalidate();
                                break;
                            case 2:
                                cancel(purchase.getId());
                                imgStatus.invalidate();
                                break;
                            case 5:
                                // Delete does not reload; on success the delete method closes the
                                // screen instead.
                                delete(purchase.getId());
                                break;
                        }

                        dialog.dismiss();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Shows a toast and reloads the order only when the JSON body has status 200. Other statuses
     * give no feedback, and parse errors are only printed.
     */
    private void invalid(int id) {
        OkGo.<String>get(ApiStores.PO_INVALID + id).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    if (jsonObject.getInt("status") == Constant.HTTP_OK) {
                        ToastUtils.showShort("作废完成");
                        isEdit = true;
                        get(id);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Works like invalid, but calls PO_SUBMIT with the id appended. A body without an integer
     * "status" throws inside the try and is only printed.
     */
    private void submit(int id) {
        OkGo.<String>get(ApiStores.PO_SUBMIT + id).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    if (jsonObject.getInt("status") == Constant.HTTP_OK) {
                        ToastUtils.showShort("审核完成");
                        isEdit = true;
                        get(id);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Works like invalid, but against PO_CANCEL. On 200 it marks the order changed and reloads it.
     */
    private void cancel(int id) {
        OkGo.<String>get(ApiStores.PO_CANCEL + id).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    if (jsonObject.getInt("status") == Constant.HTTP_OK) {
                        ToastUtils.showShort("弃审完成");
                        isEdit = true;
                        get(id);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Uses an HTTP DELETE. On status 200 it closes the screen and posts on "ref_pur_frag" whatever
     * isEdit holds, since no reload follows.
     */
    private void delete(int id) {
        OkGo.<String>delete(ApiStores.PO_DELETE + id).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    if (jsonObject.getInt("status") == Constant.HTTP_OK) {
                        ToastUtils.showShort("删除完成");
                        finish();
                        EventBus.getDefault().post("refresh", "ref_pur_frag");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Shows the spinner and fetches PO_GET plus the id. Every path through the reply handlers
     * stops the spinner again.
     */
    private void get(final int id) {
        startRefresh(swipeRefresh);
        OkGo.<String>get(ApiStores.PO_GET + id).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("=采购单详情=====" + response.body());
                // Posted before parsing, so listeners on "ref_child" get the id on every reply
                // that reaches onSuccess, even one that fails to parse.
                EventBus.getDefault().post(id, "ref_child");
                PurchaseDetailBean detailBean = null;
                try {
                    detailBean = new Gson().fromJson(response.body(), PurchaseDetailBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // An error body without rows, or one that isn't JSON, ends as a failed request does.
                if (detailBean == null || detailBean.getRows() == null) {
                    stopRefresh(swipeRefresh);
                    return;
                }
                title.setText(detailBean.getRows().getRecordNo());
                amount.setText("应付金额：￥" + detailBean.getRows().getTotalAmount());
                name.setText("供应商：" + detailBean.getRows().getSupplierName());
                // The status picks the badge image, the edit button and the visible menu items.
                // Only status 1 shows edit, submit and delete, and status 15 keeps only invalid
                // and give_up. A status with no case leaves the image, button and menu as they
                // were.
                switch (detailBean.getRows().getStatus()) {
                    // committed
                    case 1:
                        imgStatus.setBackgroundResource(R.mipmap.ic_pd_commited);
                        edit.show();
                        mMenu.findItem(R.id.more).setVisible(true);
                        mMenu.findItem(R.id.submit).setVisible(true);
                        mMenu.findItem(R.id.invalid).setVisible(true);
                        mMenu.findItem(R.id.give_up).setVisible(true);
                        mMenu.findItem(R.id.print).setVisible(false);
                        mMenu.findItem(R.id.export).setVisible(false);
                        mMenu.findItem(R.id.delete).setVisible(true);
                        mMenu.findItem(R.id.copy_add).setVisible(false);
                        mMenu.findItem(R.id.send_email).setVisible(false);
                        break;
                    // awaiting delivery
                    case 15:
                        imgStatus.setBackgroundResource(R.mipmap.ic_pd_undelivery);
                        edit.hide();
                        mMenu.findItem(R.id.more).setVisible(false);
                        mMenu.findItem(R.id.submit).setVisible(false);
                        mMenu.findItem(R.id.invalid).setVisible(true);
                        mMenu.findItem(R.id.give_up).setVisible(true);
                        mMenu.findItem(R.id.print).setVisible(false);
                        mMenu.findItem(R.id.export).setVisible(false);
                        mMenu.findItem(R.id.delete).setVisible(false);
                        mMenu.findItem(R.id.copy_add).setVisible(false);
                        mMenu.findItem(R.id.send_email).setVisible(false);
                        break;
                    // partly delivered
                    case 77:
                        imgStatus.setBackgroundResource(R.mipmap.ic_pd_harf_delivery);
                        edit.hide();
                        mMenu.findItem(R.id.more).setVisible(false);
                        mMenu.findItem(R.id.submit).setVisible(false);
                        mMenu.findItem(R.id.invalid).setVisible(false);
                        mMenu.findItem(R.id.give_up).setVisible(false);
                        mMenu.findItem(R.id.print).setVisible(false);
                        mMenu.findItem(R.id.export).setVisible(false);
                        mMenu.findItem(R.id.delete).setVisible(false);
                        mMenu.findItem(R.id.copy_add).setVisible(false);
                        mMenu.findItem(R.id.send_email).setVisible(false);
                        break;
                    // finished
                    case 88:
                    // Statuses 88 and 99 share the finished look.
                    case 99:
                        imgStatus.setBackgroundResource(R.mipmap.ic_pd_finished);
                        edit.hide();
                        mMenu.findItem(R.id.more).setVisible(false);
                        mMenu.findItem(R.id.submit).setVisible(false);
                        mMenu.findItem(R.id.invalid).setVisible(false);
                        mMenu.findItem(R.id.give_up).setVisible(false);
                        mMenu.findItem(R.id.print).setVisible(false);
                        mMenu.findItem(R.id.export).setVisible(false);
                        mMenu.findItem(R.id.delete).setVisible(false);
                        mMenu.findItem(R.id.copy_add).setVisible(false);
                        mMenu.findItem(R.id.send_email).setVisible(false);
                        break;
                    // invalidated
                    case 19:
                        imgStatus.setBackgroundResource(R.mipmap.ic_pd_invalid);
                        edit.hide();
                        mMenu.findItem(R.id.more).setVisible(false);
                        mMenu.findItem(R.id.submit).setVisible(false);
                        mMenu.findItem(R.id.invalid).setVisible(false);
                        mMenu.findItem(R.id.give_up).setVisible(false);
                        mMenu.findItem(R.id.print).setVisible(false);
                        mMenu.findItem(R.id.export).setVisible(false);
                        mMenu.findItem(R.id.delete).setVisible(false);
                        mMenu.findItem(R.id.copy_add).setVisible(false);
                        mMenu.findItem(R.id.send_email).setVisible(false);
                        break;
                }
                tran.setText("收货仓：" + detailBean.getRows().getDeliverWarehouseName());
                tranName.setText("收货人：" + detailBean.getRows().getDeliverName());
                poDate.setText("订单日期：" + detailBean.getRows().getPoDate());
                // etdDate is taken as epoch milliseconds and printed as yyyy-MM-dd in the device
                // time zone. poDate is shown as the server sent it.
                etDate.setText("期望日期：" + TimeUtils.millis2String(detailBean.getRows().getEtdDate(), new SimpleDateFormat("yyyy-MM-dd")));
                tranContact.setText("联系电话：" + detailBean.getRows().getDeliverMobile());
                tranAddress.setText("详细地址：" + detailBean.getRows().getDeliverAddress());
                stopRefresh(swipeRefresh);
                // Only a reply that parsed with rows makes the content visible. A failed load
                // leaves visibility untouched.
                llContent.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                stopRefresh(swipeRefresh);
            }
        });
    }

    @OnClick(R.id.edit)
    public void onViewClicked() {
        Intent intent = new Intent(this, EditPurchaseActivity.class);
        // The edit screen gets only the order id.
        intent.putExtra("id", purchase.getId());
        startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back mirrors the home arrow: finish, then post the list refresh if the order changed.
        // super still handles the key afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            if (isEdit) {
                EventBus.getDefault().post("refresh", "ref_pur_frag");
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
