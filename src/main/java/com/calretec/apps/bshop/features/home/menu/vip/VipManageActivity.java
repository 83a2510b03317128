package com.calretec.apps.bshop.features.home.menu.vip;

import com.calretec.apps.bshop.common.ApiStores;
import com.calretec.apps.bshop.features.home.menu.shop.ShopManageActivity;

/**
 * 会员管理页 (ApiStores.VIP_MANAGE), shown as the shop management page is.
 */
public class VipManageActivity extends ShopManageActivity {

    @Override
    protected String pageTitle() {
        return "会员管理";
    }

    @Override
    protected String pageUrl() {
        return ApiStores.VIP_MANAGE;
    }
}
