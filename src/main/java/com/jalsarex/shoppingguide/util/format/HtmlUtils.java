/*
 * Wraps an HTML fragment in a UTF-8 page with a device-width viewport, plus CSS that scales images
 * down to the screen width.
 */
package com.jalsarex.shoppingguide.util.format;

/**
 * 把 HTML 片段包成适配屏幕宽度的完整页面
 */
public class HtmlUtils {
    public static String wrapHtml(String body) {
        // The body is inserted as it is, without escaping.
        return "<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width,"
                + " initial-scale=1\"><style>body{margin:0;word-wrap:break-word}img{max-width:100%;height:auto;"
                + "display:block}</style></head><body>" + body + "</body></html>";
    }
}
