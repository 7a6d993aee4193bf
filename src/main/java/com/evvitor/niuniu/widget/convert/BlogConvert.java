/*
 * greenDAO converter that stores a List<BlogModel> column as one JSON string and rebuilds the list
 * from that string with Gson.
 */
package com.evvitor.niuniu.widget.convert;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvitor.niuniu.model.db.BlogModel;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class BlogConvert implements PropertyConverter<List<BlogModel>, String> {
    /**
     * The TypeToken keeps the full generic type, so Gson builds BlogModel elements rather than
     * generic maps; a null database value yields null.
     */
    @Override
    public List<BlogModel> convertToEntityProperty(String databaseValue) {
        Type listType = new TypeToken<List<BlogModel>>() {
        }.getType();
        List<BlogModel> list = new Gson().fromJson(databaseValue, listType);

        return list;
    }

    @Override
    public String convertToDatabaseValue(List<BlogModel> entityProperty) {
        return new Gson().toJson(entityProperty);
    }
}
