/*
 * Lists dynamic posts page by page. Pull-to-refresh is disabled; the presenter supplies the data
 * and this activity keeps the paging state. initData reads friendId, nickName and heardPic from
 * the intent, hands the list and header data to the presenter and loads page 1. loadMoreData
 * advances page, and noLoadMode and defaultMode switch load-more off and on. When the presenter
 * calls updateImageView, a photo dialog opens the picker, and its result updates both the image
 * and the presenter. An EventBus "AddDynamic" event resets paging, which depends on the
 * registration in initData and the unregistration in onDestroy.
 */
package com.evvitor.niuniu.contact.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evvitor.library.utils.DialogManager;
import com.evvitor.library.utils.ImageLoader;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.base.BaseActivity;
import com.evvitor.niuniu.contact.contract.ConnectAddFriendContract;
import com.evvitor.niuniu.contact.present.ConnectAddFriendPresent;
import com.evvitor.niuniu.di.component.AppComponent;
import com.evvitor.niuniu.di.component.DaggerActivityComponent;
import com.evvitor.niuniu.di.module.ActivityModule;
import com.evvitor.niuniu.eventbus.DynamicEvent;
import com.evvitor.niuniu.widget.ImagePickerUtil;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ImagePicker;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.rong.eventbus.EventBus;

import java.util.List;

public class FriendCircleActivity extends BaseActivity<ConnectAddFriendPresent> implements ConnectAddFriendContract.Model {

    @BindView(R.id.text_title)
    TextView text_title;
    @BindView(R.id.rc_list)
    RecyclerView rv_list;
    @BindView(R.id.ptr_refresh)
    SmartRefreshLayout ptr_refresh;

    private String friendId;
    private String nickName;
    private String heardPic;
    /**
     * Last page requested, starting at 1. It is reset to 1 when a new dynamic arrives, so the next
     * load-more asks for page 2.
     */
    private int page = 1;
    /**
     * The view passed to updateImageView; onActivityResult loads the picked photo into it.
     */
    private ImageView imageView;

    @Override
    protected void setupActivityComponent(AppComponent appComponent, ActivityModule activityModule) {
        DaggerActivityComponent.builder()
                .activityModule(activityModule)
                .appComponent(appComponent)
                .build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_friend_circle;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initRefresh(ptr_refresh);
        // Pull-to-refresh is turned off after initRefresh has set up the layout.
        ptr_refresh.setEnableRefresh(false);
        EventBus.getDefault().register(this);
        text_title.setText("我的动态");
        friendId = getIntent().getStringExtra("friendId");
        nickName = getIntent().getStringExtra("nickName");
        heardPic = getIntent().getStringExtra("heardPic");
        mPresenter.initAdapter(rv_list,nickName,heardPic);
        // The first request uses page 1, matching the initial value of page.
        mPresenter.loadCache(friendId, 1);
    }

    @Override
    protected void loadMoreData() {
        // page is incremented before the request. With page 1 loaded, the next call asks for page
        // 2.
        page++;
        mPresenter.loadCache(friendId, page);
    }

    @Override
    public void noLoadMode() {
        // The null check means a presenter callback does nothing when no layout is bound.
        if (ptr_refresh != null)
            ptr_refresh.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void defaultMode() {
        if (ptr_refresh != null)
            ptr_refresh.setEnableLoadMore(true);
    }

    @Override
    public void updateImageView(ImageView view) {
        this.imageView = view;
        DialogManager.getInstance().showChoosePhotoDialog(mContext, new DialogManager.ChooseListener() {
            @Override
            public void onChooseClick(int position) {
                ImagePickerUtil instance = ImagePickerUtil.getInstance();
                ImagePicker.getInstance();
                // The "text_dynamic" tag and the dialog's chosen position are passed to the
                // picker; the picked image comes back through onActivityResult.
                instance.intentActivity(mContext, "text_dynamic", true, position);
            }
        });
    }

    public void onEventMainThread(DynamicEvent event) {
        // Only "AddDynamic" events are handled. Paging restarts at 1 and the presenter receives
        // the event's data.
        if (event.getStatus().equals("AddDynamic")) {
            page = 1;
            mPresenter.updateFriendCircle(event.getDatas());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 107 or 100 with result 1004 carry the picked images under
        // "extra_result_items". Only the first image is used, both for display and for
        // changeDynamicBack.
        if ((requestCode == 107 || requestCode == 100) && resultCode == 1004) {
            List<ImageItem> images = (List<ImageItem>) data.getSerializableExtra("extra_result_items");
            ImageLoader.loadImage(images.get(0).path, imageView);
            mPresenter.changeDynamicBack(images.get(0).path);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is released and the activity is unregistered from EventBus, so no events
        // reach the destroyed screen.
        mPresenter.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
