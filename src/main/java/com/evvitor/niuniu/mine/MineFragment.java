/*
 * Shows the current user's profile page: avatar, name, an account line, four counters, and rows
 * that open the profile, wallet, red-packet, settings, transaction and circle screens. onResume
 * first fills the page from values cached in PreferenceHelper and from the local friend table,
 * then asks the injected presenter for fresh user info. setBaseInfo, the contract callback, writes
 * a non-null result back into the preferences and repaints the views, so the next onResume starts
 * from the newer cache. The views come from the ButterKnife binding and the presenter from Dagger
 * injection, and both must be in place before onResume or a click runs.
 */
package com.evvitor.niuniu.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvitor.library.utils.ImageLoader;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.app.PreferenceHelper;
import com.evvitor.niuniu.base.BaseFragment;
import com.evvitor.niuniu.contact.activity.FriendCircleActivity;
import com.evvitor.niuniu.di.component.AppComponent;
import com.evvitor.niuniu.di.component.DaggerFragmentComponent;
import com.evvitor.niuniu.di.module.FragmentModule;
import com.evvitor.niuniu.message.activity.EnvelopesActivity;
import com.evvitor.niuniu.mine.activity.PersonInfoActivity;
import com.evvitor.niuniu.mine.activity.SettingActivity;
import com.evvitor.niuniu.mine.activity.TransactionRecordActivity;
import com.evvitor.niuniu.mine.activity.WalletActivity;
import com.evvitor.niuniu.model.BaseInfoModel;
import com.evvitor.niuniu.model.db.DataBaseHelper;
import com.evvitor.niuniu.model.db.Friends;
import com.evvitor.niuniu.ui.activity.MainActivity;
import com.evvitor.niuniu.ui.contract.MainContract;
import com.evvitor.niuniu.ui.present.MainPresent;

import com.evvitor.niuniu.util.ActivityNavigator;

import java.util.List;

public class MineFragment extends BaseFragment<MainPresent> implements MainContract.Model {
    /**
     * Each view field below is filled by MineFragment_ViewBinding and set back to null by its
     * unbind, so code here may touch these fields only while a binding is active.
     */
    @BindView(R.id.img_add_right)
    ImageView imgAddRight;
    @BindView(R.id.img_mine_head)
    ImageView imgMineHead;
    @BindView(R.id.text_mine_name)
    TextView textMineName;
    @BindView(R.id.text_mine_count)
    TextView textMineCount;
    @BindView(R.id.rel_mine)
    RelativeLayout relMine;
    @BindView(R.id.text_mine_weibo_num)
    TextView textMineWeiboNum;
    @BindView(R.id.view_mine_weibo_num)
    LinearLayout viewMineWeiboNum;
    @BindView(R.id.text_mine_dynamic_num)
    TextView textMineDynamicNum;
    @BindView(R.id.view_mine_dynamic_num)
    LinearLayout viewMineDynamicNum;
    @BindView(R.id.text_mine_fan_num)
    TextView textMineFanNum;
    @BindView(R.id.view_mine_fan_num)
    LinearLayout viewMineFanNum;
    @BindView(R.id.text_mine_red_packet_num)
    TextView textMineRedPacketNum;
    @BindView(R.id.view_mine_red_packet_num)
    LinearLayout viewMineRedPacketNum;
    @BindView(R.id.rl_mine_wallet)
    RelativeLayout rl_mine_wallet;
    @BindView(R.id.rl_mine_photo)
    RelativeLayout rl_mine_photo;
    @BindView(R.id.rl_mine_setting)
    RelativeLayout rl_mine_setting;
    @BindView(R.id.rl_mine_send_redPacket)
    RelativeLayout rl_mine_send_redPacket;

    BaseInfoModel model;
    /**
     * Host activity, set in initData; the counter clicks use it to switch tabs.
     */
    private MainActivity activity;
    @Override
    protected void setupActivityComponent(AppComponent component, FragmentModule module) {
        // Building the component and injecting this is what sets mPresenter (see
        // MineFragment_MembersInjector); onResume calls it, so without this step getUserInfo would
        // fail on a null presenter.
        DaggerFragmentComponent.builder()
                .appComponent(component)
                .fragmentModule(module)
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain every id bound in MineFragment_ViewBinding with the expected
        // view class, or binding fails.
        return R.layout.fragment_home_mine;
    }


    @Override
    public void onResume() {
        super.onResume();
        // The header is filled from the cache only when both the head picture and the nickname are
        // non-empty; otherwise it keeps its current image and text, for example the layout
        // defaults if nothing was ever cached.
        if(!TextUtils.isEmpty(PreferenceHelper.getHeadPic())&&!TextUtils.isEmpty(PreferenceHelper.getNickName())){
            ImageLoader.loadImageWithTransform(PreferenceHelper.getHeadPic(),imgMineHead);
            textMineName.setText(PreferenceHelper.getNickName());
            // The account line is a fixed label followed by the stored phone number.
            textMineCount.setText("水信账号："+PreferenceHelper.getPhoneNumber());
        }
        try {
            // The fan counter shows the size of the local friend list: three friends show "3", and
            // an empty list shows "0".
            List<Friends> friendsList = DataBaseHelper.getInstance().getFriendsList();
            if (friendsList.size()>0&&friendsList!=null){
                textMineFanNum.setText(String.valueOf(friendsList.size()));
            }else {
                textMineFanNum.setText("0");
            }
        } catch (Exception e) {
            textMineFanNum.setText("0");
        }
        // This runs on every resume, so coming back from any screen opened below requests the user
        // info again.
        mPresenter.getUserInfo();
    }

    @Override
    protected void initData() {
        super.initData();
        // The cast ties this fragment to MainActivity: under any other host it throws
        // ClassCastException. The tab-switch clicks rely on this field, so initData must run
        // before any click.
        activity = (MainActivity) mContext;
    }

    @OnClick({R.id.rel_mine, R.id.view_mine_weibo_num, R.id.view_mine_dynamic_num, R.id.view_mine_fan_num, R.id.view_mine_red_packet_num, R.id.rl_mine_wallet, R.id.rl_mine_photo, R.id.rl_mine_setting, R.id.rl_mine_send_redPacket})
    public void onViewClicked(View view) {
        // The switch has no default, so a click from an id not listed here does nothing.
        switch (view.getId()) {
            case R.id.rl_mine_photo:
                // The circle screen is opened for the current user: their own id is passed as
                // friendId, together with the cached nickname and head picture.
                Bundle bundle = new Bundle();
                bundle.putString("friendId",PreferenceHelper.getUserId());
                bundle.putString("nickName",PreferenceHelper.getNickName());
                bundle.putString("heardPic",PreferenceHelper.getHeadPic());
                ActivityNavigator.startActivity(mContext, FriendCircleActivity.class,bundle);
                break;
            case R.id.rel_mine:
                ActivityNavigator.startActivity(mContext, PersonInfoActivity.class);
                break;
            case R.id.rl_mine_wallet:
                ActivityNavigator.startActivity(mContext, WalletActivity.class);
                break;
            case R.id.rl_mine_send_redPacket:
                ActivityNavigator.startActivity(mContext, EnvelopesActivity.class);
                break;
            case R.id.rl_mine_setting:
                ActivityNavigator.startActivity(mContext, SettingActivity.class);
                break;
            // Three of the counter views switch MainActivity's selected tab by index instead of
            // opening a screen; the red-packet counter opens the transaction record.
            case R.id.view_mine_weibo_num:
                activity.setSelectTab(1);
                break;
            case R.id.view_mine_dynamic_num:
                activity.setSelectTab(2);
                break;
            case R.id.view_mine_fan_num:
                activity.setSelectTab(0);
                break;
            case R.id.view_mine_red_packet_num:
                ActivityNavigator.startActivity(mContext, TransactionRecordActivity.class);
                break;
        }
    }

    @Override
    public void setBaseInfo(BaseInfoModel model) {
        // A null model changes nothing, so the cached values and the views stay as they were.
        if(model!=null){
            this.model=model;
            PreferenceHelper.setNickName(model.getName());
            PreferenceHelper.setAliName(model.getAli_name());
            PreferenceHelper.setAvatar(model.getAvatar());
            // Head picture, balance and back picture are written as "" when empty or null, so
            // these three keys are never written as null; name, Ali name and avatar are stored
            // exactly as given.
            PreferenceHelper.setHeadPic(TextUtils.isEmpty(model.getHardpic())?"":model.getHardpic());
            PreferenceHelper.setSummoney(TextUtils.isEmpty(model.getBalance())?"":model.getBalance());
            PreferenceHelper.setBackPic(TextUtils.isEmpty(model.getBackpic())?"":model.getBackpic());
            // The avatar is loaded from the value just stored, which is the model's head picture
            // or "" when it had none.
            ImageLoader.loadImageWithTransform(PreferenceHelper.getHeadPic(),imgMineHead);
            textMineName.setText(model.getName());
            textMineWeiboNum.setText(model.getBlogcount());
            textMineRedPacketNum.setText(model.getPaycount());
            textMineDynamicNum.setText(model.getCirclecount());
            // The account line still uses the cached phone number, because the model supplies no
            // phone value here.
            textMineCount.setText("水信账号："+PreferenceHelper.getPhoneNumber());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
