package app.http;

import android.support.v4.util.ArrayMap;

/**
 * HTTP 请求 Header 存储类
 */
public class HeaderMap {
    private ArrayMap<String, String> headers = new ArrayMap<>();

    /**
     * 添加 HTTP 请求头
     *
     * @param name  字段名称
     * @param value 字段值
     */
    public void addHeader(String name, String value) {
        // Repeated names are joined with a bare comma, so adding x then y stores x,y.
        String previous = headers.get(name);
        if (previous == null)
            setHeader(name, value);
        else {
            setHeader(name, previous + "," + value);
        }
    }

    /**
     * 设置或修改 HTTP 请求头
     *
     * @param name  字段名称
     * @param value 字段值
     */
    public void setHeader(String name, String value) {
        headers.put(name, value);
    }

    public String getHeader(String key) {
        return headers.get(key);
    }

    /**
     * Returns the live map, so changes made through it alter this object.
     */
    public ArrayMap<String, String> getHeaders() {
        return headers;
    }
}
