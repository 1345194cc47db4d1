/*
 * Parsed home/get-hello reply: a status plus a welcome image and the server time.
 */
package com.jalsarex.shoppingguide.model.response;

/**
 * 欢迎图
 */
public class ResponseToolsWelcome {
    private int status;
    private Welcome data;

    public int getStatus() {
        return status;
    }

    public Welcome getData() {
        return data;
    }

    /**
     * 欢迎图数据
     */
    public static class Welcome {
        private String img;
        /**
         * A long sent by the server, independent of the device clock; this class does not fix its
         * unit.
         */
        private long server_time;

        public String getImg() {
            return img;
        }

        public long getServer_time() {
            return server_time;
        }
    }
}
