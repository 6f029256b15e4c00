/*
 * Holds one message: its id, title, add time, type, read state, text, order id and show_content.
 * Apart from the int type, every field is a String. toString gives a one-line dump for logging.
 */
package com.teldelor.search.bean;

public class MessageBean {

    private String message_id;
    private String message_title;
    private String message_addtime;
    /**
     * The only primitive field, so a newly constructed bean has type 0 until a value is set.
     */
    private int message_type;
    /**
     * The read state is text, not a boolean, so checks must compare strings.
     */
    private String message_read;
    private String message_text;
    /**
     * This order id is left out of toString, so logs never show it.
     */
    private String message_order_id;
    /**
     * Kept apart from message_text, so the text stored and the content shown can differ.
     */
    private String show_content;

    public String getMessage_id() {
        return message_id;
    }

    public String getShow_content() {
        return show_content;
    }

    public void setShow_content(String show_content) {
        this.show_content = show_content;
    }

    public void setMessage_id(String message_id) {
        this.message_id = message_id;
    }

    public String getMessage_title() {
        return message_title;
    }

    public void setMessage_title(String message_title) {
        this.message_title = message_title;
    }

    public String getMessage_addtime() {
        return message_addtime;
    }

    public void setMessage_addtime(String message_addtime) {
        this.message_addtime = message_addtime;
    }

    public int getMessage_type() {
        return message_type;
    }

    public void setMessage_type(int message_type) {
        this.message_type = message_type;
    }

    public String getMessage_read() {
        return message_read;
    }

    public void setMessage_read(String message_read) {
        this.message_read = message_read;
    }

    public String getMessage_text() {
        return message_text;
    }

    public void setMessage_text(String message_text) {
        this.message_text = message_text;
    }

    public String getMessage_order_id() {
        return message_order_id;
    }

    public void setMessage_order_id(String message_order_id) {
        this.message_order_id = message_order_id;
    }

    @Override
    public String toString() {
        // Prints every field except message_order_id, in declaration order. message_type is an int
        // but is still wrapped in quotes, so type 3 prints as message_type='3'.
        return "MessageBean{" +
                "message_id='" + message_id + '\'' +
                ", message_title='" + message_title + '\'' +
                ", message_addtime='" + message_addtime + '\'' +
                ", message_type='" + message_type + '\'' +
                ", message_read='" + message_read + '\'' +
                ", message_text='" + message_text + '\'' +
                ", show_content='" + show_content + '\'' +
                '}';
    }
}
