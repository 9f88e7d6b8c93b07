package com.lb.recordIdentify.bean.response;

import java.util.List;

/**
 * An answer whose data is a list.
 */
public class ListBaseResponse<T> {
    public int code;
    public String message;
    public List<T> data;

    public int getCode() {
        return code;
    }

    public List<T> getData() {
        return data;
    }
}
