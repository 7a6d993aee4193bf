/*
 * greenDAO converter that keeps a List<BasicDatas> in one JSON text column, written and read back
 * with Gson.
 */
package com.evvitor.niuniu.widget.convert;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvitor.niuniu.model.db.BasicDatas;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class FriendCircleConvert implements PropertyConverter<List<BasicDatas>, String> {
    /**
     * The TypeToken preserves List<BasicDatas> as the target type, so elements come back as
     * BasicDatas objects; a null value returns null.
     */
    @Override
    public List<BasicDatas> convertToEntityProperty(String databaseValue) {
        Type listType = new TypeToken<List<BasicDatas>>() {
        }.getType();
        List<BasicDatas> list = new Gson().fromJson(databaseValue, listType);

        return list;
    }

    @Override
    public String convertToDatabaseValue(List<BasicDatas> entityProperty) {
        return new Gson().toJson(entityProperty);
    }
}
