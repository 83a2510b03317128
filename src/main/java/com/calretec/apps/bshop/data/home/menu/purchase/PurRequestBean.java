/*
 * Builds the request body for creating or updating a purchase order: callers fill it through
 * setters and the whole object is then sent, so only id can be read back here. It gathers
 * supplier, delivery contact, target warehouse, pay type, four amounts, two dates, remark and
 * attachments, plus goods lines as DetailVoListBean objects, which are likewise write-only.
 */
package com.calretec.apps.bshop.data.home.menu.purchase;

import java.util.List;

/**
 * Body of yd/poApp/add (POST) and yd/poApp/update (PUT).
 */
public class PurRequestBean {

    /**
     * id is the only field with a getter as well as a setter; it stays 0 until setId is called.
     */
    private int id;
    private int supplierId;
    private String supplierName;
    private String deliverName;
    private String deliverMobile;
    private String deliverAddress;
    private String deliverWarehouseName;
    private String deliverWarehouseCode;
    private int deliverWarehouseId;
    private String payType;
    private List<DetailVoListBean> detailVoList;
    /**
     * The four amounts are separate doubles, and nothing here keeps them consistent, so callers
     * must compute totals and discounts before setting them.
     */
    private double paidAmount;
    private double payAmount;
    private double discountAmount;
    /**
     * poDate is text while etdDate is a long, so the two dates go into the body in different
     * formats.
     */
    private String poDate;
    private long etdDate;
    private double totalAmount;
    private String remark;
    /**
     * attachs is a single String, not a list.
     */
    private String attachs;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSupplierId(int supplierId) {
        this.supplierId = supplierId;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public void setDeliverName(String deliverName) {
        this.deliverName = deliverName;
    }

    public void setDeliverMobile(String deliverMobile) {
        this.deliverMobile = deliverMobile;
    }

    public void setDeliverAddress(String deliverAddress) {
        this.deliverAddress = deliverAddress;
    }

    public void setDeliverWarehouseName(String deliverWarehouseName) {
        this.deliverWarehouseName = deliverWarehouseName;
    }

    public void setDeliverWarehouseCode(String deliverWarehouseCode) {
        this.deliverWarehouseCode = deliverWarehouseCode;
    }

    public void setDeliverWarehouseId(int deliverWarehouseId) {
        this.deliverWarehouseId = deliverWarehouseId;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    /**
     * The list is stored by reference, not copied, so changes made to it after this call still
     * appear in the body.
     */
    public void setDetailVoList(List<DetailVoListBean> detailVoList) {
        this.detailVoList = detailVoList;
    }

    public void setPaidAmount(double paidAmount) {
        this.paidAmount = paidAmount;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setPoDate(String poDate) {
        this.poDate = poDate;
    }

    public void setEtdDate(long etdDate) {
        this.etdDate = etdDate;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setAttachs(String attachs) {
        this.attachs = attachs;
    }

    /**
     * One goods line of the order: qty units at costPrice, price = their total.
     */
    public static class DetailVoListBean {

        private String skuName;
        private int skuId;
        private String mainPhoto;
        /**
         * inventoryUp and inventory travel with the line as plain ints and stay 0 when unset.
         */
        private int inventoryUp;
        private int inventory;
        private int qty;
        /**
         * The setters do no arithmetic: for 3 units at costPrice 12.50 the caller must itself set
         * price to 37.50.
         */
        private double price;
        private double costPrice;
        private String skucode;
        private String barcode;
        private String unit;
        private String unitDesc;
        /**
         * wholePrice is set independently of price and costPrice.
         */
        private double wholePrice;

        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }

        public void setSkuId(int skuId) {
            this.skuId = skuId;
        }

        public void setMainPhoto(String mainPhoto) {
            this.mainPhoto = mainPhoto;
        }

        public void setInventoryUp(int inventoryUp) {
            this.inventoryUp = inventoryUp;
        }

        public void setInventory(int inventory) {
            this.inventory = inventory;
        }

        public void setQty(int qty) {
            this.qty = qty;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setCostPrice(double costPrice) {
            this.costPrice = costPrice;
        }

        public void setSkucode(String skucode) {
            this.skucode = skucode;
        }

        public void setBarcode(String barcode) {
            this.barcode = barcode;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setUnitDesc(String unitDesc) {
            this.unitDesc = unitDesc;
        }

        public void setWholePrice(double wholePrice) {
            this.wholePrice = wholePrice;
        }
    }
}
