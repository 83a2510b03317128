/*
 * Shows a list of shops to pick for a check and returns the chosen shop name to the caller.
 * onCreate binds the shared list layout and fills checkShopBeanList with ten sample shops. It
 * hands that list to a CheckShopAdapter and on a tap returns the name at the tapped position in
 * the "result" extra with result code 1, then closes. The toolbar arrow and the home menu item
 * close the screen without setting a result.
 */
package com.calretec.apps.bshop.features.home.menu.goods.check;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.data.home.menu.goods.check.CheckShopBean;

import java.util.ArrayList;
import java.util.List;

/**
 * It has the same structure as the person picker; only the bean type, the title, the sample data
 * and the result code differ.
 */
public class CheckShopActivity extends AppCompatActivity {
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
    /**
     * Scratch holder reused by each pass of the fill loop; afterwards it holds the tenth shop.
     */
    private CheckShopBean checkShopBean;
    /**
     * Backs both the adapter and the click lookup, so a row's position must match its index in
     * this list.
     */
    private List<CheckShopBean> checkShopBeanList = new ArrayList<>();
    private CheckShopAdapter checkShopAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_list);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        toolbar.setNavigationIcon(getResources().getDrawable(R.mipmap.ic_arrow_left));
        title.setText("盘点门店");

        for (int i = 0; i < 10; i++) {
            checkShopBean = new CheckShopBean();
            checkShopBean.setId(i + 1);
            // Only ids divisible by 3 get the first name: ids 3, 6 and 9 do, and the other seven
            // ids (1, 2, 4, 5, 7, 8, 10) get the second.
            checkShopBean.setCheckShopName((i + 1) % 3 == 0 ? "纳米城店" : "未来城店");
            checkShopBeanList.add(checkShopBean);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        checkShopAdapter = new CheckShopAdapter();
        recyclerView.setAdapter(checkShopAdapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        checkShopAdapter.setNewData(checkShopBeanList);
        checkShopAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            // Tapping row 2 (index 2) returns the shop with id 3, which has the first name.
            intent.putExtra("result", checkShopBeanList.get(position).getCheckShopName());
            // Result code 1 lets a caller that launched both pickers tell a shop reply from a
            // person reply, which uses 0.
            setResult(1, intent);
            finish();
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is cleared first so that re-creating the menu does not stack duplicate items.
        menu.clear();
        getMenuInflater().inflate(R.menu.home_header_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

}
