/*
 * Lets the user report a blog post, a blog comment, a dynamic post or a dynamic comment passed in
 * the launching Intent. initView reads the "type" extra (1 to 4) and the serialized "model" extra.
 * From them it fills the ids, the reported user, the header text, and a preview of the text and
 * first picture. A three-column grid of reason labels keeps at most one label selected and stores
 * its text in type; the grid is backed by reportList, which the activity shares with
 * ReportAdapter. The report button sends these fields to the injected BlogSinglePresent, but only
 * once a reason has been picked.
 */
package com.evvitor.niuniu.weibo.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvitor.library.BasicApplication;
import com.evvitor.library.utils.ImageLoader;
import com.evvitor.library.utils.PicUrlUtils;
import com.evvitor.library.utils.ToastUtils;
import com.evvitor.library.widget.recyclerview.BaseRecyclerAdapter;
import com.evvitor.library.widget.recyclerview.RecyclerViewHolder;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.base.BaseActivity;
import com.evvitor.niuniu.di.component.AppComponent;
import com.evvitor.niuniu.di.component.DaggerActivityComponent;
import com.evvitor.niuniu.di.module.ActivityModule;
import com.evvitor.niuniu.model.CommentBean;
import com.evvitor.niuniu.model.ContactModel;
import com.evvitor.niuniu.model.DynamicBean;
import com.evvitor.niuniu.model.db.BlogModel;
import com.evvitor.niuniu.weibo.present.BlogSinglePresent;

import com.lzy.imagepicker.view.GridSpacingItemDecoration;

import com.evvitor.library.utils.ScreenUtils;

import java.util.ArrayList;

public class ReportActivity extends BaseActivity<BlogSinglePresent> implements View.OnClickListener {


    @BindView(R.id.text_title)
    TextView text_title;
    @BindView(R.id.tv_report_name)
    TextView tv_report_name;
    @BindView(R.id.tv_report_content)
    TextView tv_report_content;
    @BindView(R.id.tv_report_blog_content)
    TextView tv_report_blog_content;
    @BindView(R.id.iv_report_icon)
    ImageView iv_report_icon;
    @BindView(R.id.rv_report)
    RecyclerView rv_report;
    @BindView(R.id.btn_report)
    Button btn_report;

    /**
     * The six reason labels shown in the grid; the chosen label's text is itself what gets
     * submitted as the report type.
     */
    String [] arrayTest = {"垃圾营销","涉黄信息","人身攻击","有害信息","诈骗信息","违法信息"};

    /**
     * Shared between the activity and ReportAdapter: the adapter draws from this list, and the
     * click handler reads labels from it by position.
     */
    ArrayList<ContactModel> reportList = new ArrayList<>();

    String reportName, reportContent, reportDetailContent;
    /**
     * type holds the selected reason and stays empty until a label is clicked; style is "1" for
     * blog targets and "2" for dynamic targets; commentId is only filled for the two comment
     * cases.
     */
    String mainId, commentId, reportedId, type,style, reportIcon;

    @Override
    protected void setupActivityComponent(AppComponent appComponent, ActivityModule activityModule) {
        DaggerActivityComponent.builder().appComponent(appComponent).activityModule(activityModule).build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Defaults must be set before initView, which overwrites them for each kind of target;
        // commentId stays empty for posts and reportIcon stays empty when there is no picture.
        mainId = "";
        commentId = "";
        type = "";
        reportIcon = "";

        text_title.setText("举报");
        initView();
        // Each label becomes an unselected ContactModel whose friend_nick carries the label text,
        // so the adapter can use that model both for display and for selection.
        for (String data:arrayTest){
            ContactModel contactModel = new ContactModel();
            contactModel.setSelect(false);
            contactModel.setFriend_nick(data);
            reportList.add(contactModel);
        }
        // Three columns over six labels gives two rows, with 8dp converted to pixels as the
        // spacing.
        rv_report.setLayoutManager(new GridLayoutManager(mContext,3));
        rv_report.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dpToPx(8, mContext), false));
        final ReportAdapter adapter = new ReportAdapter(mContext);
        rv_report.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Reads the label by adapter position, which matches reportList because the
                // adapter is built on that same list.
                type = reportList.get(position).getFriend_nick();
                // Single choice: only the clicked position is marked selected and every other item
                // is cleared, then the whole grid is redrawn so ReportAdapter repaints the colors.
                for (int i = 0; i < adapter.getItemCount();i++){
                    ((ContactModel) adapter.getItem(i)).setSelect(i == position);
                }
                adapter.notifyDataSetChanged();
            }
        });

    }

    private void initView() {
        // Both previews start visible and are hidden below only when their content is missing.
        tv_report_blog_content.setVisibility(View.VISIBLE);
        iv_report_icon.setVisibility(View.VISIBLE);
        // Falls back to 0 when the extra is absent; each value from 1 to 4 expects a differently
        // typed model extra, which is cast without a check.
        int intentType = getIntent().getIntExtra("type",0);
        if (intentType == 1){
            // 举报微博内容
            BlogModel dbBean = (BlogModel) getIntent().getSerializableExtra("model");
            style = "1";
            mainId = String.valueOf(dbBean.getId());
            reportedId = dbBean.getUid();
            reportContent = "博客内容";
            reportName = "举报@"+dbBean.getNetname()+"的博客";
            reportDetailContent = dbBean.getTxt();
            if (!TextUtils.isEmpty(dbBean.getPic())){
                // Only the first picture parsed from the stored picture field is shown as the
                // preview and sent with the report.
                reportIcon = (String) PicUrlUtils.parsePics(dbBean.getPic()).get(0);
            }
        }else if (intentType == 2){
            // 举报微博评论内容
            CommentBean commentBean = (CommentBean) getIntent().getSerializableExtra("model");
            style = "1";
            // For a blog comment the main id is the parent blog id, and commentId is the comment's
            // own id.
            mainId = commentBean.getBcid();
            commentId = String.valueOf(commentBean.getId());
            reportedId = commentBean.getUid();
            reportContent = "博客评论内容";
            reportName = "举报@"+commentBean.getNick1()+"的博客评论";
            reportIcon = "";
            reportDetailContent = commentBean.getTxt();
        }else if (intentType == 3){
            // 举报动态内容
            DynamicBean dynamicBean = (DynamicBean) getIntent().getSerializableExtra("model");
            style = "2";
            mainId = dynamicBean.getCircle_id();
            reportedId = dynamicBean.getFriend_id();
            reportName = "举报@"+dynamicBean.getName_nick()+"的动态";
            reportDetailContent = dynamicBean.getTxt_meta();
            reportContent = "动态内容";
            if (!TextUtils.isEmpty(dynamicBean.getPic_meta())){
                reportIcon = (String) PicUrlUtils.parsePics(dynamicBean.getPic_meta()).get(0);
            }
        }else if (intentType == 4){
            // 举报动态评论内容
            CommentBean commentBean = (CommentBean) getIntent().getSerializableExtra("model");
            style = "2";
            mainId = commentBean.getCircle_id();
            commentId = commentBean.getComment_id();
            reportedId = commentBean.getFid1();
            reportContent = "动态评论内容";
            reportName = "举报@"+commentBean.getFriend_nick1()+"的动态评论";
            reportIcon = "";
            reportDetailContent = commentBean.getComment_text();
        }
        // The icon is hidden only when text exists and the picture is empty; when the text is
        // empty, only the text view is hidden.
        if (TextUtils.isEmpty(reportDetailContent)){
            tv_report_blog_content.setVisibility(View.GONE);
        }else if (TextUtils.isEmpty(reportIcon)){
            iv_report_icon.setVisibility(View.GONE);
        }
        tv_report_blog_content.setText(reportDetailContent);
        tv_report_content.setText(reportContent);
        // This local builder shadows the style field, so the field keeps its "1" or "2" for
        // submission. The span runs from index 2 (the "@" after the two-character prefix) up to
        // the last "的", so only "@nickname" is colored. For nickname Ann, "@" sits at 2 and "的" at
        // 6, so indices 2 to 5 are colored.
        SpannableStringBuilder style = new SpannableStringBuilder(reportName);
        style.setSpan(new ForegroundColorSpan(BasicApplication.getContext().getResources().getColor(R.color.color_6A7D95)
        ),2, reportName.lastIndexOf("的"),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_report_name.setText(style);
        ImageLoader.loadRoundedImage(reportIcon,iv_report_icon,3);

    }

    @OnClick(R.id.btn_report)
    @Override
    public void onClick(View view) {
        // Blocks submission until a reason label is chosen, and shows a toast instead.
        if (TextUtils.isEmpty(type)){
            ToastUtils.show(mContext, "请选择举报类型");
        }else {
            // The detail text and the icon URL are joined into one content string; commentId is
            // sent empty for post reports.
            mPresenter.reportContent(style,mainId,commentId,type,reportDetailContent+reportIcon,reportedId);
        }
    }

    /**
     * Draws reportList items into item_lock_list cells; each cell's look comes from its model's
     * select flag, which the click handler sets.
     */
    public class ReportAdapter extends BaseRecyclerAdapter {

        public ReportAdapter(Context mContex) {

            super(mContex, reportList, R.layout.item_lock_list);
        }

        @Override
        protected void covert(Object item, RecyclerViewHolder viewHolder, int pos) {
            super.covert(item, viewHolder, pos);

            TextView tv_lock = (TextView) viewHolder.getView(R.id.tv_lock);

            tv_lock.setText(reportList.get(pos).getFriend_nick());
            tv_lock.setGravity(Gravity.CENTER);
            // Styling is applied on every bind, so each recycled cell gets the same text size,
            // padding and centering.
            tv_lock.setPadding(25,30,25,30);
            tv_lock.setTextSize(14);
            // Selected label: white text on the accent background; unselected: dark text on the
            // normal background. Both branches set both colors, so a recycled cell never keeps its
            // previous state.
            if (reportList.get(pos).isSelect()){
                tv_lock.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
                tv_lock.setBackgroundColor(mContext.getResources().getColor(R.color.color_f93967));
            }else {
                tv_lock.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                tv_lock.setBackgroundColor(mContext.getResources().getColor(R.color.background));
            }
        }
    }

}
