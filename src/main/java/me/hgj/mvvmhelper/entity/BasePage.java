/*
 * Abstract envelope for a paged list reply, in which code, msg and message start as 0 and empty
 * strings until filled, and each subclass says where its rows are and whether the page counts as
 * empty.
 */
package me.hgj.mvvmhelper.entity;

import java.util.List;

/**
 * A page of a list reply: the envelope's code and messages plus the rows the subclass picks.
 */
public abstract class BasePage<T> {

    private int code;

    private String msg = "";

    private String message = "";

    public abstract List<T> getPageData();

    public abstract boolean isEmpty();

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getMessage() {
        return message;
    }
}
