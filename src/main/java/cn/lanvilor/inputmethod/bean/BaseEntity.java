package cn.lanvilor.inputmethod.bean;

/**
 * The server's answer: a code (200 for success), a message and the data.
 */
public class BaseEntity<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
