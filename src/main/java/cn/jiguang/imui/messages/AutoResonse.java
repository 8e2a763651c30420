/*
 * Plain bean for one fixed customer-service question, holding a title and its content with getters
 * and setters.
 */
package cn.jiguang.imui.messages;

/**
 * A fixed question shown by the customer service.
 */
public class AutoResonse {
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
