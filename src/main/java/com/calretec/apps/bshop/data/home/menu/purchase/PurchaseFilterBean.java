/*
 * Holds the filter choices for the purchase list as plain mutable fields: two text fields, three
 * status codes and a date range. A fresh instance therefore filters on nothing until its setters
 * are called, and its text fields start null.
 */
package com.calretec.apps.bshop.data.home.menu.purchase;

/**
 * The purchase list filter posted on the "filter" tag; a status of -1 and a blank text mean "not set".
 */
public class PurchaseFilterBean {

    private String keyword;
    private String partnerName;
    /**
     * Starting at -1 leaves 0 free as a real status value; to clear a status, set it back to -1,
     * not 0.
     */
    private int poStatus = -1;
    private int deStatus = -1;
    private int finStatus = -1;
    /**
     * startDate and endDate are plain strings; nothing here checks their format or that start
     * comes before end.
     */
    private String startDate;
    private String endDate;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getPartnerName() {
        return partnerName;
    }

    public void setPartnerName(String partnerName) {
        this.partnerName = partnerName;
    }

    public int getPoStatus() {
        return poStatus;
    }

    public void setPoStatus(int poStatus) {
        this.poStatus = poStatus;
    }

    public int getDeStatus() {
        return deStatus;
    }

    public void setDeStatus(int deStatus) {
        this.deStatus = deStatus;
    }

    public int getFinStatus() {
        return finStatus;
    }

    public void setFinStatus(int finStatus) {
        this.finStatus = finStatus;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}
