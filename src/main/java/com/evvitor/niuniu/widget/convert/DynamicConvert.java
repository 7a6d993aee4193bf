/*
 * greenDAO converter that stores a single DynamicBean as a JSON string and restores it with Gson.
 */
package com.evvitor.niuniu.widget.convert;

import com.google.gson.Gson;
import com.evvitor.niuniu.model.DynamicBean;

import org.greenrobot.greendao.converter.PropertyConverter;

public class DynamicConvert implements PropertyConverter<DynamicBean , String> {
    /**
     * DynamicBean is not generic, so its class object is enough for Gson and no TypeToken is
     * needed.
     */
    @Override
    public DynamicBean convertToEntityProperty(String databaseValue) {
        DynamicBean list = new Gson().fromJson(databaseValue, DynamicBean.class);

        return list;
    }

    @Override
    public String convertToDatabaseValue(DynamicBean entityProperty) {
        return new Gson().toJson(entityProperty);
    }
}
