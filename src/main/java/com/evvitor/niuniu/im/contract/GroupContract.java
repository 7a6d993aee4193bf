/*
 * Declares the presenter and model interfaces for a group list screen. The presenter loads entries
 * matching a keyword, tracks the current list position by group id, and wires a choice adapter to
 * the given views.
 */
package com.evvitor.niuniu.im.contract;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.evvitor.niuniu.base.present.IPresenter;
import com.evvitor.niuniu.base.present.MModel;

public class GroupContract {
    public interface Presenter extends IPresenter<Model> {
        void getList(String keyWord);
        void upCurrListIndex(String groupId);
        void initChooseAdapter(RecyclerView rv,
                               RecyclerView rvGroup,
                               TextView tvLine,
                               EditText etSearchAct,
                               int maxNumber);
    }


    public interface Model extends MModel{

    }
}
