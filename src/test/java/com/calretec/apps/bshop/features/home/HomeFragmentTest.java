/*
 * Checks the home tab of the main screen against a fresh backend: signing in, switching shop, the
 * screens each entry opens, zero figures and leaving early. A test signs in either through the
 * login screen or by adding a session row to the server's sessions table and storing its token
 * under uid; start() runs after that, so the first load sees the token. Reloads are triggered by
 * EventBus events tagged ref_home, and filledFor waits until all five home fields match because
 * they fill from asynchronous answers.
 */
package com.calretec.apps.bshop.features.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.TestBackend;
import com.calretec.apps.bshop.features.MainActivity;
import com.calretec.apps.bshop.features.home.header.location.LocationActivity;
import com.calretec.apps.bshop.features.home.header.notification.NotificationActivity;
import com.calretec.apps.bshop.features.home.header.scan.ScanAllActivity;
import com.calretec.apps.bshop.features.home.menu.billing.BillingManageActivity;
import com.calretec.apps.bshop.features.home.menu.goods.GoodsManageActivity;
import com.calretec.apps.bshop.features.home.menu.purchase.PurchaseActivity;
import com.calretec.apps.bshop.features.home.menu.shop.ShopManageActivity;
import com.calretec.apps.bshop.features.home.menu.vip.VipManageActivity;
import com.calretec.apps.bshop.features.personal.LoginActivity;
import com.calretec.apps.bshop.features.school.SchoolDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.simple.eventbus.EventBus;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private BackendServer server;
    private MainActivity activity;
    /**
     * Set by start(); stays null if no HomeFragment is among the top-level fragments, and with
     * several the last one found wins.
     */
    private HomeFragment home;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        // utilcode keeps its SharedPreferences across tests: start signed out.
        SPUtils.getInstance().remove("uid");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) {
                home = (HomeFragment) fragment;
            }
        }
    }

    /** Signed in as employee 1 (张伟) without the login screen. */
    private void signedIn() {
        JsonObject session = new JsonObject();
        session.addProperty("token", "t1");
        session.addProperty("employeeId", "1");
        // The session row and the stored uid share the token, tying the app's signed-in state to
        // employee 1 on the server.
        server.table("sessions").add(session);
        SPUtils.getInstance().put("uid", "t1");
    }

    private void filledFor(String shop, String amount) {
        // Waits for employee 1's name, the given shop and amount, a member count of "3" and three
        // articles, so a test only goes on once every part of the load has answered.
        TestBackend.waitFor(() -> "张伟".equals(home.username.getText().toString())
                && shop.equals(home.title.getText().toString()) && amount.equals(home.amount.getText().toString())
                && "3".equals(home.people.getText().toString()) && home.homeAdapter.getItemCount() == 3);
    }

    private String nextStarted() {
        // Idles first so a start posted by the click is recorded; getNextStartedActivity removes
        // the intent it returns, so each call sees the next start, and a click that started
        // nothing makes this throw.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstStartLeadsThroughLoginToTheFilledHomeTab() {
        start();
        // With no uid stored, the home tab starts the login screen; the array carries the intent
        // out of the lambda.
        Intent[] next = new Intent[1];
        TestBackend.waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("home", next[0].getStringExtra("class"));
        // Built from the captured intent so the login gets the same extras.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next[0]).setup().get();
        ((EditText) login.findViewById(R.id.phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.password)).setText("123456");
        // These credentials sign in as employee 1, whose name and shop filledFor expects.
        login.findViewById(R.id.login).performClick();
        // The login's "ref_home" event reloads the tab.
        filledFor("南山店", "37033.0");
    }

    @Test
    public void shopSwitchShowsThatShopsNameAndFigures() {
        signedIn();
        start();
        filledFor("南山店", "37033.0");
        home.title.performClick();
        // Taken as a for-result start so the picker's answer can be fed back to MainActivity
        // below.
        ShadowActivity.IntentForResult forResult = shadowOf(activity).getNextStartedActivityForResult();
        LocationActivity location = Robolectric.buildActivity(LocationActivity.class, forResult.intent).setup().get();
        androidx.recyclerview.widget.RecyclerView list = location.findViewById(R.id.recycler_view);
        // Row 1 is the second shop, whose figures the final wait expects.
        TestBackend.waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        TestBackend.waitFor(location::isFinishing);
        // The picker was built on its own, so its result code and intent are handed to
        // MainActivity by hand through receiveResult.
        shadowOf(activity).receiveResult(forResult.intent, shadowOf(location).getResultCode(), shadowOf(location).getResultIntent());
        // The switch's "ref_home" event reloads the tab with the new shop's figures.
        filledFor("福田店", "34472.0");
    }

    @Test
    public void everyTileMenuItemAndArticleOpensItsScreen() {
        signedIn();
        // Granted for the application before the screen is built, since the scan entries lead to
        // the scanner screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        start();
        filledFor("南山店", "37033.0");
        // Tiles and screens pair by index: ll_order expects BillingManageActivity and ll_billing
        // expects ScanAllActivity.
        int[] tiles = {R.id.ll_shop, R.id.ll_vip, R.id.ll_goods, R.id.ll_order, R.id.ll_billing, R.id.rl_purchase};
        Class<?>[] screens = {ShopManageActivity.class, VipManageActivity.class, GoodsManageActivity.class,
                BillingManageActivity.class, ScanAllActivity.class, PurchaseActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            home.getView().findViewById(tiles[i]).performClick();
            assertEquals(screens[i].getName(), nextStarted());
        }
        int[] items = {R.id.scan, R.id.msg, R.id.add};
        Class<?>[] menuScreens = {ScanAllActivity.class, NotificationActivity.class, VipManageActivity.class};
        for (int i = 0; i < items.length; i++) {
            // Runs the item's handler as a menu tap would, without showing the menu.
            home.toolbar.getMenu().performIdentifierAction(items[i], 0);
            assertEquals(menuScreens[i].getName(), nextStarted());
        }
        // Article row 0 carries the id "a1", passed on as the "id" extra.
        home.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent article = shadowOf(activity).getNextStartedActivity();
        assertEquals(SchoolDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("a1", article.getStringExtra("id"));
    }

    @Test
    public void aShopWithoutSalesOrMembersShowsZero() {
        signedIn();
        start();
        filledFor("南山店", "37033.0");
        // Both figure routes now answer an empty array, the case where the shop has no rows; each
        // figure must then read "0".
        server.route("GET rep/sales/totalAmount", call -> BackendServer.ok(new JsonArray()));
        server.route("GET rep/crm/totalCrm", call -> BackendServer.ok(new JsonArray()));
        // The same event the login and shop switch raise, so the tab reloads through its usual
        // path.
        EventBus.getDefault().post("change", "ref_home");
        TestBackend.waitFor(() -> "0".equals(home.amount.getText().toString()) && "0".equals(home.people.getText().toString()));
    }

    @Test
    public void leavingBeforeTheFiguresArriveIsQuiet() throws Exception {
        signedIn();
        // asked signals that the sales request has reached the server; answer holds the response
        // back until the screen is gone.
        CountDownLatch asked = new CountDownLatch(1);
        CountDownLatch answer = new CountDownLatch(1);
        BackendServer.Route[] sales = new BackendServer.Route[1];
        sales[0] = server.route("GET rep/sales/totalAmount", call -> {
            asked.countDown();
            try {
                answer.await();
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            return sales[0].answer(call);
        });
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Fails if the first load has not asked within 30 s.
        assertTrue(asked.await(30, TimeUnit.SECONDS));
        controller.pause().stop().destroy();
        answer.countDown();
        // Gives the released answer half a second to come back, then one idle delivers it to the
        // destroyed screen; passing means nothing threw.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
