/*
 * Mutable entry for a person list. The id can be set but has no getter, so it cannot be read back
 * through this class.
 */
package com.calretec.apps.bshop.data.home.menu.goods.check;

/**
 * A person who can carry out a stock count.
 */
public class CheckPersonBean {

    private int id;
    private String checkName;
    /**
     * checkLevel is a String, not a number.
     */
    private String checkLevel;

    public void setId(int id) {
        this.id = id;
    }

    public String getCheckName() {
        return checkName;
    }

    public void setCheckName(String checkName) {
        this.checkName = checkName;
    }

    public String getCheckLevel() {
        return checkLevel;
    }

    public void setCheckLevel(String checkLevel) {
        this.checkLevel = checkLevel;
    }
}
