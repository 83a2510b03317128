/*
 * Mutable timeline step with setters, so it can be built in code. Unlike the other beans, whose
 * times are long numbers, acceptTime here is a String.
 */
package com.calretec.apps.bshop.data.home.menu.goods.allot;

/**
 * One step of a logistics timeline.
 */
public class LogisticsBean {

    private String acceptTime;
    private String acceptStation;

    public String getAcceptTime() {
        return acceptTime;
    }

    public void setAcceptTime(String acceptTime) {
        this.acceptTime = acceptTime;
    }

    public String getAcceptStation() {
        return acceptStation;
    }

    public void setAcceptStation(String acceptStation) {
        this.acceptStation = acceptStation;
    }
}
