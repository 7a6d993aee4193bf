/*
 * Shows one user's circle posts in a RecyclerView under a header that holds a background picture,
 * an avatar and a name. initAdapter must run first, because it creates the date map and the
 * adapter that every loader and setDate use. loadCache can show rows stored in the local database
 * straight away and then asks the server for the same page. Each post passes through setDate,
 * which tags it and files it under its date key in map, and the adapter gets both the flat list
 * and that map. A first page from the server replaces the list, the map and the stored rows, while
 * later pages append.
 */
package com.evvitor.niuniu.contact.present;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvitor.library.ninegirdview.ImagePreviewActivity;
import com.evvitor.library.utils.AppUtils;
import com.evvitor.library.utils.DateUtils;
import com.evvitor.library.utils.ImageLoader;
import com.evvitor.library.utils.PicUrlUtils;
import com.evvitor.library.utils.ScreenUtils;
import com.evvitor.library.widget.recyclerview.BaseRecyclerAdapter;
import com.evvitor.library.widget.recyclerview.ListDividerDecoration;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.api.UserApi;
import com.evvitor.niuniu.app.PreferenceHelper;
import com.evvitor.niuniu.app.RetrofitCallback;
import com.evvitor.niuniu.base.present.BasePresenter;
import com.evvitor.niuniu.contact.contract.ConnectAddFriendContract;
import com.evvitor.niuniu.dynamic.PublishDynamicActivity;
import com.evvitor.niuniu.dynamic.adapter.FriendCircleAdapter;
import com.evvitor.niuniu.model.DynamicBean;
import com.evvitor.niuniu.model.db.BasicDatas;
import com.evvitor.niuniu.model.db.DataBaseHelper;
import com.evvitor.niuniu.model.db.Friends;
import com.evvitor.niuniu.widget.UpdateDataUtils;

import com.evvitor.niuniu.widget.LoadingDialog;

import com.evvitor.niuniu.util.ActivityNavigator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public class ConnectAddFriendPresent extends BasePresenter<ConnectAddFriendContract.Model> implements View.OnClickListener, BaseRecyclerAdapter.OnItemClickListener, ConnectAddFriendContract.Presenter {
    private UserApi api;
    private FriendCircleAdapter adapter;
    private ImageView iv_bac, iv_head;
    private RelativeLayout rl_crema, rl_no_data, rel_msg_head;
    private ImageView iv_msg_head;
    private TextView tv_msg_count, tv_name;
    private View headView;
    /**
     * Posts in display order. This same instance is handed to the adapter, so edits here show
     * after notifyDataSetChanged.
     */
    private List<BasicDatas> list = new ArrayList<>();
    /**
     * Maps a date key to the posts on that date and is filled by setDate. It is null until
     * initAdapter creates it.
     */
    private HashMap<String, List<BasicDatas>> map;
    private LoadingDialog dialog;
    /**
     * Empty until loadCache records the user ID, which updateFriendCircle reuses for its reload.
     */
    private String friendID = "";

    @Inject
    public ConnectAddFriendPresent(Activity activity, OkHttpClient okHttpClient, Retrofit retrofit) {
        super(activity, okHttpClient, retrofit);
        api = retrofit.create(UserApi.class);
        dialog = new LoadingDialog(mActivity);
    }

    /**
     * Builds map and adapter before the header, because onHeadView hands the header to the
     * adapter. Call this before any loader.
     */
    @Override
    public void initAdapter(RecyclerView recyclerView, String label, String headUrl) {
        map = new HashMap<>();
        adapter = new FriendCircleAdapter(mActivity, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.addItemDecoration(new ListDividerDecoration(mActivity, LinearLayoutManager.VERTICAL, ScreenUtils.dpToPx(0, mActivity), mActivity.getResources().getColor(R.color.background)));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        onHeadView(label, headUrl);
    }

    private void onHeadView(String label, String headUrl) {
        headView = LayoutInflater.from(mActivity).inflate(R.layout.view_dynamic_head, null);
        iv_bac = headView.findViewById(R.id.img_dynamic_bac);
        iv_head = headView.findViewById(R.id.img_dynamic_head);
        rl_no_data = headView.findViewById(R.id.rl_no_data);
        rl_crema = headView.findViewById(R.id.rl_crema);
        rel_msg_head = headView.findViewById(R.id.rel_dynamic_msg_head);
        iv_msg_head = headView.findViewById(R.id.img_dynamic_msg_head);
        tv_msg_count = headView.findViewById(R.id.text_dynamic_msg_count);
        tv_name = headView.findViewById(R.id.text_dynamic_name);
        iv_bac.requestFocus();
        iv_bac.setFocusable(true);
        iv_bac.setFocusableInTouchMode(true);
        adapter.setHeaderView(headView);
        // TextUtils.isEmpty treats null and empty alike, so with no stored background the default
        // drawable is shown and nothing is loaded.
        if (TextUtils.isEmpty(PreferenceHelper.getBackPic())) {
            iv_bac.setImageResource(R.drawable.img_explore_default_bg);
        } else {
            ImageLoader.loadImageWithPlaceholder(PreferenceHelper.getBackPic(), iv_bac, R.drawable.img_explore_default_bg);
        }
        ImageLoader.loadImage(headUrl, iv_head);
        tv_name.setText(label);
        iv_bac.setOnClickListener(this);
        iv_head.setOnClickListener(this);
        rl_crema.setOnClickListener(this);
    }

    //获取动态
    @Override
    public void getDynamicPersonList(String friendId, int page) {
        // Requests one page for friendId, sending the page number as a string along with the
        // signed-in user's ID.
        addSubscription(api.getDynamicPersonList(friendId, String.valueOf(page), PreferenceHelper.getUserId()), new RetrofitCallback<Friends>(mActivity) {
            @Override
            public void onSuccess(Friends friends) {
                dialog.dismiss();
                // An empty page switches to noLoadMode and shows the no-data view but keeps list,
                // so rows from earlier pages stay on screen.
                if (friends.getCircle().size() > 0) {
                    rl_no_data.setVisibility(View.GONE);
                    // Page 1 is a refresh: clearing first means a reload after, say, three pages
                    // shows only the new first page.
                    if (page == 1) {
                        list.clear();
                        map.clear();
                    }
                    // Every post is tagged and bucketed before it reaches the database or the
                    // list, so stored rows carry the FriendCircle style that loadCache reads back.
                    for (BasicDatas datas : friends.getCircle()) {
                        setDate(datas);
                    }
                    //清除原来的，才能更新新的数据
                    if (page == 1) {
                        // Stored FriendCircle rows are dropped only on page 1; later pages add to
                        // them.
                        DataBaseHelper.getInstance().syncDeleteBasicLists("FriendCircle");
                    }
                    DataBaseHelper.getInstance().addBasicLists(friends.getCircle());//添加到数据库
                    mModel.defaultMode();
                    list.addAll(friends.getCircle());
                    adapter.setHashMap(map);
                    adapter.notifyDataSetChanged();
                } else {
                    mModel.noLoadMode();
                    rl_no_data.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onThrowable(String err) {
                // On failure only the dialog closes; list, map and stored rows stay as they were.
                dialog.dismiss();
            }
        });
    }

    //修改动态背景
    @Override
    public void changeDynamicBack(String picUrl) {
        // The picture URL goes in the first slot and the other three fields are sent empty.
        List<MultipartBody.Part> parts = UpdateDataUtils.getInstance().updateContact(mActivity, picUrl, "", "", "");
        addSubscription(api.updateContact(parts), new RetrofitCallback(mActivity) {
            @Override
            public void onSuccess(Object o) {
                // Saved locally only after the server accepts it, so the next onHeadView shows the
                // new background; a failure leaves the old one.
                PreferenceHelper.setBackPic(picUrl);
            }

            @Override
            public void onThrowable(String err) {

            }
        });
    }

    /**
     * Copies the circle ID from the nested dynamic, tags the post with the FriendCircle style and
     * the current user ID, and turns the dynamic's time into a date key with
     * DateUtils.getDatePart. The post is then appended to that key's bucket, which is created on
     * first use, so two posts from the same day share one bucket in arrival order.
     */
    private void setDate(BasicDatas datas) {
        datas.setCircle_id(datas.getDynamic().getCircle_id());
        datas.setStyle("FriendCircle");
        datas.setUserId(PreferenceHelper.getUserId());
        datas.setDate(DateUtils.getDatePart(datas.getDynamic().getTime()));
        if (map.containsKey(datas.getDate())) {
            map.get(datas.getDate()).add(datas);
        } else {
            List<BasicDatas> datas1 = new ArrayList<>();
            datas1.add(datas);
            map.put(datas.getDate(), datas1);
        }
    }

    //    发布个人朋友圈
    public void updateFriendCircle(BasicDatas datas) {
        // The new post appears at the top at once. The page 1 reload that follows clears list and
        // map on success and rebuilds them from the server.
        setDate(datas);
        list.add(0, datas);
        adapter.setHashMap(map);
        adapter.notifyDataSetChanged();
        getDynamicPersonList(friendID, 1);//重新请求列表

    }

    /**
     * Fills the screen from stored rows: map is rebuilt from them, and the rows are appended to
     * list.
     */
    @Override
    public void getFriendCircleList(List<BasicDatas> friendCircleList) {
        dialog.dismiss();
        map.clear();
        for (BasicDatas datas : friendCircleList) {
            setDate(datas);
        }
        list.addAll(friendCircleList);
        adapter.setHashMap(map);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Background taps hand the image view to the model; the camera area opens
        // PublishDynamicActivity with publish type 1.
        switch (v.getId()) {
            case R.id.img_dynamic_bac:
                mModel.updateImageView(iv_bac);
                break;
            case R.id.rl_crema:
                Bundle bundle = new Bundle();
                bundle.putInt(PublishDynamicActivity.PUBLISH_TYPE, 1);
                ActivityNavigator.navigateTo(mActivity, PublishDynamicActivity.class, bundle);
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // A post without pic_meta does nothing. Otherwise its picture URLs are parsed into image
        // infos and the preview opens on the first image.
        DynamicBean bean = list.get(position).getDynamic();
        if (!TextUtils.isEmpty(bean.getPic_meta())) {
            Intent intent = new Intent(mActivity, ImagePreviewActivity.class);
            Bundle bundles = new Bundle();
            bundles.putSerializable("IMAGE_INFO", AppUtils.toImageInfos(PicUrlUtils.parsePicUrls(bean.getPic_meta())));
            bundles.putInt("CURRENT_ITEM", 0);
            intent.putExtras(bundles);
            mActivity.startActivity(intent);
        }
    }

    /**
     * On page 1, any stored rows are shown before the server request. The page number is made
     * zero-based for the database, so page 1 reads index 0. The server request goes out whether or
     * not the cache read throws.
     */
    public void loadCache(String userId, int page){
        this.friendID=userId;
        try {
            List<BasicDatas> friendCircle = DataBaseHelper.getInstance().getBasicLists("FriendCircle", page - 1);
            if (page == 1 && friendCircle != null && friendCircle.size() > 0) {
                getFriendCircleList(friendCircle);
            }
            getDynamicPersonList(userId,page);
        }catch (Exception e){
            getDynamicPersonList(userId,page);
        }
    }

    /**
     * Empties list and map and drops the header view reference.
     */
    public void onDestroy() {
        if (list != null) {
            list.clear();
        }
        if (map != null) {
            map.clear();
        }
        if (headView != null) {
            headView = null;
        }
    }
}
