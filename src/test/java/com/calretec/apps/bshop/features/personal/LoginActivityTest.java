/*
 * Drives the login screen under Robolectric against a fresh backend per test; each test types a
 * phone and password, clicks login and checks the outcome. A good login must store the session
 * token under "uid" and the user's name in utilcode's SPUtils, post "ref_home" once and finish the
 * activity. A wrong password must show the server's message as a toast and store no token. Blank
 * fields must be refused with a toast that appears without waiting for any answer. Because the
 * login answer arrives asynchronously, the tests poll with TestBackend.waitFor.
 */
package com.calretec.apps.bshop.features.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private BackendServer server;
    private LoginActivity activity;

    /** Stands for HomeFragment, the only subscriber of "ref_home". */
    static class Home {
        /**
         * Counts deliveries of the "ref_home" event; the success test waits for exactly 1.
         */
        int refreshed;

        @Subscriber(tag = "ref_home")
        private void onRefreshEvent(String content) {
            refreshed++;
        }
    }

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        // utilcode keeps its SharedPreferences across tests: start signed out.
        SPUtils.getInstance().remove("uid");
        // HomeFragment opens login on a 403 with "class" = "home".
        activity = Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("class", "home")).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Fills both fields and clicks login, then drains the main looper so that whatever the click
     * posted has run before the caller asserts.
     */
    private void login(String phone, String password) {
        ((EditText) activity.findViewById(R.id.phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.password)).setText(password);
        activity.findViewById(R.id.login).performClick();
        // Runs the toast and ButterKnife's re-enabling of clicks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loginStoresTokenAndNameRefreshesHomeAndCloses() {
        Home home = new Home();
        EventBus.getDefault().register(home);
        login("13800000001", "123456");
        TestBackend.waitFor(() -> home.refreshed == 1);
        // EventBus.getDefault() is shared by every test in the run, so this Home is unregistered
        // to keep it from counting later events.
        EventBus.getDefault().unregister(home);
        assertTrue(activity.isFinishing());
        // The stored uid must equal the token of row 0 of the backend's sessions table, which
        // assumes this login created the only session there.
        assertEquals(server.table("sessions").get(0).getAsJsonObject().get("token").getAsString(),
                SPUtils.getInstance().getString("uid"));
        assertEquals("张伟", SPUtils.getInstance().getString("name"));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        login("13800000001", "654321");
        TestBackend.waitFor(() -> ShadowToast.showedCustomToast("手机号或密码错误", android.R.id.message));
        assertFalse(activity.isFinishing());
        // getString on a missing key gives the empty string, so this shows no token was stored
        // after setUp removed "uid".
        assertEquals("", SPUtils.getInstance().getString("uid"));
    }

    @Test
    public void emptyFieldIsRefusedBeforeTheRequest() {
        // A phone of one space must be refused as empty. The toast is checked right after the
        // click with no waitFor, since it must appear without any server answer.
        login(" ", "123456");
        assertTrue(ShadowToast.showedCustomToast("请输入手机号", android.R.id.message));
        login("13800000001", "");
        assertTrue(ShadowToast.showedCustomToast("请输入密码", android.R.id.message));
        assertFalse(activity.isFinishing());
    }
}
