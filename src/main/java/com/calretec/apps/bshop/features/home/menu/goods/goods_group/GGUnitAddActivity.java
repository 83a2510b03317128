package com.calretec.apps.bshop.features.home.menu.goods.goods_group;

/**
 * 添加单位: the typed stock unit goes back to GGAddActivity with result code 2 in "result", on the
 * type screen's form.
 */
public class GGUnitAddActivity extends GGTypeAddActivity {

    @Override
    protected String pageTitle() {
        return "添加单位";
    }

    @Override
    protected int resultCode() {
        return 2;
    }
}
