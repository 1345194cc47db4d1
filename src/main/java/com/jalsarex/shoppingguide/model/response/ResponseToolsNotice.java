/*
 * Parsed home/notice reply: a status plus one notice with its text and an int id.
 */
package com.jalsarex.shoppingguide.model.response;

/**
 * 公告
 */
public class ResponseToolsNotice {
    private int status;
    private Notice data;

    public int getStatus() {
        return status;
    }

    public Notice getData() {
        return data;
    }

    /**
     * 公告内容
     */
    public static class Notice {
        /**
         * The id is separate from the text, so two notices with the same text remain
         * distinguishable.
         */
        private int notice_id;
        private String notice;

        public int getNotice_id() {
            return notice_id;
        }

        public String getNotice() {
            return notice;
        }
    }
}
