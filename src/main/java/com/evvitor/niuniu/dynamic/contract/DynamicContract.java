/*
 * Declares the two sides of the dynamic feed screen: a view side that the presenter signals about
 * paging state and comment replies, and a presenter side that sets up the list, loads pages,
 * updates likes and comments and deletes posts or comments. The view supplies widgets and
 * positions, and the presenter acts on them.
 */
package com.evvitor.niuniu.dynamic.contract;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.evvitor.niuniu.base.present.IPresenter;
import com.evvitor.niuniu.base.present.MModel;
import com.evvitor.niuniu.model.CommentBean;
import com.evvitor.niuniu.model.DynamicBean;
import com.evvitor.niuniu.model.db.BasicDatas;

import java.util.List;

public class DynamicContract {

    public interface Model extends MModel {
        void noLoadMode();

        void loadMoreComplete();

        void replyComment(CommentBean bean);

    }

    public interface Presenter extends IPresenter<Model> {
        void initAdapter(RecyclerView recDynamicList, RelativeLayout layout_empty_view);

        void getDynamicList(int page);

        void updateDynamicItem(View view, BasicDatas item, int position);

        void showCommentDialog(DynamicBean bean, CommentBean commentBean, boolean isAddCommentBean, int position);

        void updateComment(boolean isAddCommentBean, DynamicBean bean, CommentBean commentBean, String replyContent, PopupWindow popWnd, int position);

        void deleteDynamic(View view, int position);

        /**
         * Takes two positions, one for the comment list to update and one for the feed entry to
         * reload, together with the comment id, the creator of the post and the current comment
         * list.
         */
        void deleteComment(int updateCommentPosition, int reloadDataPosition, String replyId, String dynamicCreateUserId, List<CommentBean> list);

    }
}
