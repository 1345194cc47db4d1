/*
 * Parsed reply holding a list of Message items; postUserVisit also declares this type as its
 * reply.
 */
package com.jalsarex.shoppingguide.model.response;

import com.jalsarex.shoppingguide.model.Message;
import java.util.List;

/**
 * 服务器消息列表
 */
public class ResponseMessage {
    private int status;
    private List<Message> data;

    public int getStatus() {
        return status;
    }

    public List<Message> getData() {
        return data;
    }
}
