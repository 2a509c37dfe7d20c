/*
 * A plain pair used to report one form validation failure: the name kept in filed and its error
 * message.
 */
package com.ixdarel.common.model;

/**
 * 表单字段的校验错误
 */
public class FormError {

    private String filed;

    private String errorMsg;

    public String getFiled() {
        return filed;
    }

    public void setFiled(String filed) {
        this.filed = filed;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
