/*
 * Fixes one setup order for every screen: onCreate calls initView and then initListener, so
 * listener code can rely on views already being bound. It also provides a loading dialog that is
 * created once and reused, and two refresh helpers that accept null.
 */
package com.calretec.apps.bshop.base;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Base of the app's screens: the subclass sets its own layout and bindings in initView().
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Not read or written here; subclasses use these for their own list paging.
     */
    public int page;
    public int totalPage;

    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initListener();
    }

    protected void initView() {
    }

    protected void initListener() {
    }

    public void startRefresh(SwipeRefreshLayout swipeRefresh) {
        if (swipeRefresh != null) {
            // post queues the change on the view's message queue, so the spinner is switched on
            // the UI thread after any pending layout instead of immediately.
            swipeRefresh.post(() -> swipeRefresh.setRefreshing(true));
        }
    }

    public void stopRefresh(SwipeRefreshLayout swipeRefresh) {
        if (swipeRefresh != null) {
            swipeRefresh.post(() -> swipeRefresh.setRefreshing(false));
        }
    }

    public void proShow() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("加载中...");
            // Because the dialog cannot be cancelled, the back key does not close it, and each
            // proShow needs a matching proDismiss.
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    public void proDismiss() {
        // Does nothing if proShow was never called or the dialog is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
