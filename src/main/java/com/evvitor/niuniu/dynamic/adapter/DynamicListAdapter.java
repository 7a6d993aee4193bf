/*
 * Binds each BasicDatas feed entry (a DynamicBean post plus its reply and like lists) into an
 * item_dynamic row: author, text, picture grid, location, time, comment and like counts, liker
 * names and up to ten comments. Taps go through one dynamicClickListener per view, which
 * dispatches on view id either to the DynamicContract.Presenter or to DynamicDetailsActivity or
 * PublishDynamicActivity. For comment-widget taps, the commenter's id decides between deleting and
 * replying. Each listener captures the item and the adapter position at bind time, so a row keeps
 * its old position until it is rebound.
 */
package com.evvitor.niuniu.dynamic.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvitor.library.utils.AppUtils;
import com.evvitor.library.utils.ImageLoader;
import com.evvitor.library.utils.PicUrlUtils;
import com.evvitor.library.widget.recyclerview.BaseRecyclerAdapter;
import com.evvitor.library.widget.recyclerview.RecyclerViewHolder;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.app.PreferenceHelper;
import com.evvitor.niuniu.dynamic.DynamicDetailsActivity;
import com.evvitor.niuniu.dynamic.PublishDynamicActivity;
import com.evvitor.niuniu.dynamic.contract.DynamicContract;
import com.evvitor.niuniu.model.CommentBean;
import com.evvitor.niuniu.model.DynamicBean;
import com.evvitor.niuniu.model.db.BasicDatas;
import com.evvitor.niuniu.widget.NineGridTestLayout;
import com.evvitor.niuniu.widget.VerticalCommentWidget;

import com.evvitor.niuniu.util.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

public class DynamicListAdapter extends BaseRecyclerAdapter<BasicDatas> {


    /**
     * One field serves all rows: each bind overwrites it just before handing it to that row's
     * comment widget.
     */
    List<CommentBean> commentBeans = new ArrayList<CommentBean>();


    /**
     * Must be non-null for delete, comment, like and own-comment taps.
     */
    DynamicContract.Presenter listener;

    public DynamicListAdapter(Context context, List<BasicDatas> datas, DynamicContract.Presenter listener) {
        super(context, datas, R.layout.item_dynamic);
        this.listener = listener;
    }

    @Override
    protected void covert(BasicDatas item, RecyclerViewHolder holder, int mPosition) {
        super.covert(item, holder, mPosition);
        DynamicBean mode = item.getDynamic();
        ImageView head = (ImageView) holder.getView(R.id.img_item_dynamic,mPosition);

        ImageLoader.loadImageWithTransform(mode.getHard_pic(), head);
        holder.setText(R.id.text_item_dynamic_name, mode.getName_nick());

        //删除自己动态
        TextView delete = (TextView) holder.getView(R.id.text_dynamic_delete);
        // Delete shows only on the viewer's own posts: friend_id is turned into a string and
        // compared with the stored user id.
        delete.setVisibility(PreferenceHelper.getUserId().equals(mode.getFriend_id()+"")?View.VISIBLE:View.GONE);
        delete.setOnClickListener(new dynamicClickListener(item, mPosition));


        TextView text = (TextView) holder.getView(R.id.text_item_dynamic_content);
        text.setVisibility(TextUtils.isEmpty(mode.getTxt_meta()) ? View.GONE : View.VISIBLE);

        // A find value other than empty or "0" marks a forwarded post. For "@转发 " plus the text,
        // the first space is at index 3, so the colour span covers exactly "@转发" and the post text
        // keeps the default colour.
        if (!TextUtils.isEmpty(mode.getFind()) && !mode.getFind().equals("0")) {//是否是转发
            String name = "@转发 " + mode.getTxt_meta();
            SpannableString spannableString = new SpannableString(name);
            int i = name.indexOf(" ");
            spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_6A7D95)), 0, i, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            text.setText(spannableString);
        } else {
            text.setText(mode.getTxt_meta());
        }


        TextView time = (TextView) holder.getView(R.id.text_dynamic_time);
        time.setText(mode.getTime());


        //图片
        NineGridTestLayout layout1 = (NineGridTestLayout) holder.getView(R.id.nv_content);
        if (TextUtils.isEmpty(mode.getPic_meta())) {
            layout1.setVisibility(View.GONE);
        } else {
            layout1.setVisibility(View.VISIBLE);
            // pic_meta holds several picture addresses in one string; they are split and converted
            // to image infos for the nine-grid.
            List<String> lists = PicUrlUtils.splitPicUrls(mode.getPic_meta());//图片地址
            layout1.setUrlList(AppUtils.toImageInfos(lists));//图片
        }


        TextView location = (TextView) holder.getView(R.id.text_dynamic_location);
        if (TextUtils.isEmpty(mode.getGps())) {
            location.setVisibility(View.GONE);
        } else {
            location.setVisibility(View.VISIBLE);
            location.setText(mode.getGps());
        }


        //评论
        TextView commentText = (TextView) holder.getView(R.id.tv_dynamic_comment);
        // The count is the size of the full reply list, not of the ten comments shown below.
        commentText.setText(String.valueOf(item.getReply().size()));//评论数量
        commentText.setOnClickListener(new dynamicClickListener(item, mPosition));

        //显示所有评论
        TextView textViewListSub = (TextView) holder.getView(R.id.text_item_subList);
        textViewListSub.setVisibility(View.GONE);

        VerticalCommentWidget commentWidget = (VerticalCommentWidget) holder.getView(R.id.vw_dynamic_comment);
        if (item.getReply().size() > 0) {
            commentWidget.setVisibility(View.VISIBLE);

            //显示十条评论+全部评论

            if (item.getReply().size() >10){
                // With, say, 15 replies, only indices 0 to 9 go to the widget and the "all
                // comments" entry appears, which opens the detail screen. subList is a view over
                // the item's reply list, not a copy.
                commentBeans = item.getReply().subList(0, 10);
                textViewListSub.setVisibility(View.VISIBLE);
            }else {
                commentBeans = item.getReply();
            }
            commentWidget.addComments(commentBeans);
        } else {
            commentWidget.setVisibility(View.GONE);
        }
        commentWidget.setOnItemClickListener(new VerticalCommentWidget.OnViewItemClickListener() {
            @Override
            public void OnViewClickListener(int position) {

                // Widget positions map straight onto item.getReply() because the widget only shows
                // a prefix of that list starting at index 0. A tap on the viewer's own comment
                // (fid1 equal to the user id) asks the presenter to delete it, passing the whole
                // reply list; any other comment opens the reply dialog for that comment.
                CommentBean bean = item.getReply().get(position);
                if (bean.getFid1().equals(PreferenceHelper.getUserId())) {
                    listener.deleteComment(mPosition, position, bean.getComment_id(), mode.getCircle_id(), item.getReply());
                } else {
                    if (listener != null) {
                        listener.showCommentDialog(mode, bean, true, mPosition);
                    }
                }

            }
        });


        textViewListSub.setOnClickListener(new dynamicClickListener(item, mPosition));
        //点赞
        TextView gzh = (TextView) holder.getView(R.id.tv_dynamic_zan);
        gzh.setText(String.valueOf(item.getGive().size()));//点赞数量
        gzh.setOnClickListener(new dynamicClickListener(item, mPosition));
        // The selected state gives the like counter its liked look and mirrors whether the viewer
        // has liked the post.
        if (item.getMe_give()) {
            gzh.setSelected(true);
        } else {
            gzh.setSelected(false);
        }


        //赞哪些人的评论
        View viewDynamicZan = (View) holder.getView(R.id.view_dynamic_zan);
        if (item.getGive().size() > 0) {
            TextView dynamic_zan = (TextView) holder.getView(R.id.text_dynamic_zan);
            List<String> zName = new ArrayList<>();
            for (CommentBean bean : item.getGive()) {
                zName.add(bean.getGive_name());
            }
            // Liker names are joined with "、", so likes from A and B display as "A、B".
            String s = PicUrlUtils.joinWithSeparator("、", zName);//拼接名字
            dynamic_zan.setText(s);
            viewDynamicZan.setVisibility(View.VISIBLE);
        } else {
            viewDynamicZan.setVisibility(View.GONE);
        }

        View view = (View) holder.getView(R.id.main_view_dynamic_zan);
        View viewLine = (View) holder.getView(R.id.rec_dynamic_line);
        viewLine.setVisibility(View.GONE);
        // The shared container is hidden only when there are neither replies nor likes. With both
        // present, the separating line stays hidden; with exactly one of them, the line is shown.
        if (item.getReply().size() == 0 && item.getGive().size() == 0) {
            view.setVisibility(View.GONE);
        } else if (item.getReply().size() != 0 && item.getGive().size() != 0) {
            view.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.GONE);//占位
        } else {
            viewLine.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
        }


        //转发
        TextView share = (TextView) holder.getView(R.id.tv_dynamic_share);
        share.setOnClickListener(new dynamicClickListener(item, mPosition));
    }


    /**
     * A new instance is made for each clickable view on every bind; the switch on v.getId() picks
     * the action, and ids not listed do nothing.
     */
    private class dynamicClickListener implements View.OnClickListener {
        BasicDatas datas;
        int position;

        public dynamicClickListener(BasicDatas datas, int position) {
            this.datas = datas;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            Bundle bundle = new Bundle();
            switch (v.getId()) {
                case R.id.text_dynamic_delete://删除
                    listener.deleteDynamic(v ,position);
                    break;
                case R.id.text_item_subList:
                    bundle.putString("circle_id",datas.getDynamic().getCircle_id());
                    bundle.putString("friend_id",datas.getDynamic().getFriend_id());
                    ActivityNavigator.startActivity(mContext, DynamicDetailsActivity.class, bundle);
                    break;
                // Comment and like taps share one presenter call, which tells them apart by the
                // view passed in.
                case R.id.tv_dynamic_comment://评论
                case R.id.tv_dynamic_zan://点赞
                    listener.updateDynamicItem(v, datas, position);
                    break;
                case R.id.tv_dynamic_share://转发
                    // Forwarding passes the whole entry as a Serializable under "model", with
                    // publish type 1 as the value this adapter uses for forwarding.
                    bundle.putSerializable("model", datas);
                    bundle.putInt(PublishDynamicActivity.PUBLISH_TYPE, 1);
                    ActivityNavigator.startActivity(mContext, PublishDynamicActivity.class, bundle);
                    break;
            }
        }
    }


    /**
     * commentBeans refers to whichever reply list, or first-ten view, was bound last. It is
     * therefore replaced with a new copy here rather than written into.
     */
    public void deleteCommentList(List<CommentBean> beans){
        commentBeans = new ArrayList<CommentBean>(beans);
    }


}
