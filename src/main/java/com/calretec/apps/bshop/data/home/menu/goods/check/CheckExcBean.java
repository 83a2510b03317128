/*
 * Holds one inventory check row as seven plain fields, each read and written through a getter and
 * setter pair that does no checking. The stock counts and the difference are kept as strings, and
 * skuDiff is stored exactly as set, never computed from skuStoke and checkSkuStoke.
 */
package com.calretec.apps.bshop.data.home.menu.goods.check;

public class CheckExcBean {
    /**
     * id : 1
     * skuPic : 系统计算的值
     * skuName : 产品名称
     * skuStoke : 系统库存
     * checkSkuStoke : 盘点库存
     * skuDiff : 差异
     * skuCondition : 状况
     */

    private int id;
    /**
     * String fields stay null until set and id starts at 0, so a fresh instance read before
     * filling yields null text and id 0.
     */
    private String skuPic;
    private String skuName;
    private String skuStoke;
    private String checkSkuStoke;
    private String skuDiff;
    private String skuCondition;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSkuPic() {
        return skuPic;
    }

    public void setSkuPic(String skuPic) {
        this.skuPic = skuPic;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getSkuStoke() {
        return skuStoke;
    }

    public void setSkuStoke(String skuStoke) {
        this.skuStoke = skuStoke;
    }

    public String getCheckSkuStoke() {
        return checkSkuStoke;
    }

    public void setCheckSkuStoke(String checkSkuStoke) {
        this.checkSkuStoke = checkSkuStoke;
    }

    public String getSkuDiff() {
        return skuDiff;
    }

    public void setSkuDiff(String skuDiff) {
        this.skuDiff = skuDiff;
    }

    public String getSkuCondition() {
        return skuCondition;
    }

    public void setSkuCondition(String skuCondition) {
        this.skuCondition = skuCondition;
    }
}
