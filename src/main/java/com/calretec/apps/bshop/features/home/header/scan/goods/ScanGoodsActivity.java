/*
 * Keeps a cart of goods for a sale while a camera scanner runs. Rows arrive from the launching
 * intent's "row" extra and from OrderSearchActivity results, are merged by SKU code into beanList,
 * shown through ScanGoodsAdapter, and summed into a total stored on orderSearchBean. The minus,
 * plus and delete buttons on each item edit beanList by adapter position and then recompute the
 * total with calPrice. The camera starts in onStart and stops in onStop, and each scan only gives
 * feedback before the camera restarts two seconds later. The receive button passes orderSearchBean
 * to OrderConfirmActivity.
 */
package com.calretec.apps.bshop.features.home.header.scan.goods;

import android.app.Service;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bertsir.zbar.CameraPreview;
import cn.bertsir.zbar.QrConfig;
import cn.bertsir.zbar.ScanCallback;
import cn.bertsir.zbar.view.ScanView;

import com.blankj.utilcode.util.ToastUtils;
import com.orhanobut.logger.Logger;
import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.data.home.menu.order.OrderSearchBean;
import com.calretec.apps.bshop.data.home.menu.order.OrderSearchBean.RowsBean;
import com.calretec.apps.bshop.features.home.menu.order.OrderSearchActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.Contract;
import org.jetbrains.annotations.NotNull;

public class ScanGoodsActivity extends AppCompatActivity {

    // 商品列表
    ScanGoodsAdapter scanGoodsAdapter;
    /**
     * Working copy of the tapped row's count, reloaded from the row on every item click before it
     * is changed.
     */
    private int count;
    private QrConfig qrConfig;
    private Vibrator mVibrator;
    /**
     * Runs the delayed camera restart; onStop clears everything queued on it.
     */
    private Handler handler = new Handler();
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.camera_preview)
    CameraPreview cameraPreview;
    @BindView(R.id.scan_view)
    ScanView scanView;
    @BindView(R.id.receive)
    TextView receive;
    @BindView(R.id.barcode)
    TextView barcode;
    @BindView(R.id.cancel)
    TextView cancel;
    private SoundPool soundPool;
    @BindView(R.id.bottom)
    RelativeLayout bottom;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.totalPrice)
    TextView totalPrice;

    /**
     * The last row received, from the launching intent or from a search result.
     */
    private RowsBean row;
    private OrderSearchBean orderSearchBean = new OrderSearchBean();
    /**
     * Result of the last calPrice run; it is never negative because of the Math.abs there.
     */
    private double purTotalPrice;

    /**
     * The callback only gives feedback: a sound when enabled, then a 100 ms vibration; scanning
     * restarts 2 s later. The decoded result is not used here.
     */
    private ScanCallback resultCallback = new ScanCallback() {
        @Override
        public void onScanResult(String result) {
            if (qrConfig.isPlay_sound()) {
                soundPool.play(1, 1, 1, 0, 0, 1);
            }
            mVibrator.vibrate(100);
            delayLoadCamera();
        }
    };

    /**
     * The cart rows. Item clicks index this list with the adapter position, so its order has to
     * match what the adapter shows.
     */
    List<RowsBean> beanList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_goods);
        // Binding has to come before the toolbar, title and scanner views below are used, since
        // they are null until then.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.mipmap.ic_arrow_left));
        title.setText("扫描商品");

        qrConfig = new QrConfig.Builder()
                .setCornerColor(getResources().getColor(R.color.colorAccent))//设置扫描框颜色
                .setLineColor(getResources().getColor(R.color.colorAccent))//设置扫描线颜色
                .setLineSpeed(3000)//设置扫描线速度
                .setScanType(2)//设置扫码类型
                .setScanViewType(2)//设置扫描框类型
                .create();

        // A pool for at most ten streams on the system stream; the sound loaded next is the one
        // the scan callback plays when sound is on.
        soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
        soundPool.load(this, QrConfig.getDing_path(), 1);
        scanView.setType(2);
        //震动初始化
        mVibrator = (Vibrator) this.getSystemService(Service.VIBRATOR_SERVICE);
        scanView.startScan();
        // Without the extra, the cart starts empty and the total shows 0.0.
        row = getIntent().getParcelableExtra("row");
        if (row != null) {
            beanList.add(row);
        }
        orderSearchBean.setRows(beanList);
        // 商品列表
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        scanGoodsAdapter = new ScanGoodsAdapter();
        recyclerView.setAdapter(scanGoodsAdapter);
        // The merge empties and refills beanList itself and returns it, so beanList holds the
        // merged rows from here on.
        scanGoodsAdapter.setNewData(removeDuplicateAboutListMap(beanList));
        // The total is summed from the merged rows, whose cost is count times unit price.
        calPrice(true);
        scanGoodsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            RowsBean bean = beanList.get(position);
            count = beanList.get(position).getSalesCount();
            switch (view.getId()) {
                case R.id.sub:
                    count--;
                    Logger.d("count-- =" + count);
                    // The count is lowered before the check, so a row at 1 becomes 0 here. The
                    // toast then shows and the row stays at 1 untouched, which makes 1 the
                    // smallest reachable count.
                    if (count < 1) {
                        ToastUtils.showShort("数量不能再少了");
                        return;
                    }
                    scanGoodsAdapter.notifyItemChanged(position, 1);
                    bean.setSalesCount(count);
                    // For example, a count of 3 at a price of 2.5 stores a cost of 7.5 before the
                    // total is summed again.
                    bean.setCostPrice(beanList.get(position).getSalesCount() * beanList.get(position).getPrice());
                    // Passing false only flips the sign of the sum, which calPrice removes with
                    // Math.abs, so the total is the same as with true.
                    calPrice(false);
                    break;

                case R.id.add:
                    count++;
                    Logger.d("count++ =" + count);
                    scanGoodsAdapter.notifyItemChanged(position, 1);
                    bean.setSalesCount(count);
                    bean.setCostPrice(beanList.get(position).getSalesCount() * beanList.get(position).getPrice());
                    calPrice(true);
                    break;
                case R.id.delete:
                    // 弹窗提示是否删除
                    new AlertDialog.Builder(ScanGoodsActivity.this)
                            .setTitle("确认删除当前商品？删除后将不可恢复")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {//添加确定按钮
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // position is the one captured when the delete icon was
                                    // tapped. The row is removed only on confirmation, and the
                                    // total is then summed again from the remaining rows.
                                    beanList.remove(position);
                                    scanGoodsAdapter.notifyDataSetChanged();
                                    calPrice(false);
                                    dialog.dismiss();
                                }
                            })//添加返回按钮
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
            }

        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        soundPool.release();
        if (cameraPreview != null) {
            cameraPreview.setFlash(false);
            cameraPreview.stop();
        }
        if (mVibrator != null) {
            mVibrator.cancel();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The camera is started here and stopped in onStop, so it is only held while the screen is
        // visible.
        startCamera();
    }

    @Override
    protected void onResume() {
        super.onResume();
        scanView.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // A restart still pending from a scan is dropped; onStart starts the camera again.
        handler.removeCallbacksAndMessages(null);
        stopCamera();
    }

    private void startCamera() {
        if (cameraPreview != null) {
            // The callback is set again on every start, including the restart two seconds after a
            // scan.
            cameraPreview.setScanCallback(resultCallback);
            cameraPreview.start();
        }
    }

    private void delayLoadCamera() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startCamera();
            }
        }, 2000);
    }

    private void stopCamera() {
        if (cameraPreview != null) {
            cameraPreview.stop();
        }
        scanView.onPause();
    }

    /**
     * Any returned intent is taken as a search result, whatever the request or result code. Its
     * "result" row is appended, beanList is merged in place and handed to orderSearchBean, and the
     * total is summed again. For example, a cart holding A(2) that gets A(1) back ends with one
     * row A(3).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data != null) {
            row = data.getParcelableExtra("result");
            beanList.add(row);
            orderSearchBean.setRows(removeDuplicateAboutListMap(beanList));
            scanGoodsAdapter.notifyDataSetChanged();

            calPrice(true);

        }
    }

    /**
     * barcode opens OrderSearchActivity with "class" set to "goods" and request code 0, and the
     * chosen row comes back through onActivityResult. receive sends orderSearchBean, with its rows
     * and total, to OrderConfirmActivity under "rows".
     */
    @OnClick({R.id.barcode, R.id.receive})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.barcode:
                intent = new Intent(ScanGoodsActivity.this, OrderSearchActivity.class);
                intent.putExtra("class", "goods");
                startActivityForResult(intent, 0);
                break;
            case R.id.receive:
                intent = new Intent(this, OrderConfirmActivity.class);
                intent.putExtra("rows", orderSearchBean);
                startActivity(intent);
                break;
        }
    }


    /**
     * Collapses rows with equal SKU codes, summing their counts. Example: A(2), B(1), A(3) becomes
     * B(1), A(5). A merged code moves to the end. Each output row is a new object with only id,
     * photo, name, code, count, cost, price and inventory copied. An empty list stays empty.
     */
    @Contract("_ -> param1")
    private List<RowsBean> removeDuplicateAboutListMap(@NotNull List<RowsBean> list) {
        String key;
        // LinkedHashMap keeps keys in insertion order, so unmerged rows keep their relative order.
        Map<String, RowsBean> map = new LinkedHashMap<>();

        //遍历数组,key值相同的会被合并
        for (RowsBean bean : list) {
            key = bean.getSkuCode();
            if (map.containsKey(key)) {
                RowsBean merged = new RowsBean();
                merged.setId(bean.getId());
                merged.setMainPhoto(bean.getMainPhoto());
                merged.setSkuName(bean.getSkuName());
                merged.setSkuCode(bean.getSkuCode());
                // This cost uses only the later row's count, and the second loop recomputes it
                // from the merged count. For example, A(2) and A(3) at price 3 give 9 here but 15
                // at the end.
                merged.setCostPrice(bean.getSalesCount() * bean.getPrice());
                System.out.println("goods_qty=" + bean.getSalesCount() + "map_qty=" + map.get(bean.getSkuCode()).getSalesCount());
                // The count adds the later row's count to the stored one; id, photo, name, price
                // and inventory are taken from the later row.
                merged.setSalesCount(bean.getSalesCount() + map.get(bean.getSkuCode()).getSalesCount());
                merged.setPrice(bean.getPrice());
                merged.setInventory(bean.getInventory());
                map.remove(bean.getSkuCode());
                map.put(bean.getSkuCode(), merged);
            } else {
                map.put(bean.getSkuCode(), bean);
            }

        }
        System.out.println("==========map.size=========" + map.size());
        // The caller's list is cleared and refilled in place, and that same list is returned, as
        // the contract annotation states.
        list.clear();

        for (Map.Entry<String, RowsBean> entry : map.entrySet()) {
            // 遍历map中的值
            RowsBean rowsBean = new RowsBean();
            rowsBean.setId(entry.getValue().getId());
            rowsBean.setMainPhoto(entry.getValue().getMainPhoto());
            rowsBean.setSkuName(entry.getValue().getSkuName());
            rowsBean.setSkuCode(entry.getValue().getSkuCode());
            rowsBean.setSalesCount(entry.getValue().getSalesCount());
            // Cost is always recomputed here as count times price, so any cost already on a row is
            // replaced.
            rowsBean.setCostPrice(entry.getValue().getSalesCount() * entry.getValue().getPrice());
            rowsBean.setPrice(entry.getValue().getPrice());
            rowsBean.setInventory(entry.getValue().getInventory());
            list.add(rowsBean);
        }

        return list;
    }

    //计算总价格
    final void calPrice(boolean add) {
        purTotalPrice = 0.0;
        if (add) {
            for (int i = 0; i < orderSearchBean.getRows().size(); i++) {
                purTotalPrice += orderSearchBean.getRows().get(i).getCostPrice();
            }
        } else {
            for (int i = 0; i < orderSearchBean.getRows().size(); i++) {
                purTotalPrice -= orderSearchBean.getRows().get(i).getCostPrice();
            }
        }

        purTotalPrice = Math.abs(purTotalPrice);
        orderSearchBean.setTotalPrice(purTotalPrice);

        // The total is shown as plain double text, such as 9.5 or 12.0, with no currency
        // formatting.
        totalPrice.setText(purTotalPrice + "");
    }
}
