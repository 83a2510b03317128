/*
 * Shows a web page inside the app under a toolbar title. Both the page and the title come from
 * pageTitle() and pageUrl(), which subclasses override to reuse this screen for other pages. All
 * setup runs in initView, and the toolbar arrow simply closes the screen.
 */
package com.calretec.apps.bshop.features.home.menu.shop;

import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calretec.apps.bshop.R;
import com.calretec.apps.bshop.base.BaseActivity;
import com.calretec.apps.bshop.common.ApiStores;

/**
 * 门店管理页 (ApiStores.SHOP_MANAGE) in a WebView, from the server the setting "bshop.api" names when it is set.
 */
public class ShopManageActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.web_view)
    WebView webView;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.mipmap.ic_arrow_left));
        title.setText(pageTitle());
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
        String api = System.getProperty("bshop.api");
        // When the property is set, every occurrence of BASE_URL in the page URL is replaced by
        // its value. If the URL does not contain BASE_URL, it loads unchanged.
        webView.loadUrl(api == null ? pageUrl() : pageUrl().replace(ApiStores.BASE_URL, api));
    }

    /**
     * Subclasses override this together with pageUrl; initView reads it once.
     */
    protected String pageTitle() {
        return "门店管理";
    }

    protected String pageUrl() {
        return ApiStores.SHOP_MANAGE;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
