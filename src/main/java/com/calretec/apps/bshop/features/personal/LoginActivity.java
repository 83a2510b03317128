/*
 * Checks that both fields hold text, then posts the mobile number and password to the login
 * endpoint while a progress indicator shows. The reply's status field decides the outcome: success
 * stores the session data and closes the screen, the invalid status shows the server's error
 * message, and any other status changes nothing visible. The indicator is dismissed in both the
 * success and the error callback.
 */
package com.calretec.apps.bshop.features.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.base.BaseActivity;
import com.calretec.apps.bshop.common.ApiStores;
import com.calretec.apps.bshop.common.Constant;
import com.calretec.apps.bshop.data.ErrorBean;
import com.calretec.apps.bshop.data.personal.LoginBean;

import org.simple.eventbus.EventBus;

/**
 * Login with phone and password. The token is kept as "uid" (sent as Authorization) and the
 * employee's name as "name"; then "ref_home" reloads the Home tab and the screen closes.
 */
public class LoginActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.password)
    EditText password;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        // Unlike the other screens, no up arrow is enabled on this toolbar.
        title.setText("登录");
    }

    @OnClick(R.id.login)
    public void onViewClicked() {
        // isSpace is true for text that is empty or only whitespace, so "   " counts as missing.
        // The phone is checked first, so at most one toast shows per tap.
        if (StringUtils.isSpace(phone.getText().toString())) {
            ToastUtils.showShort("请输入手机号");
        } else if (StringUtils.isSpace(password.getText().toString())) {
            ToastUtils.showShort("请输入密码");
        } else {
            login();
        }
    }

    private void login() {
        proShow();
        // The phone is trimmed before it is sent, but the password is sent exactly as typed, so
        // spaces in it count.
        OkGo.<String>post(ApiStores.LOGIN)
                .params("mobile", phone.getText().toString().trim())
                .params("password", password.getText().toString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        proDismiss();
                        try {
                            // The status is read from a plain JSONObject first, because success
                            // replies and error replies map to different bean classes.
                            org.json.JSONObject jsonObject = new org.json.JSONObject(response.body());
                            // getInt throws if status is missing or not a number, and the catch
                            // below then swallows the error with only a stack trace.
                            switch (jsonObject.getInt("status")) {
                                case Constant.HTTP_OK:
                                    LoginBean loginBean = new Gson().fromJson(response.body(), LoginBean.class);
                                    // These values are stored before the event is posted, so
                                    // subscribers that reload on "ref_home" already see the new
                                    // token and name.
                                    SPUtils.getInstance().put("uid", loginBean.getRows().getToken());
                                    SPUtils.getInstance().put("name", loginBean.getRows().getName());
                                    EventBus.getDefault().post("login", "ref_home");
                                    finish();
                                    break;
                                // Any other status value falls through the switch with no message,
                                // and the screen stays open.
                                case Constant.HTTP_INVALID:
                                    ToastUtils.showShort(new Gson().fromJson(response.body(), ErrorBean.class).getErrorMessage());
                                    break;
                            }
                        } catch (Exception e) {
                            // After a parse failure the screen stays open, and the indicator has
                            // already been dismissed.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        proDismiss();
                    }
                });
    }
}
