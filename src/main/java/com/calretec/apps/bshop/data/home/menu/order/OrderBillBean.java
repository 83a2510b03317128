/*
 * Write-only bill body with public setters and no getters, so nothing in this class reads its
 * fields back.
 */
package com.calretec.apps.bshop.data.home.menu.order;

/**
 * The body of a bill (payment) for an order: what was received, what is still owed and the total.
 */
public class OrderBillBean {

    private String referNo;
    private String payType;
    private double receivedAmount;
    private String employeeName;
    /**
     * This class does not keep the amounts consistent: setting receivedAmount leaves payAmount and
     * amount unchanged.
     */
    private double payAmount;
    private double amount;
    private String partnerName;

    public void setReferNo(String referNo) {
        this.referNo = referNo;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setReceivedAmount(double receivedAmount) {
        this.receivedAmount = receivedAmount;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setPartnerName(String partnerName) {
        this.partnerName = partnerName;
    }
}
