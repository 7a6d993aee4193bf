/*
 * Implements the dynamic-list presenter contract on top of BasePresenter, but every overridden
 * method has an empty body, so none of the delete, update, load, adapter or dialog calls changes
 * any state or reaches the model.
 */
package com.evvitor.niuniu.dynamic.present;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.evvitor.niuniu.base.present.BasePresenter;
import com.evvitor.niuniu.dynamic.contract.DynamicContract;
import com.evvitor.niuniu.model.CommentBean;
import com.evvitor.niuniu.model.DynamicBean;
import com.evvitor.niuniu.model.db.BasicDatas;

import java.util.List;

/**
 * The model type parameter comes from DynamicContract, so the base class is bound to the same
 * model the contract declares; nothing in this class reads it.
 */
public class MessageListPresent extends BasePresenter<DynamicContract.Model> implements DynamicContract.Presenter {
    @Override
    public void deleteComment(int position, int dPosition, String dId, String commentId, List<CommentBean> commentList) {

    }

    @Override
    public void updateComment(boolean b, DynamicBean dynamic, CommentBean data, String toBack, PopupWindow mPopupWindow, int position) {

    }

    @Override
    public void updateDynamicItem(View view, BasicDatas data, int position) {

    }

    @Override
    public void getDynamicList(int currPage) {

    }

    @Override
    public void initAdapter(RecyclerView dynamicContainer, RelativeLayout footer) {

    }

    @Override
    public void deleteDynamic(View realParent, int position) {

    }

    @Override
    public void showCommentDialog(DynamicBean dynamic, CommentBean comment, boolean isReply, int position) {

    }
}
