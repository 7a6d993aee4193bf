package com.evvitor.niuniu.widget.http;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * multipart 表单参数：文字和文件按加入顺序保存，同一个键可以放多个文件
 */
public class HttpParams {

    private static final MediaType IMAGE = MediaType.parse("image/*");
    private static final MediaType FILE = MediaType.parse("application/octet-stream");

    private final List<String> keys = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    public void put(String key, String value) {
        add(key, value);
    }

    public void put(String key, int value) {
        add(key, String.valueOf(value));
    }

    public void put(String key, File file) {
        add(key, file);
    }

    private void add(String key, Object value) {
        // 空值不提交
        if (value != null) {
            keys.add(key);
            values.add(value);
        }
    }

    /**
     * 生成 multipart 请求体的各部分，imgKey 下的文件按图片类型提交
     *
     * @param imgKey 图片参数名
     */
    public List<MultipartBody.Part> setMoreImgType(String imgKey) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (int i = 0; i < keys.size(); i++) {
            String key = keys.get(i);
            Object value = values.get(i);
            if (value instanceof File) {
                File file = (File) value;
                MediaType type = key.equals(imgKey) ? IMAGE : FILE;
                parts.add(MultipartBody.Part.createFormData(key, file.getName(), RequestBody.create(type, file)));
            } else {
                parts.add(MultipartBody.Part.createFormData(key, (String) value));
            }
        }
        return parts;
    }
}
