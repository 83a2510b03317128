/*
 * Holds one page of a search result together with its product rows, and can be passed through an
 * Android Parcel. The outer bean carries a status code, a total count, an offset, a page size and
 * a summed price. Its rows list holds RowsBean records, each describing an item's identity,
 * prices, inventory figures, view, sales and evaluation counts, boolean flags, classification and
 * status. Every setter stores its value as given, with no defaults and no derived values.
 * writeToParcel and each Parcel constructor must stay in the same field order and types, and the
 * outer bean serializes its rows by delegating to RowsBean through RowsBean.CREATOR.
 */
package com.calretec.apps.bshop.data.home.menu.order;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * total, offset, pageSize and totalPrice are plain stored values. Nothing here computes them from
 * rows or checks them against rows.size(), so a page can report a total larger than the number of
 * rows it holds.
 */
public class OrderSearchBean implements Parcelable {

    private int status;
    private int total;
    private int offset;
    private int pageSize;
    private double totalPrice;
    private List<RowsBean> rows;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * The rows list is kept by reference without copying, so later edits made through the caller's
     * list are visible here and are included by writeToParcel.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The four ints and the double are written in a fixed order that the Parcel constructor
        // reads back position by position. Changing the order or type of any one of them on only
        // one side corrupts every value after it, including the rows list.
        dest.writeInt(this.status);
        dest.writeInt(this.total);
        dest.writeInt(this.offset);
        dest.writeInt(this.pageSize);
        dest.writeDouble(this.totalPrice);
        // writeTypedList writes the list length and then each RowsBean. A null rows list is
        // written as a marker that createTypedArrayList turns back into null, not into an empty
        // list.
        dest.writeTypedList(this.rows);
    }

    public OrderSearchBean() {
    }

    /**
     * Rebuilds the bean by reading in exactly the order writeToParcel wrote. A bean made with the
     * no-arg constructor instead starts with zeros and a null rows list.
     */
    protected OrderSearchBean(Parcel in) {
        this.status = in.readInt();
        this.total = in.readInt();
        this.offset = in.readInt();
        this.pageSize = in.readInt();
        this.totalPrice = in.readDouble();
        // Each row is rebuilt through RowsBean.CREATOR, so this read depends on RowsBean's own
        // field order matching between its write and read methods.
        this.rows = in.createTypedArrayList(RowsBean.CREATOR);
    }

    /**
     * The framework finds this public static final field by its name to recreate instances from a
     * parcel, and createFromParcel delegates to the protected constructor.
     */
    public static final Parcelable.Creator<OrderSearchBean> CREATOR = new Parcelable.Creator<OrderSearchBean>() {
        @Override
        public OrderSearchBean createFromParcel(Parcel source) {
            return new OrderSearchBean(source);
        }

        @Override
        public OrderSearchBean[] newArray(int size) {
            // The framework expects an array sized as requested and holding only nulls, which it
            // then fills itself.
            return new OrderSearchBean[size];
        }
    };

    /**
     * Describes one item row in the result. Unlike DetailsBean in the order confirmation, none of
     * its setters replaces null, so null strings are stored, written and read back as null.
     */
    public static class RowsBean implements Parcelable {

        private int id;
        private String ownerId;
        private int creatorId;
        private String creator;
        /**
         * createTime is a long and is carried with writeLong and readLong. Changing it to an int
         * on one side would both truncate the value and shift every later field by four bytes.
         */
        private long createTime;
        private int barcordRule;
        private int type;
        private String barcode;
        private String mainPhoto;
        private String skuCode;
        private String skuName;
        private String produce;
        private int barndId;
        private double costPrice;
        private double wholePrice;
        private double price;
        /**
         * nowInventory, inventory, inventoryUp and netInvQty are four independent ints; no code
         * here keeps them consistent with one another.
         */
        private int nowInventory;
        private int inventory;
        private int inventoryUp;
        private int netInvQty;
        private double weight;
        private double volume;
        private int salesCount;
        private int viewCount;
        private int colCount;
        private int evlCount;
        private int evlGoodCount;
        /**
         * evlGoodPer is stored as given and is not derived from evlGoodCount and evlCount. Setting
         * evlGoodCount to 8 and evlCount to 10 leaves evlGoodPer unchanged until its own setter is
         * called.
         */
        private double evlGoodPer;
        private int evlMiddleCount;
        private int evlPoolCount;
        private int evlPicCount;
        private String details;
        private double maxEvaluation;
        private String photos;
        private int partnerId;
        private String partnerName;
        private int unitId;
        private String unit;
        /**
         * The five boolean flags, from onlingSals to attention, each occupy one byte in the parcel
         * rather than an int.
         */
        private boolean onlingSals;
        private boolean newSku;
        private boolean hotSku;
        private boolean recSku;
        private boolean attention;
        private int classId;
        private String className;
        private int status;
        private String statusDesc;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getOwnerId() {
            return ownerId;
        }

        public void setOwnerId(String ownerId) {
            this.ownerId = ownerId;
        }

        public int getCreatorId() {
            return creatorId;
        }

        public void setCreatorId(int creatorId) {
            this.creatorId = creatorId;
        }

        public String getCreator() {
            return creator;
        }

        public void setCreator(String creator) {
            this.creator = creator;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public int getBarcordRule() {
            return barcordRule;
        }

        public void setBarcordRule(int barcordRule) {
            this.barcordRule = barcordRule;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getBarcode() {
            return barcode;
        }

        public void setBarcode(String barcode) {
            this.barcode = barcode;
        }

        public String getMainPhoto() {
            return mainPhoto;
        }

        public void setMainPhoto(String mainPhoto) {
            this.mainPhoto = mainPhoto;
        }

        public String getSkuCode() {
            return skuCode;
        }

        public void setSkuCode(String skuCode) {
            this.skuCode = skuCode;
        }

        public String getSkuName() {
            return skuName;
        }

        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }

        public String getProduce() {
            return produce;
        }

        public void setProduce(String produce) {
            this.produce = produce;
        }

        public int getBarndId() {
            return barndId;
        }

        public void setBarndId(int barndId) {
            this.barndId = barndId;
        }

        public double getCostPrice() {
            return costPrice;
        }

        public void setCostPrice(double costPrice) {
            this.costPrice = costPrice;
        }

        public double getWholePrice() {
            return wholePrice;
        }

        public void setWholePrice(double wholePrice) {
            this.wholePrice = wholePrice;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getNowInventory() {
            return nowInventory;
        }

        public void setNowInventory(int nowInventory) {
            this.nowInventory = nowInventory;
        }

        public int getInventory() {
            return inventory;
        }

        public void setInventory(int inventory) {
            this.inventory = inventory;
        }

        public int getInventoryUp() {
            return inventoryUp;
        }

        public void setInventoryUp(int inventoryUp) {
            this.inventoryUp = inventoryUp;
        }

        public int getNetInvQty() {
            return netInvQty;
        }

        public void setNetInvQty(int netInvQty) {
            this.netInvQty = netInvQty;
        }

        public double getWeight() {
            return weight;
        }

        public void setWeight(double weight) {
            this.weight = weight;
        }

        public double getVolume() {
            return volume;
        }

        public void setVolume(double volume) {
            this.volume = volume;
        }

        public int getSalesCount() {
            return salesCount;
        }

        public void setSalesCount(int salesCount) {
            this.salesCount = salesCount;
        }

        public int getViewCount() {
            return viewCount;
        }

        public void setViewCount(int viewCount) {
            this.viewCount = viewCount;
        }

        public int getColCount() {
            return colCount;
        }

        public void setColCount(int colCount) {
            this.colCount = colCount;
        }

        public int getEvlCount() {
            return evlCount;
        }

        public void setEvlCount(int evlCount) {
            this.evlCount = evlCount;
        }

        public int getEvlGoodCount() {
            return evlGoodCount;
        }

        public void setEvlGoodCount(int evlGoodCount) {
            this.evlGoodCount = evlGoodCount;
        }

        public double getEvlGoodPer() {
            return evlGoodPer;
        }

        public void setEvlGoodPer(double evlGoodPer) {
            this.evlGoodPer = evlGoodPer;
        }

        public int getEvlMiddleCount() {
            return evlMiddleCount;
        }

        public void setEvlMiddleCount(int evlMiddleCount) {
            this.evlMiddleCount = evlMiddleCount;
        }

        public int getEvlPoolCount() {
            return evlPoolCount;
        }

        public void setEvlPoolCount(int evlPoolCount) {
            this.evlPoolCount = evlPoolCount;
        }

        public int getEvlPicCount() {
            return evlPicCount;
        }

        public void setEvlPicCount(int evlPicCount) {
            this.evlPicCount = evlPicCount;
        }

        public String getDetails() {
            return details;
        }

        public void setDetails(String details) {
            this.details = details;
        }

        public double getMaxEvaluation() {
            return maxEvaluation;
        }

        public void setMaxEvaluation(double maxEvaluation) {
            this.maxEvaluation = maxEvaluation;
        }

        public String getPhotos() {
            return photos;
        }

        public void setPhotos(String photos) {
            this.photos = photos;
        }

        public int getPartnerId() {
            return partnerId;
        }

        public void setPartnerId(int partnerId) {
            this.partnerId = partnerId;
        }

        public String getPartnerName() {
            return partnerName;
        }

        public void setPartnerName(String partnerName) {
            this.partnerName = partnerName;
        }

        public int getUnitId() {
            return unitId;
        }

        public void setUnitId(int unitId) {
            this.unitId = unitId;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public boolean isOnlingSals() {
            return onlingSals;
        }

        public void setOnlingSals(boolean onlingSals) {
            this.onlingSals = onlingSals;
        }

        public boolean isNewSku() {
            return newSku;
        }

        public void setNewSku(boolean newSku) {
            this.newSku = newSku;
        }

        public boolean isHotSku() {
            return hotSku;
        }

        public void setHotSku(boolean hotSku) {
            this.hotSku = hotSku;
        }

        public boolean isRecSku() {
            return recSku;
        }

        public void setRecSku(boolean recSku) {
            this.recSku = recSku;
        }

        public boolean isAttention() {
            return attention;
        }

        public void setAttention(boolean attention) {
            this.attention = attention;
        }

        public int getClassId() {
            return classId;
        }

        public void setClassId(int classId) {
            this.classId = classId;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getStatusDesc() {
            return statusDesc;
        }

        public void setStatusDesc(String statusDesc) {
            this.statusDesc = statusDesc;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This write sequence is the parcel format for a row. The Parcel constructor must read
            // the same types in the same order, down to the final statusDesc, or every field after
            // the first mismatch gets the wrong bytes.
            dest.writeInt(this.id);
            dest.writeString(this.ownerId);
            dest.writeInt(this.creatorId);
            dest.writeString(this.creator);
            // Uses writeLong to match the long field; the read side uses readLong at the same
            // position.
            dest.writeLong(this.createTime);
            dest.writeInt(this.barcordRule);
            dest.writeInt(this.type);
            dest.writeString(this.barcode);
            dest.writeString(this.mainPhoto);
            dest.writeString(this.skuCode);
            dest.writeString(this.skuName);
            dest.writeString(this.produce);
            dest.writeInt(this.barndId);
            dest.writeDouble(this.costPrice);
            dest.writeDouble(this.wholePrice);
            dest.writeDouble(this.price);
            dest.writeInt(this.nowInventory);
            dest.writeInt(this.inventory);
            dest.writeInt(this.inventoryUp);
            dest.writeInt(this.netInvQty);
            dest.writeDouble(this.weight);
            dest.writeDouble(this.volume);
            dest.writeInt(this.salesCount);
            dest.writeInt(this.viewCount);
            dest.writeInt(this.colCount);
            dest.writeInt(this.evlCount);
            dest.writeInt(this.evlGoodCount);
            dest.writeDouble(this.evlGoodPer);
            dest.writeInt(this.evlMiddleCount);
            dest.writeInt(this.evlPoolCount);
            dest.writeInt(this.evlPicCount);
            // details here is a single string, written with writeString like the other text
            // fields, not as a typed list.
            dest.writeString(this.details);
            dest.writeDouble(this.maxEvaluation);
            dest.writeString(this.photos);
            dest.writeInt(this.partnerId);
            dest.writeString(this.partnerName);
            dest.writeInt(this.unitId);
            dest.writeString(this.unit);
            // Each flag is written as one byte: true becomes 1 and false becomes 0. The read side
            // decodes these bytes with != 0 in the same order.
            dest.writeByte(this.onlingSals ? (byte) 1 : (byte) 0);
            dest.writeByte(this.newSku ? (byte) 1 : (byte) 0);
            dest.writeByte(this.hotSku ? (byte) 1 : (byte) 0);
            dest.writeByte(this.recSku ? (byte) 1 : (byte) 0);
            dest.writeByte(this.attention ? (byte) 1 : (byte) 0);
            dest.writeInt(this.classId);
            dest.writeString(this.className);
            dest.writeInt(this.status);
            dest.writeString(this.statusDesc);
        }

        public RowsBean() {
        }

        /**
         * Reads every field back in the order writeToParcel wrote it, with matching types for each
         * position.
         */
        protected RowsBean(Parcel in) {
            this.id = in.readInt();
            this.ownerId = in.readString();
            this.creatorId = in.readInt();
            this.creator = in.readString();
            this.createTime = in.readLong();
            this.barcordRule = in.readInt();
            this.type = in.readInt();
            this.barcode = in.readString();
            this.mainPhoto = in.readString();
            this.skuCode = in.readString();
            this.skuName = in.readString();
            this.produce = in.readString();
            this.barndId = in.readInt();
            this.costPrice = in.readDouble();
            this.wholePrice = in.readDouble();
            this.price = in.readDouble();
            this.nowInventory = in.readInt();
            this.inventory = in.readInt();
            this.inventoryUp = in.readInt();
            this.netInvQty = in.readInt();
            this.weight = in.readDouble();
            this.volume = in.readDouble();
            this.salesCount = in.readInt();
            this.viewCount = in.readInt();
            this.colCount = in.readInt();
            this.evlCount = in.readInt();
            this.evlGoodCount = in.readInt();
            this.evlGoodPer = in.readDouble();
            this.evlMiddleCount = in.readInt();
            this.evlPoolCount = in.readInt();
            this.evlPicCount = in.readInt();
            this.details = in.readString();
            this.maxEvaluation = in.readDouble();
            this.photos = in.readString();
            this.partnerId = in.readInt();
            this.partnerName = in.readString();
            this.unitId = in.readInt();
            this.unit = in.readString();
            // The test is != 0, so any non-zero byte decodes as true. A written 1 reads back as
            // true and a written 0 reads back as false.
            this.onlingSals = in.readByte() != 0;
            this.newSku = in.readByte() != 0;
            this.hotSku = in.readByte() != 0;
            this.recSku = in.readByte() != 0;
            this.attention = in.readByte() != 0;
            this.classId = in.readInt();
            this.className = in.readString();
            this.status = in.readInt();
            this.statusDesc = in.readString();
        }

        /**
         * Used by OrderSearchBean's createTypedArrayList to rebuild each row, and by the framework
         * whenever a RowsBean is unparcelled on its own.
         */
        public static final Parcelable.Creator<RowsBean> CREATOR = new Parcelable.Creator<RowsBean>() {
            @Override
            public RowsBean createFromParcel(Parcel source) {
                return new RowsBean(source);
            }

            @Override
            public RowsBean[] newArray(int size) {
                // Returns an array of nulls of the requested size, which the framework then fills.
                return new RowsBean[size];
            }
        };
    }
}
