package com.calretec.apps.bshop.data.home.menu.billing;

/**
 * One order-type filter of the orders screen's popup, selected or not.
 */
public class FilterBean {

    private int id;
    private String name;
    private boolean select;

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
