package com.evvitor.niuniu.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.evvitor.library.utils.AppUtils;
import com.evvitor.library.utils.DateUtils;
import com.evvitor.library.utils.DialogManager;
import com.evvitor.library.utils.ImageLoader;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.app.PreferenceHelper;
import com.evvitor.niuniu.base.BaseActivity;
import com.evvitor.niuniu.contact.activity.ConnectAddFriendActivity;
import com.evvitor.niuniu.contact.activity.MsgSearchActivity;
import com.evvitor.niuniu.contact.activity.UncultivatedActivity;
import com.evvitor.niuniu.di.component.AppComponent;
import com.evvitor.niuniu.di.component.DaggerActivityComponent;
import com.evvitor.niuniu.di.module.ActivityModule;
import com.evvitor.niuniu.dynamic.PublishDynamicActivity;
import com.evvitor.niuniu.dynamic.fragment.DynamicFragment;
import com.evvitor.niuniu.im.RongImAppContext;
import com.evvitor.niuniu.message.TalkFragment;
import com.evvitor.niuniu.message.activity.RedEnvelopesActivity;
import com.evvitor.niuniu.message.activity.ScanningActivity;
import com.evvitor.niuniu.mine.MineFragment;
import com.evvitor.niuniu.mine.activity.TransactionRecordActivity;
import com.evvitor.niuniu.ui.present.MainPresent;
import com.evvitor.niuniu.weibo.activity.CollectionActivity;
import com.evvitor.niuniu.weibo.fragment.WeiboSonFragment;
import com.evvitor.niuniu.widget.SameDataUtils;
import com.evvitor.niuniu.widget.popwindow.FirstPopupWindow;
import com.evvitor.niuniu.widget.receiver.BroadcastManager;

import com.evvitor.niuniu.util.ActivityNavigator;

import io.rong.imkit.RongIM;
import io.rong.imkit.manager.IUnReadMessageObserver;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<MainPresent> implements ViewPager.OnPageChangeListener, View.OnClickListener, IUnReadMessageObserver {

  @BindView(R.id.viewpager_main)
  ViewPager viewpagerMain;
  @BindView(R.id.text_title)
  TextView textTitle;
  @BindView(R.id.img_add_right)
  ImageView imgAddRight;
  @BindView(R.id.iv_main_back)
  ImageView iv_back;
  @BindView(R.id.ll_title_bar)
  LinearLayout ll_title_bar;
  @BindView(R.id.text_add_left)
  TextView text_add_left;
  //侧滑部分布局
  @BindView(R.id.ll_main)
  DrawerLayout ll_main;
  @BindView(R.id.text_group)
  TextView text_group;
  @BindView(R.id.text_redpacket)
  TextView text_redpacket;
  @BindView(R.id.text_top_friend)
  TextView text_top_friend;
  @BindView(R.id.text_collection)
  TextView text_collection;
  @BindView(R.id.text_blog)
  TextView text_blog;
  @BindView(R.id.text_search)
  TextView text_search;
  @BindView(R.id.text_score)
  TextView text_score;
  @BindView(R.id.text_setting)
  TextView text_setting;
  @BindView(R.id.text_personal)
  TextView text_personal;
  @BindView(R.id.rl_slidebar)
  RelativeLayout rl_slidebar;
  @BindView(R.id.iv_background_main)
  ImageView iv_background_main;
  @BindView(R.id.iv_sidebar_icon)
  ImageView iv_sidebar_icon;
  @BindView(R.id.text_sidebar_title)
  TextView text_sidebar_title;
  @BindView(R.id.text_subheading)
  TextView text_subheading;
  @BindView(R.id.vw_subheading)
  View vw_subheading;
  @BindView(R.id.vw_title)
  View vw_title;
  @BindView(R.id.title_bar)
  LinearLayout title_bar;
  @BindView(R.id.txt_message)
  TextView txt_message;
  @BindView(R.id.txt_blog)
  TextView txt_blog;
  @BindView(R.id.txt_dynamic)
  TextView txt_dynamic;
  @BindView(R.id.txt_mine)
  TextView txt_mine;
  //icon
  @BindView(R.id.ll_icon)
  LinearLayout ll_icon;
  @BindView(R.id.tv_unread)
  TextView tv_unread;

  private List<Fragment> fragmentList = new ArrayList<>();

  private final int REQUEST_PERMISION_CODE_CAMARE = 0;
  private final int RESULT_REQUEST_CODE = 1;

  private IUnReadMessageObserver iUnReadMessageObserver;
  private int type = 0;
  private int mPosition = 0;

  @Override
  protected void setupActivityComponent(AppComponent appComponent, ActivityModule activityModule) {
    DaggerActivityComponent.builder()
            .appComponent(appComponent)
            .activityModule(activityModule)
            .build()
            .inject(this);

  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_main;
  }

  @Override
  protected void onResume() {
    super.onResume();
    AppUtils.getProcessName(mContext);
    if (!TextUtils.isEmpty(PreferenceHelper.getHeadPic()) || !TextUtils.isEmpty(PreferenceHelper.getBackPic()) || !TextUtils.isEmpty(PreferenceHelper.getNickName())) {
      ImageLoader.loadImageWithTransform(PreferenceHelper.getHeadPic(), iv_sidebar_icon);
      ImageLoader.loadImageWithPlaceholder(PreferenceHelper.getBackPic(), iv_background_main, R.drawable.img_explore_default_bg);
      text_sidebar_title.setText(PreferenceHelper.getNickName());
    }
  }

  @Override
  protected void initData(Bundle saveInstanceState) {
    super.initData(saveInstanceState);
    initFragmentData();

    JPushInterface.setAlias(mContext, Integer.parseInt(PreferenceHelper.getUserId()), PreferenceHelper.getUserId());
    RongIM.getInstance().addUnReadMessageCountChangedObserver(this, SameDataUtils.getInstance().getConversationType());
    if (TextUtils.isEmpty(PreferenceHelper.getVersionTime()))//第一次更新
      mPresenter.checkVersion(false);
    else {
      try {
        if (DateUtils.getDaysBeforeToday(PreferenceHelper.getVersionTime()) >= 0) {
          mPresenter.checkVersion(false);
        }
      } catch (ParseException e) {
        e.printStackTrace();
      }
    }
  }

  private void initFragmentData() {
    fragmentList.add(new TalkFragment());
    fragmentList.add(new WeiboSonFragment());
    fragmentList.add(new DynamicFragment());
    fragmentList.add(new MineFragment());
    mPresenter.initAdapter(getSupportFragmentManager(), fragmentList, null, viewpagerMain);

    viewpagerMain.addOnPageChangeListener(this);
    viewpagerMain.setOffscreenPageLimit(4);
    /**
     * 初始化底部TabLayout 字体颜色
     * */
    onChangeColor(0);
  }

  @Override
  public void onPageScrolled(int position, float v, int i1) {

  }

  @Override
  public void onPageSelected(int position) {
    mPosition = position;
    onChangeColor(position);
    if (position == 0) {
      ll_main.setDrawerLockMode(0);
    } else ll_main.setDrawerLockMode(1);
  }

  @Override
  public void onPageScrollStateChanged(int i) {

  }

  public void setSelectTab(int position) {
    viewpagerMain.setCurrentItem(position);
    onChangeColor(position);
  }

  @Override
  public void onCountChanged(int i) {
    iUnReadMessageObserver = this;
    if (i <= 0) {
      tv_unread.setVisibility(View.GONE);
    } else {
      tv_unread.setVisibility(View.VISIBLE);
      if (i < 99) {
        tv_unread.setText(String.valueOf(i));
      } else {
        tv_unread.setText("99+");
      }
    }

  }

  @Override
  @OnClick({2131297317, 2131296542, 2131297385, 2131297353, 2131297390, 2131297379, 2131297324, 2131297321,
          2131297384, 2131297345, 2131296727, 2131296717, 2131296730, 2131297574, 2131297575, 2131297579, 2131297346})
  public void onClick(View v) {
    Bundle bundle = new Bundle();
    switch (v.getId()) {
      case R.id.txt_blog:
        viewpagerMain.setCurrentItem(1);
        break;
      case R.id.txt_mine:
        viewpagerMain.setCurrentItem(3);
        break;
      case R.id.txt_dynamic:
        viewpagerMain.setCurrentItem(2);
        break;
      case R.id.ll_message:
        viewpagerMain.setCurrentItem(0);
        break;
      //退出
      case R.id.text_exit:
        RongImAppContext.getInstance().quit(false, false);
        mContext.finish();
        break;
      case R.id.text_redpacket:
        ActivityNavigator.startActivity(mContext, TransactionRecordActivity.class);
        ll_main.closeDrawers();
        break;
      //点击查看通讯录顶部的各种信息
      case R.id.text_top_friend:
        BroadcastManager.getInstance(mContext).sendBroadcast("jump_contact");
        ll_main.closeDrawers();
        break;
      //跳转至块红包
      case R.id.ll_icon:
        ActivityNavigator.startActivity(mContext, RedEnvelopesActivity.class);
        break;
      case R.id.img_add_right:
        onStartActivity(bundle);
        break;
      //打开菜单
      case R.id.text_add_left:
        ll_main.openDrawer(Gravity.START);
        break;
      //点开陪群
      case R.id.text_group:
        bundle.putInt("type", 0);
        ActivityNavigator.startActivity(mContext, UncultivatedActivity.class, bundle);
        break;
      case R.id.text_follow:
        bundle.putInt("style", 3);
        ActivityNavigator.startActivity(mContext, CollectionActivity.class, bundle);
        break;
      case R.id.text_collection:
        bundle.putInt("style", 1);
        ActivityNavigator.startActivity(mContext, CollectionActivity.class, bundle);
        break;
      case R.id.text_blog:
        bundle.putInt("style", 2);
        ActivityNavigator.startActivity(mContext, CollectionActivity.class, bundle);
        break;
      //搜索
      case R.id.text_search:
        ActivityNavigator.startActivity(mContext, MsgSearchActivity.class);
        break;

    }
  }

  private void onStartActivity(Bundle bundle) {
    if (mPosition == 0) {
      if (type == 0) {
        FirstPopupWindow firstPopupWindow = new FirstPopupWindow(mContext);
        firstPopupWindow.showPopupWindow(imgAddRight);
        firstPopupWindow.setOnFirstPopupClickListener(new FirstPopupWindow.OnFirstPopupClickListener() {
          @Override
          public void onFirstClick(View v) {
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
              ActivityNavigator.startActivity(mContext, ScanningActivity.class);
            } else {
              ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.CAMERA}, REQUEST_PERMISION_CODE_CAMARE);
            }
          }
        });
      } else {
        ActivityNavigator.startActivity(mContext, ConnectAddFriendActivity.class);
      }
    } else if (mPosition == 2) {
      bundle.putInt(PublishDynamicActivity.PUBLISH_TYPE, 1);
      ActivityNavigator.startActivity(mContext, PublishDynamicActivity.class, bundle);
    }
  }

  private void onChangeColor(int position) {
    imgAddRight.setVisibility(View.VISIBLE);
    text_add_left.setVisibility(View.GONE);
    ll_title_bar.setVisibility(View.GONE);
    title_bar.setVisibility(View.VISIBLE);
    textTitle.setVisibility(View.VISIBLE);
    iv_back.setVisibility(View.GONE);

    txt_message.setSelected(false);
    txt_blog.setSelected(false);
    txt_dynamic.setSelected(false);
    txt_mine.setSelected(false);

    txt_message.setTextColor(mContext.getResources().getColor(R.color.color_8989a6));
    txt_blog.setTextColor(mContext.getResources().getColor(R.color.color_8989a6));
    txt_dynamic.setTextColor(mContext.getResources().getColor(R.color.color_8989a6));
    txt_mine.setTextColor(mContext.getResources().getColor(R.color.color_8989a6));

    TextView checkedView = null;
    switch (position) {
      case 0: {
        checkedView = txt_message;
        text_add_left.setVisibility(View.VISIBLE);
        text_add_left.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.icon_person), null, null, null);
        text_add_left.setText("");
        ll_title_bar.setVisibility(View.VISIBLE);
        textTitle.setVisibility(View.GONE);
      }
      break;
      case 1: {
        checkedView = txt_blog;
        title_bar.setVisibility(View.GONE);
      }
      break;
      case 2: {
        checkedView = txt_dynamic;
        textTitle.setText("朋友圈");
      }
      break;
      case 3: {
        checkedView = txt_mine;
        textTitle.setText("我的");
        imgAddRight.setVisibility(View.GONE);
      }
      break;

    }
    checkedView.setSelected(true);
    checkedView.setTextColor(mContext.getResources().getColor(R.color.color_f93967));

  }


  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (resultCode == -1) {
      switch (requestCode) {
        case RESULT_REQUEST_CODE:
          if (null != data) {
            Toast.makeText(this, "codeType:" + data.getStringExtra("result_code_type") + "-----content:" + data.getStringExtra("result_content"), Toast.LENGTH_SHORT).show();
          } else {
            return;
          }
        default:
          break;
      }
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_PERMISION_CODE_CAMARE:
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          ActivityNavigator.startActivity(mContext, ScanningActivity.class);
        } else {
          DialogManager.getInstance().showOpenSettingsDialog(mContext, mContext.getResources().getString(R.string.text_power));
        }
        break;
      default:
        break;
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      if (ll_main.isDrawerOpen(Gravity.START)) {
        ll_main.closeDrawers();
      } else {
        moveTaskToBack(false);

      }
      return true;
    }
    return super.onKeyDown(keyCode, event);

  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    RongIM.getInstance().removeUnReadMessageCountChangedObserver(iUnReadMessageObserver);
  }
}
