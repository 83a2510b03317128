package com.calretec.apps.bshop.data;

/**
 * A refused answer: its errorMessage is shown to the user.
 */
public class ErrorBean {

    private String errorMessage;

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
