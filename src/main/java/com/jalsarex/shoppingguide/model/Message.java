/*
 * Read-only wrapper around one server message string.
 */
package com.jalsarex.shoppingguide.model;

/**
 * 服务器消息
 */
public class Message {
    private String msg;

    public String getMsg() {
        return msg;
    }
}
