/*
 * Lists articles on a lazily loaded page. On first visibility it sets up the toolbar, a list with
 * a banner header, and pull-to-refresh, then loads data. A refresh starts the indicator and
 * requests the pinned articles and the banner. The pinned-article callback, on success or error,
 * chains into the full article query, whose callbacks stop the indicator. Both article responses
 * replace homeBean and the adapter data, so after an HTTP_OK answer from the full query the list
 * shows its rows. The banner request only touches the header.
 */
package com.calretec.apps.bshop.features.school;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.youth.banner.Banner;
import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.base.BaseLazyFragment;
import com.calretec.apps.bshop.common.ApiStores;
import com.calretec.apps.bshop.common.Constant;
import com.calretec.apps.bshop.data.home.HomeBean;
import com.calretec.apps.bshop.data.school.BannerAdBean;
import com.calretec.apps.bshop.features.home.HomeAdapter;
import com.calretec.apps.bshop.utils.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SchoolFragment extends BaseLazyFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.server_error)
    TextView serverError;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.no_records)
    TextView noRecords;
    @BindView(R.id.no_order)
    TextView noOrder;
    @BindView(R.id.no_notification)
    TextView noNotification;
    @BindView(R.id.no_goods)
    TextView noGoods;
    @BindView(R.id.net_error)
    TextView netError;
    @BindView(R.id.frame_content)
    FrameLayout frameContent;
    /**
     * Set in onCreateView and used by onDestroy to release the bound views.
     */
    Unbinder unbinder;
    /**
     * Shared by both article callbacks. The click listeners read it at click time, so they follow
     * whichever response replaced it last.
     */
    HomeBean homeBean;
    HomeAdapter homeAdapter;
    private View viewRoot;
    private Banner banner;

    /**
     * Stores the text under the key "str"; this class never reads that argument back.
     */
    public static SchoolFragment instance(String text) {
        SchoolFragment schoolFragment = new SchoolFragment();
        Bundle bundle = new Bundle();
        bundle.putString("str", text);
        schoolFragment.setArguments(bundle);
        return schoolFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        viewRoot = inflater.inflate(R.layout.common_list, container, false);
        unbinder = ButterKnife.bind(this, viewRoot);
        return viewRoot;
    }

    @Override
    public void onRefresh() {
        onSwipeRefresh();
    }

    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();

        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        getActivity().setTitle("");
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        title.setText("商学院");

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        homeAdapter = new HomeAdapter();
        recyclerView.setAdapter(homeAdapter);
        // getHeaderView assigns banner before onSwipeRefresh runs below, so the banner callback
        // never finds that field unset.
        homeAdapter.addHeaderView(getHeaderView());

        swipeRefresh.setColorSchemeResources(R.color.colorPrimary);
        swipeRefresh.setOnRefreshListener(this);
        onSwipeRefresh();

    }

    private View getHeaderView() {
        // The list's parent supplies layout parameters, and attach is false because the adapter
        // adds the view as its header.
        View headerView = getLayoutInflater().inflate(R.layout.school_ad, (ViewGroup) recyclerView.getParent(), false);
        banner = headerView.findViewById(R.id.banner);
        // The image loader has to be in place before images are set and start is called in
        // getArticleAd.
        banner.setImageLoader(new GlideImageLoader());
        return headerView;
    }

    /**
     * Two requests run at once, and getArticle follows once getArticleTop has answered. Only
     * getArticle's callbacks stop the refresh indicator, whether it succeeds or fails.
     */
    private void onSwipeRefresh() {
        //调用进度条
        startRefresh(swipeRefresh);
        // getArticleTop and getArticle both overwrite homeBean and the adapter data. getArticle
        // runs after getArticleTop has answered, so the list ends with the full article list.
        getArticleTop();
        getArticleAd();
    }

    @Override
    public void onDestroy() {
        // Views are unbound before super.onDestroy. Requests still in flight are cancelled first,
        // so none calls back after this.
        OkGo.getInstance().cancelTag(this);
        unbinder.unbind();
        super.onDestroy();
    }

    private void getArticleTop() {
        // tag(this) groups the request under this fragment, so cancelTag in onDestroy can cancel
        // it.
        OkGo.<String>get(ApiStores.ARTICLE_TOP).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("=article-query=" + response.body());
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    // A status other than HTTP_OK skips the switch and keeps the current list and
                    // visibility; getArticle still runs afterwards.
                    switch (jsonObject.getInt("status")) {
                        case Constant.HTTP_OK:
                            homeBean = new Gson().fromJson(response.body(), HomeBean.class);
                            // Example: zero rows hides the list and shows noRecords; one or more
                            // rows replaces the adapter data.
                            if (homeBean.getRows().size() > 0) {
                                recyclerView.setVisibility(View.VISIBLE);
                                noRecords.setVisibility(View.GONE);
                                homeAdapter.setNewData(homeBean.getRows());
                                homeAdapter.setOnItemClickListener((adapter, view, position) -> {
                                    Intent intent = new Intent(getActivity(), SchoolDetailActivity.class);
                                    intent.putExtra("id", homeBean.getRows().get(position).getId());
                                    startActivity(intent);
                                });
                            } else {
                                recyclerView.setVisibility(View.GONE);
                                noRecords.setVisibility(View.VISIBLE);
                            }


                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Placed outside the try block, so the full query follows even when parsing
                // throws.
                getArticle();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // The error path also chains into getArticle, so the refresh indicator is still
                // stopped there.
                getArticle();
            }
        });

    }

    private void getArticle() {
        OkGo.<String>get(ApiStores.ARTICLE_QUERY).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The content frame becomes visible on any successful HTTP response, whatever its
                // status value.
                frameContent.setVisibility(View.VISIBLE);
                Logger.d("=article-query=" + response.body());
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    switch (jsonObject.getInt("status")) {
                        case Constant.HTTP_OK:
                            homeBean = new Gson().fromJson(response.body(), HomeBean.class);
                            if (homeBean.getRows().size() > 0) {
                                recyclerView.setVisibility(View.VISIBLE);
                                noRecords.setVisibility(View.GONE);
                                homeAdapter.setNewData(homeBean.getRows());
                                homeAdapter.setOnItemClickListener((adapter, view, position) -> {
                                    Intent intent = new Intent(getActivity(), SchoolDetailActivity.class);
                                    intent.putExtra("id", homeBean.getRows().get(position).getId());
                                    startActivity(intent);
                                });
                            } else {
                                recyclerView.setVisibility(View.GONE);
                                noRecords.setVisibility(View.VISIBLE);
                            }

                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Placed after the try block, so the indicator stops even when parsing throws.
                stopRefresh(swipeRefresh);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                stopRefresh(swipeRefresh);
            }
        });
    }


    private void getArticleAd() {
        OkGo.<String>get(ApiStores.ARTICLE_AD).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("=article-ad=" + response.body());
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    switch (jsonObject.getInt("status")) {
                        case Constant.HTTP_OK:
                            BannerAdBean adBean = new Gson().fromJson(response.body(), BannerAdBean.class);
                            List<String> images = new ArrayList<>();
                            // Only the first row's poster is used, and it is added twice, giving
                            // the banner two identical pages. With no rows, get(0) throws, the
                            // exception is caught below, and the banner is never started.
                            images.add(adBean.getRows().get(0).getPosters());
                            images.add(adBean.getRows().get(0).getPosters());
                            //设置图片集合
                            banner.setImages(images);
                            //banner设置方法全部调用完毕时最后调用
                            banner.start();
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Response<String> response) {
                // A failed request leaves the banner as it was, and nothing is shown to the user.
                super.onError(response);

            }
        });
    }
}
