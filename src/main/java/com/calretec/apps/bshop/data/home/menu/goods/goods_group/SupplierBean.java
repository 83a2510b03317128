package com.calretec.apps.bshop.data.home.menu.goods.goods_group;

/**
 * One supplier of a supplier list.
 */
public class SupplierBean {

    private String supplier;

    public String getSupplier() {
        return supplier;
    }
}
