/*
 * Groups two interfaces: a Model that receives a chosen time string with its type plus a
 * send-success view callback, and a Presenter that fills address and time TextViews.
 */
package com.evvitor.niuniu.message.contract;

import android.view.View;
import android.widget.TextView;

import com.evvitor.niuniu.base.present.IPresenter;
import com.evvitor.niuniu.base.present.MModel;

public class EnvelopesContract {
    public interface Model extends MModel {
        void setSelectTime(String selectTime, int type);

        void sendSuccess(View view);
    }

    public interface Presenter extends IPresenter<Model> {
        void setAddress(TextView tv_app_address);

        void setTime(TextView tv_begin, TextView tv_end, int type);

    }
}
