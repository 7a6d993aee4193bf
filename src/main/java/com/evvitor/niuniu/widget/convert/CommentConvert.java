/*
 * greenDAO converter that stores a List<CommentBean> column as one JSON string and rebuilds the
 * list from it with Gson.
 */
package com.evvitor.niuniu.widget.convert;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvitor.niuniu.model.CommentBean;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class CommentConvert implements PropertyConverter<List<CommentBean>, String> {
    /**
     * The TypeToken carries the element type through erasure, so each entry is deserialized as a
     * CommentBean; a null column value returns null.
     */
    @Override
    public List<CommentBean> convertToEntityProperty(String databaseValue) {
        Type listType = new TypeToken<List<CommentBean>>() {
        }.getType();
        List<CommentBean> list = new Gson().fromJson(databaseValue, listType);

        return list;
    }

    @Override
    public String convertToDatabaseValue(List<CommentBean> entityProperty) {
        return new Gson().toJson(entityProperty);
    }
}
