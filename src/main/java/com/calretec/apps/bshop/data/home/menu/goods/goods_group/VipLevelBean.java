/*
 * Mutable level entry; levelImg has a setter but no getter, so only the level can be read back.
 */
package com.calretec.apps.bshop.data.home.menu.goods.goods_group;

/**
 * A member card level offered by VipLevelActivity.
 */
public class VipLevelBean {
    private String level;
    private String levelImg;

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setLevelImg(String levelImg) {
        this.levelImg = levelImg;
    }
}
