/*
 * Plain holder for one news-flash line: a title, which NewsFlashView shows highlighted, and the
 * body text after it. Either field may be null.
 */
package com.jalsarex.shoppingguide.ui.widget.newsflash;

/**
 * @desc : 快报条目：标题 + 内容
 */
public class NewsFlashItem {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
