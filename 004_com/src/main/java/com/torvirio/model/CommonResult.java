package com.torvirio.model;

/**
 * Outcome of a check of the REST API: an HTTP code, its message and the object found.
 *
 * @param <T> the type of the object found
 */
public class CommonResult<T> {
    private int code;
    private String message;
    private T content;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getContent() {
        return content;
    }

    public void setContent(T content) {
        this.content = content;
    }
}
