package com.evvitor.niuniu.model;

/**
 * 服务器统一返回格式: {"state": "1", "message": "...", "data": ...}.
 * RetrofitCallback and BaseCallback read the public fields directly: state "1" is success, "1006"
 * means the login expired, anything else shows message. Gson fills data with the type argument.
 */
public class BaseResponse<T> {

    public String state;
    public String message;
    public T data;
}
