/*
 * Declares the view and presenter halves for a blog detail screen. The presenter loads the blog
 * and its paged comments, likes, comments, replies and deletes. It pushes results back through the
 * view (Model): the blog header data, the comment list after sending, and a single reply.
 */
package com.evvitor.niuniu.weibo.contract;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evvitor.niuniu.base.present.IPresenter;
import com.evvitor.niuniu.base.present.MModel;
import com.evvitor.niuniu.model.CommentBean;
import com.evvitor.niuniu.model.db.BlogModel;

import java.util.List;

public class WeiboDetailsContract {
    public interface Model extends MModel {
        void setHeadContent(BlogModel data);

        void sendMsgSuccess(List<CommentBean> list);

        void replyComment(CommentBean data);
    }

    /**
     * Presenter is typed on this Model through IPresenter<Model>, which ties each detail presenter
     * to this view type.
     */
    public interface Presenter extends IPresenter<Model> {
        //获取博客的详情数据
        void getBlogDetails(int type,String blogId);

        void getShieldBlog(String blogId,String token);

        //获取博客评论列表
        void getCommentList(int page,int anchorId);

        //初始化博客adapter
        void initWeiBoDetailAdapter(RecyclerView mRecyclerView, BlogModel blogDetails, int userId);

        //点赞
        void updateBlogSpot(TextView tv_praise,BlogModel blogModel);

        void weiBoComment(String content,String blogId,String parentId);

        void deleteWeibo(View view,int newTag,BlogModel data);

        void deleteComment(String id,int position,int newTag);

        void replyComment(int position,CommentBean data,String content);
    }
}
