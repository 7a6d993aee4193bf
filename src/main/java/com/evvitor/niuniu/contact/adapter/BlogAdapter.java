/*
 * Fills each blog list row from a BlogModel. The text view and the picture view are each hidden
 * when their value is empty, and the score view is set from the look value.
 */
package com.evvitor.niuniu.contact.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvitor.library.utils.ImageLoader;
import com.evvitor.library.utils.PicUrlUtils;
import com.evvitor.library.utils.ScreenUtils;
import com.evvitor.library.widget.recyclerview.BaseRecyclerAdapter;
import com.evvitor.library.widget.recyclerview.RecyclerViewHolder;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.model.db.BlogModel;

import java.util.List;

public class BlogAdapter extends BaseRecyclerAdapter<BlogModel> {


    public BlogAdapter(Context context, List<BlogModel> list) {
        super(context, list, R.layout.item_blog_list);
    }

    @Override
    protected void covert(BlogModel item, RecyclerViewHolder holder, int position) {
        super.covert(item, holder, position);
        TextView tv_blog = holder.getView(R.id.tv_blog);
        // Visibility is set in both branches because rows are reused and would otherwise keep an
        // earlier item's state.
        if (TextUtils.isEmpty(item.getTxt())){
            tv_blog.setVisibility(View.GONE);
        }else {
            tv_blog.setVisibility(View.VISIBLE);
        }
        tv_blog.setText(item.getTxt());
        TextView tv_score = holder.getView(R.id.tv_score);
        tv_score.setText(item.getLook());
        ImageView iv_blog = holder.getView(R.id.iv_blog,position);
        if (TextUtils.isEmpty(item.getPic())){
            iv_blog.setVisibility(View.GONE);
        }else {
            iv_blog.setVisibility(View.VISIBLE);
            // Only the first URL of the split picture string is loaded. It is sized to the screen
            // width and a third of the screen height with a corner value of 5, so a 1080 by 1920
            // screen gives 1080 by 640.
            ImageLoader.loadRoundedImageSized(PicUrlUtils.splitPicUrls(item.getPic()).get(0), ScreenUtils.getScreenWidth(mContext),
                    ScreenUtils.getScreenHeight(mContext)/3,iv_blog,5);
        }
    }
}
