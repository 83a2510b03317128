/*
 * Shows a pageable list of goods groups fetched from the server, with pull-to-refresh, load-more,
 * a per-row action menu, a channel filter popup and batch selection. initData sets the page number
 * and calls groupQuery, whose asynchronous callback fills GGAdapter and tells it whether more
 * pages remain; swipe refresh and the load-more listener both go through initData. selectMap holds
 * the adapter positions of checked rows and is shared by the row checkboxes, check-all, single
 * delete, batch delete and refresh, so every change to the adapter's rows has to renumber or clear
 * its keys in step. The popWindowEx field holds the channel popup so that the popup's item click
 * can dismiss it.
 */
package com.calretec.apps.bshop.features.home.menu.goods.goods_group;

import android.accounts.NetworkErrorException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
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
import com.calretec.apps.bshop.data.home.menu.goods.goods_group.ClassesBean;
import com.calretec.apps.bshop.data.home.menu.goods.goods_group.GGBean;
import com.calretec.apps.bshop.widget.BShopDialog;
import com.calretec.apps.bshop.widget.ItemDecorationEx;
import com.calretec.apps.bshop.widget.PopWindowEx;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.txwgoogol.adapter.BaseQuickAdapter;

/**
 * 商品组管理
 */
public class GGActivity extends AppCompatActivity {

    /**
     * These view fields are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.no_notification)
    TextView noNotification;
    @BindView(R.id.server_error)
    TextView serverError;
    @BindView(R.id.net_error)
    TextView netError;
    @BindView(R.id.no_goods)
    TextView noGoods;
    @BindView(R.id.no_order)
    TextView noOrder;
    @BindView(R.id.no_records)
    TextView noRecords;
    @BindView(R.id.attr)
    TextView attr;
    @BindView(R.id.channel)
    TextView channel;
    @BindView(R.id.ll_attr)
    RelativeLayout llAttr;
    @BindView(R.id.ll_channel)
    RelativeLayout llChannel;
    @BindView(R.id.manage_operate)
    RelativeLayout manageOperate;
    @BindView(R.id.check_all)
    CheckBox checkAll;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.remove)
    TextView remove;
    @BindView(R.id.start)
    TextView start;
    @BindView(R.id.stop)
    TextView stop;
    @BindView(R.id.add_goods)
    TextView addGoods;

    private GGBean goodsGroupBean;//商品组bean
    GGAdapter goodsGroupAdapter;//商品组适配器
    List<GGBean.RowsBean> goodsGroupBeanList = new ArrayList<>();//商品组list
    /**
     * Flipped by each tap on the attribute header; it only decides which arrow icon and toast the
     * next tap shows.
     */
    private boolean showAttrPop = false;
    private boolean showChannelPop = false;

    protected int page = Constant.DEFAULT_PAGE; //当前页，默认为第一页
    /**
     * Recomputed from the server's total on every successful response and compared with page to
     * decide when loading ends.
     */
    protected int totalPage;//一共多少页


    private LinearLayoutManager linearLayoutManager;

    /**
     * Set only when the channel header is tapped; the channel list's item click reads it at click
     * time to close the popup.
     */
    private PopWindowEx popWindowEx;

    /**
     * Keys are adapter positions of checked rows and each value equals its key; a position left
     * stale after rows move would point at the wrong row, which is why deletes renumber or clear
     * it.
     */
    private Map<Integer,Integer> selectMap = new HashMap<>();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_goods_group);

        // Must follow setContentView, since it looks up the bound views in the inflated layout,
        // and must precede every use of those fields below.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Set after setSupportActionBar and setDisplayHomeAsUpEnabled so this icon replaces the
        // default up arrow.
        toolbar.setNavigationIcon(getResources().getDrawable(R.mipmap.ic_arrow_left));
        title.setText("商品组");

        // groupQuery only queues an asynchronous request, so its callback runs after the adapter
        // below has been created and attached.
        initData(true);

        /*下拉刷新*/
        swipeRefresh.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light
                , android.R.color.holo_orange_light);
        // Shows the spinner at once; groupQuery's callbacks turn it off.
        swipeRefresh.setRefreshing(true);
        // Each pull calls onSwipeRefresh, which drops the selection and reloads page 1.
        swipeRefresh.setOnRefreshListener(this::onSwipeRefresh);

        /*初始化商品组适配器*/
        linearLayoutManager = new LinearLayoutManager(GGActivity.this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        goodsGroupAdapter = new GGAdapter();
        recyclerView.setAdapter(goodsGroupAdapter);
        recyclerView.addItemDecoration(new ItemDecorationEx(this, 1));

        // Child clicks carry the row position at the moment of the click; the delete dialog below
        // keeps that captured value until it is confirmed.
        goodsGroupAdapter.setOnItemChildClickListener((adapter, view, position) -> {

           switch (view.getId()){
               case R.id.more:

                   // Inflates the row menu with the container as parent only for layout
                   // parameters; it is not attached there because the popup owns it.
                   LayoutInflater inflater = (LayoutInflater) GGActivity.this.getSystemService(LAYOUT_INFLATER_SERVICE);
                   View menuView = inflater.inflate(R.layout.layout_item_menu_gg, findViewById(R.id.container), false);

                   // This local popup shadows the field, so opening a row menu leaves the stored
                   // channel popup untouched.
                   PopWindowEx popWindowEx = new PopWindowEx.PopupWindowBuilder(GGActivity.this)
                           .setView(menuView)
                           .setFocusable(true)
                           .setOutsideTouchable(true)
                           .create();

                   popWindowEx.showAsDropDown(view, 0, 0);


                   /*编辑*/
                   TextView edit = menuView.findViewById(R.id.edit);
                   // Edit and store entries only show a toast and leave the menu open.
                   edit.setOnClickListener(v -> {
                       ToastUtils.showShort("执行编辑操作");
                   });


                   /*门店*/
                   TextView shop = menuView.findViewById(R.id.shop);
                   shop.setOnClickListener(v -> {
                       ToastUtils.showShort("执行门店操作");
                   });


                   /*线上*/
                   TextView online = menuView.findViewById(R.id.online);
                   online.setOnClickListener(v -> {
                       // The menu is closed before the confirmation dialog opens; going online
                       // only shows a toast when confirmed.
                       popWindowEx.dismiss();
                       new AlertDialog.Builder(GGActivity.this)
                               .setTitle("确认执行上线操作？")
                               .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                   @Override
                                   public void onClick(DialogInterface dialog, int which) {
                                       ToastUtils.showShort("完成上线操作");
                                   }
                               })
                               .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                   @Override
                                   public void onClick(DialogInterface dialog, int which) {
                                       dialog.dismiss();
                                   }
                               })
                               .create().show();
                   });
                   /*删除*/
                   TextView delete = menuView.findViewById(R.id.delete);
                   delete.setOnClickListener(v -> {
                       // Closes the menu first; nothing changes until the dialog's confirm button
                       // is pressed.
                       popWindowEx.dismiss();
                       new AlertDialog.Builder(GGActivity.this)
                               .setTitle("确认执行删除操作")
                               .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                   @Override
                                   public void onClick(DialogInterface dialog, int which) {
                                       // Removes the row at the position captured when this menu
                                       // was opened; selected rows below it move up with their rows.
                                       goodsGroupAdapter.remove(position);
                                       Map<Integer, Integer> kept = new HashMap<>();
                                       for (int key : selectMap.keySet()) {
                                           if (key != position) {
                                               // Worked example: deleting row 2 with rows 1, 2, 3
                                               // and 5 selected leaves keys 1, 2 and 4, because the
                                               // deleted row is dropped and every key after it
                                               // moves down by one.
                                               int row = key > position ? key - 1 : key;
                                               kept.put(row, row);
                                           }
                                       }
                                       selectMap = kept;
                                       // Announces the removal and the shifted range, then rebinds
                                       // the whole list.
                                       goodsGroupAdapter.notifyItemRemoved(position);
                                       goodsGroupAdapter.notifyItemRangeChanged(position, goodsGroupAdapter.getData().size());
                                       goodsGroupAdapter.notifyDataSetChanged();
                                   }
                               })
                               .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                   @Override
                                   public void onClick(DialogInterface dialog, int which) {
                                       dialog.dismiss();
                                   }
                               })
                               .create().show();
                   });

                   break;
               // The row's checkbox adds or drops its own position, so selectMap tracks each tick
               // separately from check-all.
               case R.id.remove:
                   // The clicked view already has this id, and findViewById returns the view
                   // itself when its own id matches.
                   CheckBox checkBox = view.findViewById(R.id.remove);
                   if(checkBox.isChecked()){
                       // Putting an existing key again is harmless because the value is always the
                       // same position.
                       selectMap.put(position, position);
                   }else {
                       selectMap.remove(position);
                   }
                   Logger.d("selectList.size=" + selectMap.size());
                   break;
           }
        });


        /*筛选弹窗*/
        if (null != popWindowEx) {
            if (popWindowEx.getPopupWindow().isShowing()) {
                //返回true表示pop正在显示

                Drawable drawable_up = getResources().getDrawable(R.mipmap.ic_spinner_up);
                drawable_up.setBounds(0, 0, drawable_up.getIntrinsicWidth(), drawable_up.getMinimumHeight());
                attr.setCompoundDrawables(null, null, drawable_up, null);

            } else {
                //pop弹窗已经关闭
                Drawable drawable_down = getResources().getDrawable(R.mipmap.ic_spinner_down);
                drawable_down.setBounds(0, 0, drawable_down.getIntrinsicWidth(), drawable_down.getMinimumHeight());
                attr.setCompoundDrawables(null, null, drawable_down, null);
            }

        }

        /*加载更多*/
        goodsGroupAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                initData(false);
            }
        }, recyclerView);


    }

    /**
     * Reloads page 1 on the main thread, dropping the selection and check-all state of the rows it
     * replaces. Any exception is printed and dropped.
     */
    private void onSwipeRefresh() {
        selectMap.clear();
        checkAll.setChecked(false);
        goodsGroupAdapter.setCheck(false);
        goodsGroupAdapter.notifyDataSetChanged();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    initData(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Cleared first so a repeated call does not add the entries twice.
        menu.clear();
        getMenuInflater().inflate(R.menu.menu_goods_group,menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()){

            case android.R.id.home:
                // The toolbar's up arrow closes this screen.
                finish();
                break;

            case R.id.batch:/*批量管理*/
                ToastUtils.showShort("批量管理");

                // Batch management shows the row checkboxes; class management hides them again,
                // and neither touches selectMap.
                goodsGroupAdapter.setShowCheckBox(true);
                goodsGroupAdapter.notifyDataSetChanged();

                break;

            case R.id.manage_class:/*分类管理*/
                ToastUtils.showShort("分类管理");

                goodsGroupAdapter.setShowCheckBox(false);
                goodsGroupAdapter.notifyDataSetChanged();

                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * One handler for all bound header and footer views, dispatched by view id.
     */
    @OnClick({R.id.ll_attr, R.id.remove, R.id.ll_channel, R.id.check_all, R.id.start, R.id.stop, R.id.add_goods})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_attr:/*全部属性*/
                // Only swaps the arrow icon, shows a toast and flips the flag; no popup is created
                // for attributes.
                if (showAttrPop) {
                    Drawable drawable_up = getResources().getDrawable(R.mipmap.ic_spinner_up);
                    drawable_up.setBounds(0, 0, drawable_up.getIntrinsicWidth(), drawable_up.getMinimumHeight());
                    attr.setCompoundDrawables(null, null, drawable_up, null);
                    ToastUtils.showShort("隐藏全部属性");

                    showAttrPop = false;
                } else {
                    Drawable drawable_down = getResources().getDrawable(R.mipmap.ic_spinner_down);
                    drawable_down.setBounds(0, 0, drawable_down.getIntrinsicWidth(), drawable_down.getMinimumHeight());
                    attr.setCompoundDrawables(null, null, drawable_down, null);
                    ToastUtils.showShort("显示全部属性");

                    showAttrPop = true;
                }
                break;
            case R.id.ll_channel:/*全部渠道*/

                // Inflated without a parent, so the builder below sets the popup size explicitly
                // to full width and content height.
                View contentView = LayoutInflater.from(this).inflate(R.layout.recycler_view, null);
                handleListView(contentView);

                // Stored in the field after handleListView has set the item click, which is fine
                // because that click reads the field only when it happens.
                popWindowEx = new PopWindowEx.PopupWindowBuilder(this)
                        .setView(contentView)
                        .setFocusable(true)
                        .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setOutsideTouchable(true)
                        .create();

                // Drops down directly under the channel header.
                popWindowEx.showAsDropDown(llChannel, 0, 0);

                break;

            case R.id.check_all:/*全选按钮*/

                // The map is cleared before rebuilding so positions from earlier ticks never
                // survive a check-all change.
                if (selectMap != null) {
                    selectMap.clear();
                }

                // When check-all is ticked every index is added, so 3 rows give keys 0, 1 and 2;
                // when unticked the map stays empty and the adapter is told to show every row
                // unchecked.
                for (int i = 0; i < goodsGroupAdapter.getData().size(); i++) {

                    goodsGroupAdapter.setCheck(checkAll.isChecked());
                    if (checkAll.isChecked()) {
                        selectMap.put(i, i);
                    } else {
                        selectMap.remove(i);
                    }
                }

                Logger.d("=check-all-selectMap.size=" + selectMap.size());

                for (Integer key : selectMap.keySet()) {
                    Logger.d("selectMap.value" + selectMap.get(key));
                }
                // Rebinds all rows so they draw the adapter's new check state.
                goodsGroupAdapter.notifyDataSetChanged();
                break;


            case R.id.remove:

                Logger.d("=remove-selectMap.size=" + selectMap.size());

                // Nothing is removed until the dialog is confirmed; cancelling keeps the
                // selection.
                new AlertDialog.Builder(this)
                        .setTitle("确定删除所选商品？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                ToastUtils.showShort("完成商品批量删除操作");

                                // 从后往前删除所选位置，避免删除后位置偏移
                                List<Integer> positions = new ArrayList<>(selectMap.keySet());
                                // Example: selected positions 1, 3 and 4 are removed in the order
                                // 4, 3, 1, so each index still names the row it named when ticked.
                                Collections.sort(positions, Collections.reverseOrder());
                                for (int j : positions) {

                                    goodsGroupAdapter.remove(j);
                                    goodsGroupAdapter.notifyItemRemoved(j);
                                    goodsGroupAdapter.notifyItemRangeChanged(j, goodsGroupAdapter.getData().size());

                                }
                                // Emptied after removal because the remaining rows have been
                                // renumbered and the old keys no longer match them.
                                selectMap.clear();

                                goodsGroupAdapter.notifyDataSetChanged();
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .create()
                        .show();
                break;
            case R.id.start:
                // Enable and disable ask for confirmation and then only show a toast; the list and
                // selection stay unchanged.
                new AlertDialog.Builder(this)
                        .setTitle("确定启用该商品？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ToastUtils.showShort("完成商品启用操作");
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .create()
                        .show();
                break;

            case R.id.stop:
                new AlertDialog.Builder(this)
                        .setTitle("确定停用该商品？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ToastUtils.showShort("完成商品停用操作");
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .create()
                        .show();
                break;
            case R.id.add_goods:
                // Opens the add screen without waiting for a result, so this list is not reloaded
                // on return.
                ActivityUtils.startActivity(GGAddActivity.class);
                break;
        }
    }


    /**
     * Fills the channel popup with four fixed options whose ids run from 1 to 4; choosing one
     * shows its name in a toast and closes the popup through the popWindowEx field.
     */
    private void handleListView(View contentView) {
        RecyclerView recyclerView = contentView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(GGActivity.this, LinearLayoutManager.VERTICAL, false));
        ClassesAdapter classesAdapter = new ClassesAdapter();
        recyclerView.setAdapter(classesAdapter);

        List<ClassesBean> classesBeans = new ArrayList<>();

        ClassesBean allBean = new ClassesBean();
        allBean.setId(1);
        allBean.setName("全部");

        ClassesBean shopAndOnlineBean = new ClassesBean();
        shopAndOnlineBean.setId(2);
        shopAndOnlineBean.setName("门店和线上");

        ClassesBean shopBean = new ClassesBean();
        shopBean.setId(3);
        shopBean.setName("门店");

        ClassesBean onlineBean = new ClassesBean();
        onlineBean.setId(4);
        onlineBean.setName("线上");

        classesBeans.add(allBean);
        classesBeans.add(shopAndOnlineBean);
        classesBeans.add(shopBean);
        classesBeans.add(onlineBean);

        classesAdapter.setNewData(classesBeans);
        // The position indexes the local classesBeans list, which is the same list handed to the
        // adapter.
        classesAdapter.setOnItemClickListener((adapter, view, position) -> {
            ToastUtils.showShort("选择了" + classesBeans.get(position).getName());
             popWindowEx.dismiss();
        });

        classesAdapter.notifyDataSetChanged();

    }

    /**
     * Requests one page of goods groups and, on success, either replaces the adapter's rows
     * (refresh or single page) or appends them, then tells the adapter whether more pages remain.
     */
    private void groupQuery(boolean isRefresh, int offset) {
        // The current page number is sent as the offset parameter, not a row offset.
        OkGo.<String>get(ApiStores.GROUP_QUERY)
                .params("offset", offset)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        Logger.d("group-response=" + response.body());

                        try {

                            // Reads status first with a plain JSON parse; any parse failure drops
                            // into the catch below and leaves the list as it was.
                            JSONObject jsonObject = new JSONObject(response.body());
                            int status = jsonObject.getInt("status");
                            // Only the OK and invalid statuses are handled; any other status
                            // changes no data and only falls through to hiding the loading dialog.
                            switch (status) {
                                case Constant.HTTP_OK:

                                    GGBean goodsGroupBean = new Gson().fromJson(response.body(), GGBean.class);
                                    // goodsGroupBeanList holds the rows in page order; removals
                                    // change only the adapter's rows, so positions are read there.
                                    goodsGroupBeanList.addAll(goodsGroupBean.getRows());

                                    // Ceiling division of total by page size: with a page size of
                                    // 10, a total of 25 gives 2 + 1 = 3 pages and a total of 20
                                    // gives exactly 2.
                                    if (goodsGroupBean.getTotal() % Constant.DEFAULT_PAGE_SIZE == 0) {
                                        totalPage = goodsGroupBean.getTotal() / Constant.DEFAULT_PAGE_SIZE;
                                    } else {
                                        totalPage = goodsGroupBean.getTotal() / Constant.DEFAULT_PAGE_SIZE + 1;
                                    }


                                    // With a single page the response replaces the rows even when
                                    // it came from a load-more call, so the same page is not
                                    // appended twice.
                                    if (totalPage == 1) {
                                        goodsGroupAdapter.setNewData(goodsGroupBean.getRows());

                                    } else {

                                        if (isRefresh) {
                                            goodsGroupAdapter.setNewData(goodsGroupBean.getRows());
                                        } else {
                                            goodsGroupAdapter.addData(goodsGroupBean.getRows());
                                        }
                                    }

                                    // Loading ends when everything fits in one page or this page
                                    // came back short; with a page size of 10 and a total of 30,
                                    // page 3 returns 10 rows and page equals totalPage, so it also
                                    // ends, while pages 1 and 2 only mark the load complete.
                                    if (goodsGroupBean.getTotal() <= Constant.DEFAULT_PAGE_SIZE || goodsGroupBean.getRows().size() < Constant.DEFAULT_PAGE_SIZE) {
                                        goodsGroupAdapter.loadMoreEnd();
                                    } else {
                                        if (goodsGroupBean.getRows().size() % Constant.DEFAULT_PAGE_SIZE == 0 && page == totalPage) {
                                            goodsGroupAdapter.loadMoreEnd();
                                        } else {
                                            goodsGroupAdapter.loadMoreComplete();
                                        }
                                    }
                                    /**
                                     * 点击事件
                                     */
                                    goodsGroupAdapter.setOnItemClickListener((adapter, view, position) -> {
                                        //跳转到指定页面
                                        Intent intent = new Intent(GGActivity.this, GGDetailActivity.class);
                                        // Item clicks look up the row's id in the adapter's rows
                                        // by position and pass it as a string extra named "id".
                                        // The listener is set again on each successful page.
                                        intent.putExtra("id", String.valueOf(goodsGroupAdapter.getItem(position).getId()));
                                        startActivity(intent);
                                    });

                                    break;


                                case Constant.HTTP_INVALID:

                                    // On an invalid status the server body is read as an error
                                    // object and its message is shown; the rows stay as they were.
                                    ErrorBean errorBean = new Gson().fromJson(response.body(), ErrorBean.class);
                                    ToastUtils.showShort(errorBean.getErrorMessage());

                                    break;

                            }
                            BShopDialog.loadingHide();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Runs after the try block, so the spinner stops even when parsing threw.
                        if (swipeRefresh.isRefreshing()) {
                            swipeRefresh.setRefreshing(false);
                        }
                    }

                    // Handles request failures: hides the loading dialog and spinner, rolls a
                    // failed load-more back one page and shows network errors.
                    @Override
                    public void onError(Response<String> response) {

                        super.onError(response);

                        BShopDialog.loadingHide();
                        if (swipeRefresh.isRefreshing()) {
                            swipeRefresh.setRefreshing(false);
                        }
                        // A failed load-more steps back, so a tap on the footer asks for that page
                        // again.
                        if (!isRefresh) {
                            page--;
                            goodsGroupAdapter.loadMoreFail();
                        }

                        Throwable exception = response.getException();
                        // Only network errors are shown to the user, and they also cancel requests
                        // tagged "login".
                        if (exception instanceof NetworkErrorException) {
                            ToastUtils.showLong(exception.getMessage());
                            OkGo.getInstance().cancelTag("login");
                        }
                    }
                });
    }

    /**
     * 初始化数据
     *
     * @param isRefresh 是否刷新
     */
    private void initData(boolean isRefresh) {

        // A refresh empties the page-order list and restarts at the first page; a load-more moves
        // forward one page, so after page 2 it asks for page 3, and a failure sets it back to 2.
        if (isRefresh) {
            clearList();
            page = Constant.DEFAULT_PAGE;
        } else {
            page++;
        }

        // The same page value is read again in the callback to decide whether the last page has
        // been reached.
        groupQuery(isRefresh, page);
    }

    /**
     * 清空集合
     */
    private void clearList() {
        if (goodsGroupBeanList != null && !goodsGroupBeanList.equals("")) {
            // Emptied before a refresh so reloaded pages are not appended after the old rows.
            goodsGroupBeanList.clear();
        }
    }

}
