/*
 * Shows a fixed list of three membership levels and returns the one the user taps to the activity
 * that started it. onCreate binds the shared list layout, fills levelBeanList in place and hands
 * that list to a VipLevelAdapter. The item click listener reads the tapped position back from the
 * same list, so the list and the adapter's data must stay in the same order.
 */
package com.calretec.apps.bshop.features.home.menu.goods.goods_group;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.data.home.menu.goods.goods_group.VipLevelBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员卡等级选择
 */
public class VipLevelActivity extends AppCompatActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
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
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    private VipLevelAdapter levelAdapter;
    /**
     * Filled only in onCreate; its indexes line up with the adapter positions passed to the click
     * listener.
     */
    private List<VipLevelBean> levelBeanList = new ArrayList<>();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_list);
        // Binding has to follow setContentView because the bound views are looked up in the window
        // that call has just populated.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        toolbar.setNavigationIcon(getResources().getDrawable(R.mipmap.ic_arrow_left));
        title.setText("会员卡");
        // Each level gets an empty image string; the adapter shows only the level text.
        VipLevelBean levelBean = new VipLevelBean();
        levelBean.setLevel("普通会员");
        levelBean.setLevelImg("");
        levelBeanList.add(levelBean);
        VipLevelBean goldLevelBean = new VipLevelBean();
        goldLevelBean.setLevel("黄金会员");
        goldLevelBean.setLevelImg("");
        levelBeanList.add(goldLevelBean);
        VipLevelBean platinumLevelBean = new VipLevelBean();
        platinumLevelBean.setLevel("铂金会员");
        platinumLevelBean.setLevelImg("");
        levelBeanList.add(platinumLevelBean);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        levelAdapter = new VipLevelAdapter();
        recyclerView.setAdapter(levelAdapter);
        // The adapter receives the same list instance that the click listener indexes into.
        levelAdapter.setNewData(levelBeanList);

        levelAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            // The tapped level's text goes back under the "result" key; with the three entries
            // above, tapping position 1 returns the second level's name.
            intent.putExtra("result", levelBeanList.get(position).getLevel());
            // The caller must check for result code 4 in its result handler to pick up this extra.
            setResult(4, intent);
            finish();
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home id closes the screen without setting a result, and the call still goes on to
        // the superclass afterwards.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
