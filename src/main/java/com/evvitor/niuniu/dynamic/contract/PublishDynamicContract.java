/*
 * Declares a publish screen whose presenter saves one post from a bean, its text content and a
 * resource string.
 */
package com.evvitor.niuniu.dynamic.contract;

import com.evvitor.niuniu.base.present.IPresenter;
import com.evvitor.niuniu.base.present.MModel;
import com.evvitor.niuniu.model.DynamicBean;

public class PublishDynamicContract {


    public interface Model extends MModel {


    }

    public interface Presenter extends IPresenter<Model> {

        void saveMessage(DynamicBean bean, String content, String resource);
    }
}
