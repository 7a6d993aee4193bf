/*
 * Screen for composing a post: text, up to nine picked photos and a location, plus the end-time,
 * find and red-packet options for type 1 only. When the intent carries a model with a dynamic, the
 * original post is shown as a share card and the photo grid is hidden. onActivityResult fills
 * selImageList from the image picker and gps from LocationActivity. publish() then reads these
 * fields, the switches and the text boxes into a DynamicBean and hands it to the presenter.
 */
package com.evvitor.niuniu.dynamic;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvitor.library.utils.ImageLoader;
import com.evvitor.library.utils.PicUrlUtils;
import com.evvitor.library.utils.ToastUtils;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.app.PreferenceHelper;
import com.evvitor.niuniu.base.BaseActivity;
import com.evvitor.niuniu.di.component.AppComponent;
import com.evvitor.niuniu.di.component.DaggerActivityComponent;
import com.evvitor.niuniu.di.module.ActivityModule;
import com.evvitor.niuniu.dynamic.adapter.ImagePickerAdapter;
import com.evvitor.niuniu.dynamic.present.PublishDynamicPresent;
import com.evvitor.niuniu.model.DynamicBean;
import com.evvitor.niuniu.model.db.BasicDatas;
import com.evvitor.niuniu.widget.ImagePickerUtil;
import com.lzy.imagepicker.bean.ImageItem;

import com.evvitor.niuniu.util.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布: PUBLISH_TYPE为1发布动态(可转发model), 其它发布博客
 */
public class PublishDynamicActivity extends BaseActivity<PublishDynamicPresent> {

    public static final String PUBLISH_TYPE = "PUBLISH_TYPE";
    /**
     * Cap on selImageList. It is passed to the adapter and enforced again in onActivityResult.
     */
    private static final int MAX_IMAGES = 9;
    /**
     * Request code for LocationActivity. onActivityResult checks it together with result code 33.
     */
    private static final int REQUEST_LOCATION = 33;

    @BindView(R.id.sw_endTime)
    Switch sw_endTime;
    @BindView(R.id.sw_find)
    Switch sw_find;
    @BindView(R.id.iv_share_icon)
    ImageView iv_share_icon;
    @BindView(R.id.text_add_left)
    TextView textAddLeft;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.text_add_right)
    TextView textAddRight;
    @BindView(R.id.tv_share_title)
    TextView tv_share_title;
    @BindView(R.id.tv_share_content)
    TextView tv_share_content;
    @BindView(R.id.rec_dynamic_photo)
    RecyclerView recDynamicPhoto;
    @BindView(R.id.text_dynamic_publish)
    EditText textDynamicPublish;
    @BindView(R.id.et_redPacket)
    EditText et_redPacket;
    @BindView(R.id.btn_location)
    Button btn_location;
    @BindView(R.id.rl_endTime)
    RelativeLayout rl_endTime;
    @BindView(R.id.rl_find)
    RelativeLayout rl_find;
    @BindView(R.id.rl_redPacket)
    RelativeLayout rl_redPacket;
    @BindView(R.id.ll_share)
    LinearLayout ll_share;

    private int type;
    private BasicDatas shareModel;
    /**
     * Starts empty, so a post without a chosen location sends an empty gps string.
     */
    private String gps = "";
    private ArrayList<ImageItem> selImageList = new ArrayList<>();
    private ImagePickerAdapter adapter;

    @Override
    protected void setupActivityComponent(AppComponent appComponent, ActivityModule activityModule) {
        DaggerActivityComponent.builder().activityModule(activityModule).appComponent(appComponent).build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_dynamic;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // A missing extra defaults to 1.
        type = getIntent().getIntExtra(PUBLISH_TYPE, 1);
        textTitle.setText(type == 1 ? "发布动态" : "发布博客");
        textAddLeft.setText("取消");
        textAddRight.setText("发布");
        // The options belong to type 1 only, so their rows are hidden for any other type.
        // publish() still reads the hidden switches and red-packet field in that case.
        if (type != 1) {
            rl_endTime.setVisibility(View.GONE);
            rl_find.setVisibility(View.GONE);
            rl_redPacket.setVisibility(View.GONE);
        }
        // 转发: 显示原动态, 不再选图
        shareModel = (BasicDatas) getIntent().getSerializableExtra("model");
        if (shareModel != null && shareModel.getDynamic() != null) {
            DynamicBean dynamic = shareModel.getDynamic();
            ll_share.setVisibility(View.VISIBLE);
            recDynamicPhoto.setVisibility(View.GONE);
            tv_share_title.setText(dynamic.getName_nick());
            tv_share_content.setText(dynamic.getTxt_meta());
            // The share icon is the first picture of the original post, or hard_pic when its
            // pic_meta yields no URLs. For example, a pic_meta that splits into three URLs shows
            // the first one.
            List<String> pics = PicUrlUtils.splitPicUrls(dynamic.getPic_meta());
            ImageLoader.loadImage(pics.isEmpty() ? dynamic.getHard_pic() : pics.get(0), iv_share_icon);
        } else {
            ll_share.setVisibility(View.GONE);
        }
        // onActivityResult appends to this same selImageList and passes it back to the adapter
        // through setImages.
        adapter = new ImagePickerAdapter(mContext, selImageList, MAX_IMAGES);
        adapter.setOnItemClickListener(new ImagePickerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // -1是最后的添加图片格
                if (position == -1) {
                    ImagePickerUtil.getInstance().showDialog(mContext, "text_publish", false);
                }
            }
        });
        // Three columns, so a full set of nine photos fills three rows.
        recDynamicPhoto.setLayoutManager(new GridLayoutManager(mContext, 3));
        recDynamicPhoto.setAdapter(adapter);
    }

    @OnClick({R.id.text_add_left, R.id.text_add_right, R.id.btn_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_add_left:
                finish();
                break;
            case R.id.text_add_right:
                publish();
                break;
            case R.id.btn_location:
                ActivityNavigator.navigate(mContext, LocationActivity.class, REQUEST_LOCATION, null);
                break;
        }
    }

    private void publish() {
        String txt = textDynamicPublish.getText().toString().trim();
        // Rejects the post only when all three are missing: no trimmed text, no photo and no share
        // model. A share model alone lets an empty post through.
        if (TextUtils.isEmpty(txt) && selImageList.isEmpty() && shareModel == null) {
            ToastUtils.show(mContext, "请输入内容或选择图片");
            return;
        }
        DynamicBean bean = new DynamicBean();
        bean.setType(type);
        bean.setTxt_meta(txt);
        bean.setGps(gps);
        // Each switch maps to the string "1" or "0", which is the form the bean and the presenter
        // take.
        bean.setTime(sw_endTime.isChecked() ? "1" : "0");
        // Only the local paths of the picked images go into the bean.
        List<String> urls = new ArrayList<>();
        for (ImageItem item : selImageList) {
            urls.add(item.path);
        }
        bean.setUrlList(urls);
        // A forwarded post copies the original's pic_meta and friend_id. A post of your own sends
        // an empty pic_meta and the current user's id.
        if (shareModel != null && shareModel.getDynamic() != null) {
            bean.setPic_meta(shareModel.getDynamic().getPic_meta());
            bean.setFriend_id(shareModel.getDynamic().getFriend_id());
        } else {
            bean.setPic_meta("");
            bean.setFriend_id(PreferenceHelper.getUserId());
        }
        // The red-packet amount is passed as trimmed text and is not parsed here.
        mPresenter.saveMessage(bean, sw_find.isChecked() ? "1" : "0", et_redPacket.getText().toString().trim());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an intent is ignored, for both the picker and the location page.
        if (data == null) {
            return;
        }
        // The picker result is matched on the result code alone, whatever the request code.
        if (resultCode == 1004) {
            List<ImageItem> images = (List<ImageItem>) data.getSerializableExtra("extra_result_items");
            if (images != null) {
                for (ImageItem item : images) {
                    // Images are appended until the cap is reached. With 7 already chosen and 4
                    // returned, only the first 2 are added, giving 9.
                    if (selImageList.size() < MAX_IMAGES) {
                        selImageList.add(item);
                    }
                }
                adapter.setImages(selImageList);
            }
        } else if (requestCode == REQUEST_LOCATION && resultCode == 33) {
            // An empty location returns the button text to its placeholder.
            gps = data.getStringExtra("item");
            btn_location.setText(TextUtils.isEmpty(gps) ? "所在位置" : gps);
        }
    }
}
