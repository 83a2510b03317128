/*
 * Mutable filter option; the id can be set but has no getter, so only the name can be read back.
 */
package com.calretec.apps.bshop.data.home.menu.goods.goods_group;

/**
 * One option of the channel filter.
 */
public class ClassesBean {
    private int id;
    private String name;

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
