/*
 * Declares the record-list presenter operations and the two paging callbacks its presenter calls:
 * loadMoreComplete after a page is added or a record request fails, and noLoadMode when a page
 * comes back empty.
 */
package com.evvitor.niuniu.mine.contract;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evvitor.niuniu.base.present.IPresenter;
import com.evvitor.niuniu.base.present.MModel;

public class TransactionRecordContract {
    public interface Presenter extends IPresenter<Model> {
        void initAdapter(RecyclerView rv_money, TextView text_empty_view);

        void getReceivingStatus(boolean isPay,int page);

        void initDetailAdapter(RecyclerView rv_money, String monay);

        void getExpenditureDetail(int page,String v,String s);
    }

    public interface Model extends MModel {
        void noLoadMode();

        void loadMoreComplete();
    }
}
