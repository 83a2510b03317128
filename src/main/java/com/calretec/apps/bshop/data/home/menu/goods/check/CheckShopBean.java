package com.calretec.apps.bshop.data.home.menu.goods.check;

/**
 * A shop a stock count can be made in.
 */
public class CheckShopBean {

    private int id;
    private String checkShopName;

    public void setId(int id) {
        this.id = id;
    }

    public String getCheckShopName() {
        return checkShopName;
    }

    public void setCheckShopName(String checkShopName) {
        this.checkShopName = checkShopName;
    }
}
