/*
 * Declares the view and presenter sides of the detail screen for one post. The presenter pages
 * through the replies, adds and deletes comments, toggles the like state and deletes the post, and
 * it signals the view to reset or stop load-more, to start a reply or to report success.
 */
package com.evvitor.niuniu.dynamic.contract;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.evvitor.niuniu.base.present.IPresenter;
import com.evvitor.niuniu.base.present.MModel;
import com.evvitor.niuniu.model.CommentBean;
import com.evvitor.niuniu.model.DynamicBean;
import com.evvitor.niuniu.model.db.BasicDatas;

public class DynamicDetailsContract {


    public interface Model extends MModel {
        void defaultMode();

        void noLoadMode();

        void replyComment(CommentBean bean);

        void onSuccessStatus();

    }

    public interface Presenter extends IPresenter<Model> {
        void initAdapter(RecyclerView recDynamicList, ImageView iv_reply, BasicDatas item);

        void getReplyList(String replyId, int page);

        void updateComment(boolean isAddCommentBean, DynamicBean bean, CommentBean commentBean, String replyContent, PopupWindow popWnd);

        void deleteComment(int position, String dynamicCreateUserId, String replyId);

        /**
         * The boolean gives the like state to apply, alongside the creator and id of the target
         * object.
         */
        void updateGive(boolean isGive, String createBy, String objId);


        void deleteDynamic(String dynamicId, BasicDatas item);
    }
}
