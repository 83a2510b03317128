/*
 * Holds the fields of a goods entry being added: codes, name, partner, class, unit, photos and two
 * prices. Each String setter replaces a blank input with an empty string, using
 * StringUtils.isSpace, which treats null and whitespace-only text as blank, and stores any other
 * value unchanged. Getters return the stored value directly, so a String field never set still
 * reads as null, and the two double prices default to 0.0. Nothing ties fields together, so
 * partnerId and partnerName, classId and className, or unitId and unit can be set independently.
 */
package com.calretec.apps.bshop.data.home.menu.goods.goods_group;

import com.blankj.utilcode.util.StringUtils;

public class GGAddBean {
    private String barcode;
    private String skuCode;
    private String skuName;
    private String partnerId;
    private String partnerName;
    private double costPrice;
    private double price;
    private String photos;
    private String classId;
    private String className;
    private String unitId;
    private String unit;

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        // A null, empty or whitespace-only barcode such as "  " is stored as "", whereas " 123 "
        // is kept as is, spaces included, because no trimming is done.
        if (StringUtils.isSpace(barcode)) {
            this.barcode = "";
            return;
        }
        this.barcode = barcode;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        if (StringUtils.isSpace(skuCode)) {
            this.skuCode = "";
            return;
        }
        this.skuCode = skuCode;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        if (StringUtils.isSpace(skuName)) {
            this.skuName = "";
            return;
        }
        this.skuName = skuName;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        if (StringUtils.isSpace(partnerId)) {
            this.partnerId = "";
            return;
        }
        this.partnerId = partnerId;
    }

    public String getPartnerName() {
        return partnerName;
    }

    public void setPartnerName(String partnerName) {
        if (StringUtils.isSpace(partnerName)) {
            this.partnerName = "";
            return;
        }
        this.partnerName = partnerName;
    }

    public double getCostPrice() {
        return costPrice;
    }

    /**
     * Prices take any double, including negative values or NaN, as no range check is applied,
     * unlike the blank handling of the String setters.
     */
    public void setCostPrice(double costPrice) {
        this.costPrice = costPrice;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getPhotos() {
        return photos;
    }

    public void setPhotos(String photos) {
        // The same blank check applies to photos, so once this setter has run with blank input the
        // field reads as "" rather than null.
        if (StringUtils.isSpace(photos)) {
            this.photos = "";
            return;
        }
        this.photos = photos;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        if (StringUtils.isSpace(classId)) {
            this.classId = "";
            return;
        }
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        if (StringUtils.isSpace(className)) {
            this.className = "";
            return;
        }
        this.className = className;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        if (StringUtils.isSpace(unitId)) {
            this.unitId = "";
            return;
        }
        this.unitId = unitId;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        if (StringUtils.isSpace(unit)) {
            this.unit = "";
            return;
        }
        this.unit = unit;
    }
}
