/*
 * Opens by reading five boolean preferences, each defaulting to true, into five switches.
 * onViewClicked picks a key by the clicked view's id and writes the matching switch's current
 * state back under the same key it was read from. Only the message switch also sends a push
 * update. Each key string must match in both places, or that setting would read its default every
 * time.
 */
package com.calretec.apps.bshop.features.home.header.notification;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.base.BaseActivity;
import com.calretec.apps.bshop.common.ApiStores;
import com.kyleduo.switchbutton.SwitchButton;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

/**
 * 通知设置: each switch keeps its state in SPUtils under its view's id name; the message switch
 * also tells the server whether to push to this device.
 */
public class NotificationSettingsActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.switch_not)
    SwitchButton switchNot;
    @BindView(R.id.switch_sign)
    SwitchButton switchSign;
    @BindView(R.id.switch_public)
    SwitchButton switchPublic;
    @BindView(R.id.switch_version)
    SwitchButton switchVersion;
    @BindView(R.id.switch_voice)
    SwitchButton switchVoice;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_settings);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.mipmap.ic_arrow_left));
        title.setText("通知设置");
        // A missing key reads as true, so on first launch every switch starts on.
        switchNot.setChecked(SPUtils.getInstance().getBoolean("switch_not", true));
        switchSign.setChecked(SPUtils.getInstance().getBoolean("switch_sign", true));
        switchPublic.setChecked(SPUtils.getInstance().getBoolean("switch_public", true));
        switchVersion.setChecked(SPUtils.getInstance().getBoolean("switch_version", true));
        switchVoice.setChecked(SPUtils.getInstance().getBoolean("switch_voice", true));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The id chooses which key to store; any other id falls through and nothing is stored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.switch_not:
                // The value is saved before the request, so the local setting changes even if the
                // server update fails.
                SPUtils.getInstance().put("switch_not", switchNot.isChecked());
                updatePush(switchNot.isChecked());
                break;
            case R.id.switch_sign:
                SPUtils.getInstance().put("switch_sign", switchSign.isChecked());
                break;
            case R.id.switch_public:
                SPUtils.getInstance().put("switch_public", switchPublic.isChecked());
                break;
            case R.id.switch_version:
                SPUtils.getInstance().put("switch_version", switchVersion.isChecked());
                break;
            case R.id.switch_voice:
                SPUtils.getInstance().put("switch_voice", switchVoice.isChecked());
                break;
        }
    }

    /**
     * Sends the push client id as HomeFragment does when messages are on, an empty one when off.
     */
    private void updatePush(boolean on) {
        // Authorization carries the stored uid. The query is name= followed by the stored clientId
        // when on, or by nothing when off.
        OkGo.<String>put(ApiStores.UPDATE_PUSH + "?name=" + (on ? SPUtils.getInstance().getString("clientId") : ""))
                .headers("Authorization", SPUtils.getInstance().getString("uid"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Results are only logged, and the stored switch state stays as saved
                        // whatever the server answers.
                        Logger.d("success=response" + response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Errors are logged after the library's default handling, and nothing is
                        // shown to the user.
                        super.onError(response);
                        Logger.d("error=response" + response);
                    }
                });
    }
}
