/*
 * Shows a list of check persons to pick from and returns the chosen name to the screen that opened
 * it. onCreate binds the shared list layout and fills checkPersonBeanList with ten sample entries.
 * It hands that list to a CheckPersonAdapter and registers a click listener. A tap looks up the
 * name at the tapped position, puts it in the "result" extra with result code 0 and closes the
 * screen. The toolbar arrow and the home menu item close it without setting any result.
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
import com.calretec.apps.bshop.data.home.menu.goods.check.CheckPersonBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The layout's empty-state, error and refresh views are bound here as well, because every screen
 * that uses common_list binds the same set of ids.
 */
public class CheckPersonActivity extends AppCompatActivity {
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
     * Scratch holder reused by each pass of the fill loop; after onCreate it refers to the last
     * entry added.
     */
    private CheckPersonBean checkPersonBean;
    /**
     * Backs both the adapter and the click lookup, so adapter positions must stay equal to indexes
     * in this list.
     */
    private List<CheckPersonBean> checkPersonBeanList = new ArrayList<>();
    private CheckPersonAdapter checkPersonAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_list);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // The action bar title is blanked so that only the custom title TextView shows a heading.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        // Because the toolbar is the support action bar, a tap on this icon reaches
        // onOptionsItemSelected as android.R.id.home.
        toolbar.setNavigationIcon(getResources().getDrawable(R.mipmap.ic_arrow_left));
        title.setText("盘点人");

        // Ids run from 1 to 10 and alternate by parity: i=0 gives id 1 (odd) and the second name
        // and level, while i=1 gives id 2 (even) and the first pair, so each pair appears five
        // times.
        for (int i = 0; i < 10; i++) {
            checkPersonBean = new CheckPersonBean();
            checkPersonBean.setId(i + 1);
            checkPersonBean.setCheckName((i + 1) % 2 == 0 ? "乐事" : "乐视");
            checkPersonBean.setCheckLevel((i + 1) % 2 == 0 ? "店长" : "员工");
            checkPersonBeanList.add(checkPersonBean);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        checkPersonAdapter = new CheckPersonAdapter();
        recyclerView.setAdapter(checkPersonAdapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        // The adapter is created with no data, so its rows appear only after this call.
        checkPersonAdapter.setNewData(checkPersonBeanList);
        checkPersonAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            // The position is used directly as an index into checkPersonBeanList, so tapping the
            // third row returns the name of the entry with id 3.
            intent.putExtra("result", checkPersonBeanList.get(position).getCheckName());
            // Code 0 identifies this picker; the shop picker returns 1 with the same "result"
            // extra key.
            setResult(0, intent);
            finish();
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is cleared before inflating, so repeated menu creation does not add duplicate
        // items.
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
        // The screen is already finishing here, but the super result is still returned so other
        // items keep their default handling.
        return super.onOptionsItemSelected(item);
    }
}
