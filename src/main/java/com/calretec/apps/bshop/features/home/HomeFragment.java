/*
 * Drives the home screen: it binds its views, links the toolbar menu and shortcut tiles to other
 * screens, and fills the header and article list from several independent server requests. Loading
 * starts lazily in onFirstUserVisible, which registers the push client id, builds the permission
 * helper and list, then runs onSwipeRefresh. Pull-to-refresh and the "ref_home" EventBus event
 * rerun the same five requests. Each callback writes only its own views, and ArticleCallback alone
 * stops the refresh spinner, so the spinner's end tracks the article request only.
 */
package com.calretec.apps.bshop.features.home;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.base.BaseLazyFragment;
import com.calretec.apps.bshop.common.ApiStores;
import com.calretec.apps.bshop.common.Constant;
import com.calretec.apps.bshop.data.ErrorBean;
import com.calretec.apps.bshop.data.home.HomeBean;
import com.calretec.apps.bshop.data.home.head.AmountBean;
import com.calretec.apps.bshop.data.home.head.CRMBean;
import com.calretec.apps.bshop.data.home.head.LocationNowBean;
import com.calretec.apps.bshop.data.personal.UserInfoBean;
import com.calretec.apps.bshop.features.home.header.location.LocationActivity;
import com.calretec.apps.bshop.features.home.header.notification.NotificationActivity;
import com.calretec.apps.bshop.features.home.header.scan.ScanAllActivity;
import com.calretec.apps.bshop.features.home.menu.billing.BillingManageActivity;
import com.calretec.apps.bshop.features.home.menu.goods.GoodsManageActivity;
import com.calretec.apps.bshop.features.home.menu.purchase.PurchaseActivity;
import com.calretec.apps.bshop.features.home.menu.shop.ShopManageActivity;
import com.calretec.apps.bshop.features.home.menu.vip.VipManageActivity;
import com.calretec.apps.bshop.features.personal.LoginActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.math.BigDecimal;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class HomeFragment extends BaseLazyFragment {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    @BindView(R.id.server_error)
    TextView serverError;
    @BindView(R.id.net_error)
    TextView netError;
    @BindView(R.id.user_info)
    LinearLayout userInfo;
    @BindView(R.id.avatar)
    CircleImageView avatar;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.sign)
    TextView sign;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.people_sort)
    TextView peopleSort;
    @BindView(R.id.amount_sort)
    TextView amountSort;
    @BindView(R.id.amount)
    TextView amount;

    @BindView(R.id.fl_ads)
    FrameLayout flAds;

    @BindView(R.id.no_order)
    TextView noOrder;
    @BindView(R.id.no_goods)
    TextView noGoods;

    @BindView(R.id.rl_purchase)
    RelativeLayout rlPurchase;
    @BindView(R.id.no_notification)
    TextView noNotification;
    @BindView(R.id.img_ads)
    TextView imgAds;
    @BindView(R.id.people)
    TextView people;

    @BindView(R.id.ll_shop)
    RelativeLayout llShop;
    @BindView(R.id.ll_vip)
    RelativeLayout llVip;
    @BindView(R.id.ll_goods)
    RelativeLayout llGoods;
    @BindView(R.id.ll_order)
    RelativeLayout llOrder;
    @BindView(R.id.ll_billing)
    RelativeLayout llBilling;

    /**
     * After an OK article response, ArticleCallback shows exactly one of these two: the list when
     * rows exist, the no-records text otherwise.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.no_records)
    TextView noRecords;

    /**
     * Set in onCreateView and released in onDestroy; unbind clears the bound view fields.
     */
    Unbinder unbinder;
    private View viewRoot;
    /**
     * Built in initListener, so it stays null until the fragment is first visible; the toolbar
     * scan item and the billing tile both depend on it.
     */
    private RxPermissions rxPermissions;

    /**
     * Holds the latest OK article response; ArticleCallback writes it and its item-click listener
     * reads it.
     */
    HomeBean homeBean;
    @BindView(R.id.nested_content)
    NestedScrollView nestedContent;

    /**
     * Stores content as the "str" argument so it survives fragment recreation through the
     * arguments Bundle.
     */
    public static HomeFragment instance(String content) {
        HomeFragment homeFragment = new HomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("str", content);
        homeFragment.setArguments(bundle);
        return homeFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Paired with the unregister in onDestroy; while registered, a post tagged "ref_home"
        // reaches onRefreshEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toolbar.inflateMenu(R.menu.home_header_menu);//设置右上角的填充菜单
        // Returning true marks scan, msg and add as handled; any other id returns false so the
        // click is passed on.
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.scan:
                        // The camera permission is requested on each tap; ScanAllActivity opens
                        // only when it is granted, and a denial does nothing.
                        rxPermissions.request(Manifest.permission.CAMERA).subscribe(granted -> {
                            if (granted) {
                                ActivityUtils.startActivity(ScanAllActivity.class);
                            }
                        });
                        break;
                    case R.id.msg:
                        ActivityUtils.startActivity(NotificationActivity.class);
                        break;
                    case R.id.add:
                        ActivityUtils.startActivity(VipManageActivity.class);
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        viewRoot = inflater.inflate(R.layout.fragment_home, container, false);
        unbinder = ButterKnife.bind(this, viewRoot);
        return viewRoot;
    }

    private void initListener() {
        // RxPermissions is built from the host activity, so this must run while the fragment is
        // attached.
        rxPermissions = new RxPermissions(getActivity());

        swipeRefresh.setColorSchemeResources(R.color.colorPrimary);
        swipeRefresh.setOnRefreshListener(this::onSwipeRefresh);

        // The adapter is created and attached here, before the first refresh, because
        // ArticleCallback calls setNewData on homeAdapter directly.
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(this.getActivity(), LinearLayoutManager.VERTICAL));
        homeAdapter = new HomeAdapter();
        recyclerView.setAdapter(homeAdapter);
    }

    /**
     * Starts the spinner, then fires all five requests without waiting on each other; they may
     * finish in any order.
     */
    private void onSwipeRefresh() {
        startRefresh(swipeRefresh);//进度条开始加载
        getInfo();
        getArticle();
        getLocation();
        loadSalesAmount();
        loadMemberCount();
    }

    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();
        updateClientId();
        initListener();
        onSwipeRefresh();
    }

    /**
     * 收到 ref_home 事件时刷新
     **/
    @Subscriber(tag = "ref_home")
    private void onRefreshEvent(String content) {
        // The event's content is ignored; any "ref_home" post triggers a full reload.
        onSwipeRefresh();
    }

    @Override
    public void onDestroy() {
        // Unregistering first keeps a "ref_home" event from starting a new round of requests
        // during teardown.
        EventBus.getDefault().unregister(this);
        // Answers still on their way would write into the released views.
        OkGo.getInstance().cancelTag(this);
        unbinder.unbind();
        super.onDestroy();
        if (homeBean != null) {
            homeBean = null;
        }
        if (viewRoot != null) {
            viewRoot = null;
        }
    }


    /**
     * Each bound id opens one screen. ll_billing goes through the same camera-permission check as
     * the toolbar scan item, and title is the one tile that waits for a result.
     */
    @OnClick({R.id.title, R.id.ll_shop, R.id.ll_vip, R.id.ll_goods, R.id.ll_order, R.id.ll_billing, R.id.rl_purchase})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title:
                // Request code 0; the chosen place comes back through onActivityResult.
                startActivityForResult(new Intent(getActivity(), LocationActivity.class), 0);
                break;
            case R.id.ll_shop:
                ActivityUtils.startActivity(ShopManageActivity.class);
                break;
            case R.id.ll_vip:
                ActivityUtils.startActivity(VipManageActivity.class);
                break;
            case R.id.ll_goods:
                ActivityUtils.startActivity(GoodsManageActivity.class);
                break;
            case R.id.ll_order:
                ActivityUtils.startActivity(BillingManageActivity.class);
                break;
            case R.id.ll_billing:
                rxPermissions.request(Manifest.permission.CAMERA).subscribe(granted -> {
                    if (granted) {
                        ActivityUtils.startActivity(ScanAllActivity.class);
                    }
                });
                break;
            case R.id.rl_purchase:
                ActivityUtils.startActivity(PurchaseActivity.class);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The title takes the "result" extra when data is present and the result code is 0,
        // whatever the request code. getLocation also writes the title, so whichever answer
        // arrives last is shown.
        if (data != null && resultCode == 0) {
            title.setText(data.getStringExtra("result"));
        }
    }

    /**
     * 获取个人信息
     **/
    private void getInfo() {
        // Sends the "uid" value from SPUtils' default preferences as the Authorization header.
        // Only three statuses act: OK shows the logo and name, HTTP_FORBIDDEN opens LoginActivity,
        // and HTTP_INVALID toasts the ErrorBean message. Any other status leaves the header
        // unchanged.
        OkGo.<String>get(ApiStores.USER_INFO)
                .headers("Authorization", SPUtils.getInstance().getString("uid"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            org.json.JSONObject jsonObject = new org.json.JSONObject(response.body());
                            int status = jsonObject.getInt("status");
                            switch (status) {
                                case Constant.HTTP_OK:
                                    UserInfoBean userInfoBean = new Gson().fromJson(response.body(), UserInfoBean.class);
                                    // Gray is shown while loading, on a failed load, and as the
                                    // fallback when the logo URL is null.
                                    RequestOptions options = new RequestOptions().placeholder(R.color.colorGray)
                                            .error(R.color.colorGray)
                                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                                            .fallback(R.color.colorGray);
                                    // Glide is bound to the host activity, so the image request
                                    // follows that activity's lifecycle rather than this
                                    // fragment's.
                                    Glide.with(getActivity()).load(userInfoBean.getRows().getLogo()).apply(options).into(avatar);
                                    username.setText(userInfoBean.getRows().getName());
                                    break;
                                case Constant.HTTP_FORBIDDEN:
                                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                                    intent.putExtra("class", "home");
                                    startActivity(intent);
                                    break;
                                case Constant.HTTP_INVALID:
                                    ToastUtils.showShort(new Gson().fromJson(response.body(), ErrorBean.class).getErrorMessage());
                                    break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * 获取文章
     **/
    private void getArticle() {
        // Tagged with this fragment, so the cancelTag call in onDestroy drops it.
        OkGo.<String>get(ApiStores.ARTICLE_TOP)
                .tag(this)
                .execute(new ArticleCallback(this));
    }

    /**
     * 获取版本号
     **/
    private void getVersion() {
        OkGo.<String>get(ApiStores.VERSION)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d("=update=" + response.body());
                        try {
                            org.json.JSONObject jsonObject = new org.json.JSONObject(response.body());
                            int status = jsonObject.getInt("status");
                            switch (status) {
                                case Constant.HTTP_OK:
                                    break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * 获取当前对应crm的店铺数据
     **/
    private void getLocation() {
        // On an OK status the shop name replaces the title and is also saved under "crmName" in
        // the default preferences, where it outlives this fragment. Other statuses and parse
        // failures leave both unchanged.
        OkGo.<String>get(ApiStores.SHOP_NOW)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d("=获取店铺信息=" + response.body());
                        try {
                            org.json.JSONObject jsonObject = new org.json.JSONObject(response.body());
                            int status = jsonObject.getInt("status");
                            switch (status) {
                                case Constant.HTTP_OK:
                                    LocationNowBean locationBean = new Gson().fromJson(response.body(), LocationNowBean.class);
                                    title.setText(locationBean.getRows().getName());
                                    SPUtils.getInstance().put("crmName", locationBean.getRows().getName());
                                    break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * 营业额
     **/
    private void loadSalesAmount() {
        // The body is parsed straight into AmountBean with no status check. When rows is null, the
        // amount text keeps its previous value.
        OkGo.<String>get(ApiStores.SHOP_TOTAL_AMOUNT)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d("营业额数据=====" + response.body());
                        AmountBean amountBean = new Gson().fromJson(response.body(), AmountBean.class);
                        if (amountBean.getRows() != null) {
                            // No row (no sales) or a zero amount is written as "0". Any other value
                            // goes through BigDecimal.valueOf before display.
                            amount.setText("" + (amountBean.getRows().isEmpty() || amountBean.getRows().get(0).getMonthAmount() == 0 ? "0" : BigDecimal.valueOf(amountBean.getRows().get(0).getMonthAmount())));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * 会员数
     **/
    private void loadMemberCount() {
        // Works the same way as loadSalesAmount, but without the zero special case. A non-empty
        // list prints the first row's value through string concatenation, so a value of 0 prints
        // as the field's own text.
        OkGo.<String>get(ApiStores.SHOP_TOTAL_CRM)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d("会员数据=====" + response.body());
                        CRMBean crmBean = new Gson().fromJson(response.body(), CRMBean.class);
                        // The member count is read from the first row's monthAmount field; no row
                        // is no members. When rows is null the previous text stays.
                        if (crmBean.getRows() != null) {
                            people.setText("" + (crmBean.getRows().isEmpty() ? 0 : crmBean.getRows().get(0).getMonthAmount()));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * 更新clientId
     **/
    private void updateClientId() {
        // Runs once, from onFirstUserVisible. It sends the stored clientId as the name query
        // parameter with the same Authorization header as getInfo. The answer is only logged, so a
        // failure shows nothing on screen.
        OkGo.<String>put(ApiStores.UPDATE_PUSH + "?name=" + SPUtils.getInstance().getString("clientId"))
                .headers("Authorization", SPUtils.getInstance().getString("uid"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d("success=response" + response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Logger.d("error=response" + response);
                    }
                });
    }

    /**
     * Package-visible so ArticleCallback can fill it; it is created in initListener and stays null
     * before the first visible moment.
     */
    HomeAdapter homeAdapter;
}
