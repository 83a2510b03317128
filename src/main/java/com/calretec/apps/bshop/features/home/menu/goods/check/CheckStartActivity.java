/*
 * Runs a scan screen for a stock check. It scans with the camera, shows the item panel on a
 * non-blank result and starts the camera again two seconds after each result. The camera is tied
 * to the lifecycle: onStart starts it with resultCallback, onStop stops it and pauses the scan
 * view, and onResume resumes the scan view. onDestroy turns off the flash, stops the camera,
 * releases the sound pool and cancels vibration. The scan settings in qrConfig also decide whether
 * a sound plays on each result.
 */
package com.calretec.apps.bshop.features.home.menu.goods.check;

import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.orhanobut.logger.Logger;
import com.calretec.apps.bshop.R;

public class CheckStartActivity extends AppCompatActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.next)
    TextView next;
    @BindView(R.id.check_number)
    EditText checkNumber;
    @BindView(R.id.barcode)
    EditText barcode;
    @BindView(R.id.finish)
    TextView finish;
    @BindView(R.id.scan_view)
    ScanView scanView;
    @BindView(R.id.camera_preview)
    CameraPreview cameraPreview;
    @BindView(R.id.sku_pic)
    ImageView skuPic;
    @BindView(R.id.sku_name)
    TextView skuName;
    @BindView(R.id.sku_spec)
    TextView skuSpec;
    @BindView(R.id.sku_price)
    TextView skuPrice;
    @BindView(R.id.ll_sku)
    LinearLayout llSku;
    /**
     * Built in onCreate and read on every result to check whether sound is enabled.
     */
    private QrConfig qrConfig;
    private Vibrator mVibrator;
    private SoundPool soundPool;


    /**
     * Each result plays feedback, then shows the item panel or a toast, and always schedules a
     * camera restart.
     */
    private ScanCallback resultCallback = new ScanCallback() {
        @Override
        public void onScanResult(String result) {
            if (qrConfig.isPlay_sound()) {
                // Arguments: sound id 1, full left and right volume, priority 0, no loop, normal
                // rate.
                soundPool.play(1, 1, 1, 0, 0, 1);
            }
            // Each result vibrates for 100 milliseconds, whether or not the result is blank.
            mVibrator.vibrate(100);
            //result 是传出的信息
            Logger.d("=result=" + result);
            // isSpace is true for null, empty or whitespace-only text, so only a non-blank result
            // reveals llSku; the panel is never hidden again in this class.
            if (!StringUtils.isSpace(result)) {
                llSku.setVisibility(View.VISIBLE);
            } else {
                ToastUtils.showShort("没有找到该商品，请联系客服");
            }
            delayLoadCamera();
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_start);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        toolbar.setNavigationIcon(getResources().getDrawable(R.mipmap.ic_arrow_left));
        title.setText("开始盘点");
        qrConfig = new QrConfig.Builder()
                .setCornerColor(getResources().getColor(R.color.colorAccent))
                .setLineColor(getResources().getColor(R.color.colorAccent))
                .setLineSpeed(3000)
                .setScanType(3)
                .setScanViewType(1)
                .create();
        // Up to 10 sounds can play at once on the system stream; the single sound comes from
        // qrConfig's ding path.
        soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
        soundPool.load(this, qrConfig.getDing_path(), 1);
        mVibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Scanning begins here, while the camera itself starts in onStart, which runs after
        // onCreate.
        scanView.startScan();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.clear();
        getMenuInflater().inflate(R.menu.menu_customer, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            // The customer item only shows a toast.
            case R.id.customer:
                ToastUtils.showShort("联系客服");
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The pool is released here, so it must not be played after this point.
        soundPool.release();
        if (cameraPreview != null) {
            // The flash is switched off before stopping, so the light does not stay on after the
            // screen is gone.
            cameraPreview.setFlash(false);
            cameraPreview.stop();
        }
        if (mVibrator != null)
            mVibrator.cancel();
    }


    @Override
    protected void onStart() {
        super.onStart();
        // The camera starts and stops in onStart and onStop, so it is off whenever the screen is
        // not visible.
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
        stopCamera();
    }

    //启动相机
    private void startCamera() {
        if (cameraPreview != null) {
            // The callback is set again on every start, including the delayed restart after a
            // scan.
            cameraPreview.setScanCallback(resultCallback);
            cameraPreview.start();
        }
    }

    private void delayLoadCamera() {
        // A new Handler is created on each call and posts to the looper of the calling thread;
        // every scan schedules its own restart.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startCamera();
            }
        }, 2000);
    }

    //停止相机
    private void stopCamera() {
        if (cameraPreview != null) {
            cameraPreview.stop();
        }
        // The scan view is paused on every stop, matching the scanView.onResume call in onResume.
        scanView.onPause();
    }

    @OnClick({R.id.next, R.id.finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.next:
                // Opens a fresh instance of this same screen on top of the current one for the
                // next check; this screen stays on the back stack.
                ActivityUtils.startActivity(CheckStartActivity.class);
                break;
            case R.id.finish:
                finish();
                break;
        }
    }
}
