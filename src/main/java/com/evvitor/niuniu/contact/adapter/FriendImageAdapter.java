/*
 * Renders a friend's posts from BasicDatas in the item_dynamic layout, with its top bar and like
 * area hidden. Each row shows the post text, then a nine-grid of the split picture URLs and the
 * location, each hidden when empty. It then shows the like count, marked as selected when the user
 * has liked the post, and the reply count.
 */
package com.evvitor.niuniu.contact.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvitor.library.utils.ImageInfoUtils;
import com.evvitor.library.utils.PicUrlUtils;
import com.evvitor.library.widget.recyclerview.BaseRecyclerAdapter;
import com.evvitor.library.widget.recyclerview.RecyclerViewHolder;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.model.DynamicBean;
import com.evvitor.niuniu.model.db.BasicDatas;
import com.evvitor.niuniu.widget.NineGridTestLayout;

import java.util.List;

import com.evvitor.library.utils.ScreenUtils;

public class FriendImageAdapter extends BaseRecyclerAdapter<BasicDatas> {

    /**
     * Screen width minus 10, computed once; the cast requires the adapter to be built with an
     * Activity context.
     */
    private int mImageSize;

    public FriendImageAdapter(Context context, List list) {
        super(context, list, R.layout.item_dynamic);
        mImageSize=ScreenUtils.getScreenWidth((Activity) mContext)-10;
    }

    @Override
    protected void covert(BasicDatas item, RecyclerViewHolder holder, int position) {
        super.covert(item, holder, position);
        DynamicBean dynamic = item.getDynamic();
        LinearLayout ll_new = holder.getView(R.id.ll_item_top);
        // Hidden on every row, since this list uses the dynamic layout without its top bar or like
        // area.
        ll_new.setVisibility(View.GONE);
        LinearLayout ll_zan = holder.getView(R.id.main_view_dynamic_zan);
        ll_zan.setVisibility(View.GONE);
        TextView tv_content = holder.getView(R.id.text_item_dynamic_content);
        tv_content.setText(dynamic.getTxt_meta());
        NineGridTestLayout layout = holder.getView(R.id.nv_content);
        if (TextUtils.isEmpty(dynamic.getPic_meta())) {
            layout.setVisibility(View.GONE);
        } else {
            layout.setVisibility(View.VISIBLE);
            List<String> urlList = PicUrlUtils.splitPicUrls(dynamic.getPic_meta());
            // One picture string is split into URLs and turned into image info objects for the
            // grid.
            layout.setUrlList(ImageInfoUtils.toImageInfos(urlList));
        }
        TextView gps = holder.getView(R.id.text_dynamic_location);
        if (TextUtils.isEmpty(dynamic.getGps())) {
            gps.setVisibility(View.GONE);
        } else {
            gps.setVisibility(View.VISIBLE);
            gps.setText(dynamic.getGps());
        }
        TextView tv_zan = holder.getView(R.id.tv_dynamic_zan);
        // The like and reply counts are list sizes, so three likes show "3".
        tv_zan.setText(String.valueOf(item.getGive().size()));
        // The selected state is set in both cases so a reused row does not keep an earlier post's
        // state.
        if (item.getMe_give()) {
            tv_zan.setSelected(true);
        } else {
            tv_zan.setSelected(false);
        }
        TextView tv_comment = holder.getView(R.id.tv_dynamic_comment);
        tv_comment.setText(String.valueOf(item.getReply().size()));
    }
}
