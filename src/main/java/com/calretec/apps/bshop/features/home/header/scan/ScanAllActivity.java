/*
 * Runs a camera scanner whose preview hands each result to a callback. The callback beeps if the
 * scan config allows it, vibrates, shows the text and restarts the camera two seconds later. The
 * camera runs from onStart to onStop, and the scan view is resumed in onResume and paused with the
 * camera in onStop. Pending restarts sit on the shared handler, so onStop clears them. The menu
 * opens the scan history, and the barcode text opens order search.
 */
package com.calretec.apps.bshop.features.home.header.scan;

import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bertsir.zbar.CameraPreview;
import cn.bertsir.zbar.QrConfig;
import cn.bertsir.zbar.ScanCallback;
import cn.bertsir.zbar.view.ScanView;

import com.blankj.utilcode.util.ActivityUtils;
import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.features.home.header.scan.history.RecordActivity;
import com.calretec.apps.bshop.features.home.menu.order.OrderSearchActivity;

public class ScanAllActivity extends AppCompatActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.camera_preview)
    CameraPreview cameraPreview;
    @BindView(R.id.scan_view)
    ScanView scanView;
    @BindView(R.id.msg)
    TextView msg;
    @BindView(R.id.barcode)
    TextView barcode;
    @BindView(R.id.ll_goods)
    LinearLayout llGoods;
    @BindView(R.id.ll_vip)
    LinearLayout vip;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.ll_pc_login)
    LinearLayout llPcLogin;


    /**
     * Built once in initListener; the result callback reads only its sound flag.
     */
    private QrConfig qrConfig;
    private SoundPool soundPool;
    private Vibrator mVibrator;
    /**
     * Created on the main thread, so delayed restarts run there; onStop drops every pending one.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_all);
        ButterKnife.bind(this);
        // Runs after binding because it uses the bound toolbar, title and scan view.
        initListener();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_vip, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.record:
                ActivityUtils.startActivity(RecordActivity.class);
                break;
            case android.R.id.home:
                finish();
                break;
        }
        // Handled items still pass to the superclass, whose result is returned.
        return super.onOptionsItemSelected(item);
    }

    private void initListener() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.mipmap.ic_arrow_left));
        title.setText("二维码/条码");
        // Corner and scan-line colours come from colorAccent; the numeric settings go to the
        // library as they stand.
        qrConfig = new QrConfig.Builder()
                .setCornerColor(getResources().getColor(R.color.colorAccent))
                .setLineColor(getResources().getColor(R.color.colorAccent))
                .setLineSpeed(3000)
                .setScanType(3)
                .setScanViewType(1)
                .create();
        // Allows up to 10 streams on the system stream; the library's ding sound is loaded once
        // here and played by id 1 in the callback.
        soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
        soundPool.load(this, QrConfig.getDing_path(), 1);
        mVibrator = (Vibrator) this.getSystemService(VIBRATOR_SERVICE);
        scanView.startScan();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The pool is released on every destroy, the flash is turned off before the camera stops,
        // and any running vibration is cancelled.
        soundPool.release();
        if (null != cameraPreview) {
            cameraPreview.setFlash(false);
            cameraPreview.stop();
        }
        if (null != mVibrator) {
            mVibrator.cancel();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registers the callback and starts the preview each time the activity becomes visible.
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

    /**
     * Runs for each scan result: play(1, 1, 1, 0, 0, 1) plays sound id 1 at full left and right
     * volume with priority 0, no loop and normal rate, then the device vibrates for 100 ms.
     */
    private ScanCallback resultCallback = new ScanCallback() {
        @Override
        public void onScanResult(String result) {
            if (qrConfig.isPlay_sound()) {
                soundPool.play(1, 1, 1, 0, 0, 1);
            }
            mVibrator.vibrate(100);
            msg.setText(result);
            // restart scanning after a short pause
            delayLoadCamera();
        }
    };


    private void startCamera() {
        if (cameraPreview != null) {
            cameraPreview.setScanCallback(resultCallback);
            cameraPreview.start();
        }
    }

    /**
     * Posts a startCamera to the shared handler 2000 ms later, which sets the callback again and
     * restarts the preview so scanning resumes on the same screen.
     */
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
        // Also pauses the scan view that onResume resumed.
        scanView.onPause();
    }

    @OnClick({R.id.barcode})
    public void onViewClicked() {
        Intent intent = new Intent(this, OrderSearchActivity.class);
        // Tags the launch with the extra class=scanAll for the search screen.
        intent.putExtra("class", "scanAll");
        startActivity(intent);
    }

}
