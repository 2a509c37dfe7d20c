/*
 * success starts true, so an answer reports success unless a caller sets it false.
 */
package com.ixdarel.common.resp;

/**
 * 写操作的应答
 */
public class CommonResp {

    private boolean success = true;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
