/*
 * Parsed home/xbtj reply for one day: a status plus banner strings and the note list.
 */
package com.jalsarex.shoppingguide.model.response;

import com.jalsarex.shoppingguide.model.XbtjBean;
import java.util.List;

/**
 * 小编推荐-笔记
 */
public class ResponseXbtj {
    private int status;
    private XbtjData data;

    public int getStatus() {
        return status;
    }

    public XbtjData getData() {
        return data;
    }

    /**
     * 笔记数据
     */
    public static class XbtjData {
        /**
         * banner holds plain strings, not bean objects, unlike the notes in list.
         */
        private List<String> banner;
        private List<XbtjBean> list;

        public List<String> getBanner() {
            return banner;
        }

        public List<XbtjBean> getList() {
            return list;
        }
    }
}
