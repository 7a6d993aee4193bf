/*
 * Declares the view and presenter halves for the main blog feed. The view (Model) reacts only to
 * load-more modes. The Presenter binds the feed adapter and handles search, paged feed loading by
 * style, likes, view counts and collecting, with items addressed by list position.
 */
package com.evvitor.niuniu.weibo.contract;

import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import com.evvitor.niuniu.base.present.IPresenter;
import com.evvitor.niuniu.base.present.MModel;
import com.evvitor.niuniu.model.db.BlogModel;

public class WeiBoContract {
    public interface Model extends MModel {
        void defaultMode();

        void noLoadMode();
    }

    public interface Presenter extends IPresenter<Model> {
        //初始化博客Adapter
        void initWeiBoAdapter(RecyclerView mRecyclerView, RelativeLayout layout_empty_view, boolean from);
        //获取搜索结果列表
        void getBlogSearchList(String content, int page);

        //获取博客列表
        void getWeiBoList(int newStyle, int page);

        //点赞或收藏操作
        void zanWeiBoAction(int spotType,int position);

        //博客浏览量加1
        void addBrowseCount(int spotType,int position,BlogModel data);

        void collectionBlog(int position);
    }
}
