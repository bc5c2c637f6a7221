/*
 * Generic wrapper for a server reply: a message string, an integer code, a list of per-field
 * errors and a typed data payload of type T, each reached through a plain getter and setter;
 * Serializable so it can be stored or passed as a whole.
 */
package cn.zaltalia.app.entity;

import java.io.Serializable;
import java.util.List;

public class MyResponseBody<T> implements Serializable {
    /**
     * One error entry pairing a message with the field it concerns.
     */
    public static class ErrorsInfo implements Serializable {
        public String ErrorMessage;//提示错误信息
        public String PropertyName;//操作对象
    }
    /**
     * 服务端返回时的信息
     */
    private String Msg = "";
    /**
     * 服务端返回时的提示代码
     */
    private int Code;

    private List<ErrorsInfo> Errors;

    /**
     * 服务端返回时的具体数据
     */
    private T Data;


    public int getCode() {
        return Code;
    }

    public T getData() {
        return Data;
    }

    public List<ErrorsInfo> getErrors() {
        return Errors;
    }

    public String getMsg() {
        return Msg;
    }

    public void setCode(int code) {
        Code = code;
    }

    public void setData(T data) {
        Data = data;
    }

    public void setErrors(List<ErrorsInfo> errors) {
        Errors = errors;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }
}
