/*
 * Parsed home/setlike reply: a status plus a success flag and the like count.
 */
package com.jalsarex.shoppingguide.model.response;

/**
 * 小编推荐-点赞结果
 */
public class ResponseXbtjSetLike {
    private int status;
    private SetLike data;

    public int getStatus() {
        return status;
    }

    public SetLike getData() {
        return data;
    }

    /**
     * 点赞结果（success 1 成功）
     */
    public static class SetLike {
        private int success;
        /**
         * The count comes from the server, so the number shown after a like can follow the server
         * rather than a local increment.
         */
        private long like_num;

        public int getSuccess() {
            return success;
        }

        public long getLike_num() {
            return like_num;
        }
    }
}
