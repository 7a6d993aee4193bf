/*
 * Declares the two halves of a model–presenter pair for a single blog list. The view side (Model)
 * only switches load-more modes. The Presenter builds the list adapter, fetches own, hot and
 * collected blogs by page, updates a blog's like state and files content reports.
 */
package com.evvitor.niuniu.weibo.contract;

import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import com.evvitor.niuniu.base.present.IPresenter;
import com.evvitor.niuniu.base.present.MModel;
import com.evvitor.niuniu.model.db.BlogModel;

public class BlogSingleContract {
    public interface Model extends MModel {
        void defaultMode();

        void noLoadMode();
    }

    public interface Presenter extends IPresenter<Model> {
        //初始化博客Adapter
        void initAdapter(RecyclerView mRecyclerView, RelativeLayout layout_empty_view, BlogModel mData, int style);

        //处理获取我的博客
        void getMyBlogList(String token, int page);

        void updateBlogSpot(String blogId,int style);


        void getSpotList();

        void getCollectionList(int pages,String user_token);

        void reportContent(String userId, String type, String reason, String contact,String id,String content);
    }
}
