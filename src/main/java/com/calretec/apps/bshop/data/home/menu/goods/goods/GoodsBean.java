/*
 * Mutable goods row, filled through its setters.
 */
package com.calretec.apps.bshop.data.home.menu.goods.goods;

/**
 * A goods row of the goods tab page.
 */
public class GoodsBean {
    /**
     * The id can be set but has no getter, so it cannot be read back through this class.
     */
    private int id;
    private String title;
    private String spec;
    /**
     * An int count, spelled stoke in both the getter and the setter.
     */
    private int stoke;
    private double price;

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public int getStoke() {
        return stoke;
    }

    public void setStoke(int stoke) {
        this.stoke = stoke;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
