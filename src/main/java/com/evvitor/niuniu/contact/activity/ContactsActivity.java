/*
 * Shows a friend's detail screen: avatar, name lines, an optional phone row, and a two-page pager
 * of blog and dynamic content. Its main button either verifies, sends a friend request, or opens a
 * private chat. initData reads the intent extras and then takes one of two paths. For friendType 1
 * it shows a passed Friends object directly; otherwise it shows the locally stored friend and
 * calls the presenter's searchFriend. setBaseInfo, the contract callback, stores the friend that
 * the click handlers and onActivityResult depend on. Tab clicks and page swipes both go through
 * changeViewPager, which keeps the pager and the tab styling in step.
 */
package com.evvitor.niuniu.contact.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvitor.library.utils.ImageLoader;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.app.PreferenceHelper;
import com.evvitor.niuniu.base.BaseActivity;
import com.evvitor.niuniu.contact.contract.FriendInfoContract;
import com.evvitor.niuniu.contact.present.FriendInfoPresent;
import com.evvitor.niuniu.di.component.AppComponent;
import com.evvitor.niuniu.di.component.DaggerActivityComponent;
import com.evvitor.niuniu.di.module.ActivityModule;
import com.evvitor.niuniu.model.db.DataBaseHelper;
import com.evvitor.niuniu.model.db.Friends;
import com.evvitor.niuniu.model.db.JContactEntity;
import com.evvitor.niuniu.widget.UpdateDataUtils;
import com.evvitor.niuniu.widget.popwindow.CommentPopupWindow;
import com.evvitor.niuniu.widget.receiver.BroadcastManager;

import com.evvitor.niuniu.util.ActivityNavigator;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

/**
 * 好友详情界面
 */
public class  ContactsActivity extends BaseActivity<FriendInfoPresent> implements ViewPager.OnPageChangeListener, View.OnClickListener,
        FriendInfoContract.Model {

    @BindView(R.id.btn_send_message)
    Button btn_send_message;
    @BindView(R.id.text_title)
    TextView text_title;
    @BindView(R.id.tv_old_name)
    TextView tv_old_name;
    @BindView(R.id.tv_details_phone)
    TextView tv_details_phone;
    @BindView(R.id.tv_nickName)
    TextView tv_nickName;

    @BindView(R.id.tv_blog)
    TextView tv_blog;
    @BindView(R.id.tv_dynamic)
    TextView tv_dynamic;

    @BindView(R.id.ll_details)
    LinearLayout ll_details;
    @BindView(R.id.ll_phone)
    LinearLayout ll_phone;
    @BindView(R.id.img_friend_info)
    ImageView icon_connect_details;

    @BindView(R.id.img_add_right)
    ImageView img_add_right;
    @BindView(R.id.view_pager)
    ViewPager view_pager;

    /**
     * Current friend. It stays null until setBaseInfo runs, and while it is null the more menu and
     * the send button do nothing.
     */
    Friends friends;
    /**
     * Name given to the chat screen. setBaseInfo sets it to the nick when that is non-empty,
     * otherwise to the netname.
     */
    String nickName = "";
    /**
     * Group nickname from the intent. It may be null, which TextUtils.isEmpty treats the same as
     * empty.
     */
    String groupName = "";
    /**
     * Read from the intent with default 0. Type 1 shows a friend passed as "model" together with
     * the phone row, and type 3 turns the button into a verification action. Any other type loads
     * the friend by "friendID".
     */
    int friendType;
    /**
     * Contact entry from the "contacts" extra; it is used only by agreeOperation when friendType
     * is 3.
     */
    JContactEntity entity;
    /**
     * Index from the intent that is handed to deleteFriend; it defaults to 0.
     */
    int position = 0;

    @Override
    protected void setupActivityComponent(AppComponent appComponent, ActivityModule activityModule) {
        DaggerActivityComponent.builder()
                .activityModule(activityModule)
                .appComponent(appComponent)
                .build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_connect_details;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        text_title.setText("好友详情");
        img_add_right.setImageResource(R.drawable.icon_title_more);
        // The pager adapter is set up before any setBaseInfo call, since setBaseInfo may pass blog
        // and dynamic data to the presenter.
        mPresenter.initAdapter(getSupportFragmentManager(), view_pager);
        if (getIntent() != null) {
            friendType = getIntent().getIntExtra("friendType", 0);
            position = getIntent().getIntExtra("position", 0);
            groupName = getIntent().getStringExtra("groupName");
            entity = (JContactEntity) getIntent().getSerializableExtra("contacts");
            // Type 1 displays the passed Friends as is, with no database lookup or search.
            if (friendType == 1) {
                setBaseInfo((Friends) getIntent().getSerializableExtra("model"));
            } else {
                // For other types the more button is shown up front; setBaseInfo hides it again
                // when the profile is the current user's own.
                img_add_right.setVisibility(View.VISIBLE);
                String userId = getIntent().getStringExtra("friendID");
                // A locally stored friend, if one is found, is shown at once. searchFriend is
                // still issued for the same id either way.
                Friends friendss = DataBaseHelper.getInstance().getFriendById(userId);
                if (friendss != null) {
                    setBaseInfo(friendss);
                }
                mPresenter.searchFriend(userId);
            }
        }
        // The page listener is added last, after the first content has been set up.
        view_pager.addOnPageChangeListener(this);
    }

    @OnClick({R.id.btn_send_message, R.id.img_add_right, R.id.tv_blog, R.id.tv_dynamic})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_add_right:
                // The menu needs a loaded friend. The popup reports 1 for delete. Any other value
                // opens FriendInfoMarkActivity with request code 4, and onActivityResult handles
                // its result.
                if (friends != null) {
                    new CommentPopupWindow(mContext, img_add_right, friendType, new CommentPopupWindow.moneyRecordListener() {
                        @Override
                        public void OnClickListener(int i) {
                            if (i == 1) {
                                mPresenter.deleteFriend(friends, PreferenceHelper.getUserId(), friends.getUid(), position);
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("friend", friends);
                                ActivityNavigator.startActivityForResult(mContext, FriendInfoMarkActivity.class, 4, bundle);
                            }
                        }
                    });
                }
                break;
            case R.id.tv_blog:
                changeViewPager(0);
                break;
            case R.id.tv_dynamic:
                changeViewPager(1);
                break;
            case R.id.btn_send_message:
                if (friends == null) {
                    break;
                }
                // Each branch mirrors the label set at the end of setBaseInfo. Type 3 agrees to
                // the request. When if_my_friend is "0" and the profile is someone else's, the
                // request screen opens with code 7. Every other case opens a private chat titled
                // with nickName.
                if (friendType == 3) {
                    mPresenter.agreeOperation(friends.getUid(), "", entity);
                } else if (friends.getIf_my_friend().equals("0") && !friends.getUid().equals(PreferenceHelper.getUserId())) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("model", friends);
                    ActivityNavigator.startActivityForResult(mContext, ContactRequestSendActivity.class, 7, bundle);
                } else {
                    RongIM.getInstance().startConversation(mContext, Conversation.ConversationType.PRIVATE, friends.getUid(), nickName);
                }
                break;
        }
    }

    @Override
    public void setBaseInfo(Friends friend) {
        this.friends = friend;
        // Example: nick empty and netname "abc" gives nickName "abc"; nick "xyz" gives "xyz"
        // whatever the netname is.
        nickName = TextUtils.isEmpty(friend.getNick()) ? friend.getNetname() : friend.getNick();
        ImageLoader.loadImageWithTransform(friend.getHardpic(), icon_connect_details);
        // Type 1 shows the netname and phone. Other types hide the phone row and choose the name
        // lines below.
        if (friendType == 1) {
            tv_nickName.setText(friend.getNetname());
            tv_details_phone.setText(friend.getMobile());
            tv_old_name.setVisibility(View.GONE);
        } else {
            ll_phone.setVisibility(View.GONE);
            tv_old_name.setVisibility(View.GONE);
            // When viewing one's own profile with a group name present, show nickName and, beneath
            // it, the group nickname label.
            if (!TextUtils.isEmpty(groupName) && friend.getUid().equals(PreferenceHelper.getUserId())) {
                tv_old_name.setVisibility(View.VISIBLE);
                tv_nickName.setText(nickName);
                tv_old_name.setText(getString(R.string.ac_contact_group_nick_name) + " " + groupName);
            } else {
                // When both nick and netname are set, the nick is the main name. For someone else,
                // the netname also appears beneath it under the nickname label. If either is
                // empty, only nickName is shown.
                if (!TextUtils.isEmpty(friend.getNick()) && !TextUtils.isEmpty(friend.getNetname())) {
                    tv_nickName.setText(friend.getNick());
                    if (!friend.getUid().equals(PreferenceHelper.getUserId())) {
                        tv_old_name.setText(getString(R.string.ac_contact_nick_name) + " " + friend.getNetname());
                        tv_old_name.setVisibility(View.VISIBLE);
                    }
                } else {
                    tv_nickName.setText(nickName);
                }
            }
            if (friend.getUid().equals(PreferenceHelper.getUserId())) {
                img_add_right.setVisibility(View.GONE);
            } else {
                img_add_right.setVisibility(View.VISIBLE);
            }
            // Blog and circle data are passed to the presenter only when present, and only outside
            // type 1.
            if (friend.getBlog() != null) {
                mPresenter.initBlogDetail(friend.getBlog());
            }
            if (friend.getCircle() != null) {
                mPresenter.initDynamicDetail(friend.getCircle());
            }
        }
        // The label order here must match the branch order in onClick, so that the text always
        // describes what a tap does.
        if(friendType == 3){
            btn_send_message.setText(mContext.getResources().getString(R.string.text_verification));
        }else if (friend.getIf_my_friend().equals("0") && !friend.getUid().equals(PreferenceHelper.getUserId())) {
            btn_send_message.setText(mContext.getResources().getString(R.string.text_add_friend));
        } else {
            btn_send_message.setText(mContext.getResources().getString(R.string.text_message));
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // ViewPager reports a selection only when the item changes, so the setCurrentItem inside
        // changeViewPager does not loop back here.
        changeViewPager(i);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    //切换ViewPager
    private void changeViewPager(int type) {
        // Page 0 is the blog tab; any other value is treated as the dynamic tab. The selected tab
        // gets the accent color and the underline drawable, and the other tab loses both.
        view_pager.setCurrentItem(type);
        if (type == 0) {
            tv_blog.setTextColor(mContext.getResources().getColor(R.color.color_f93967));
            tv_dynamic.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            tv_blog.setCompoundDrawablesWithIntrinsicBounds(null, null, null, mContext.getResources().getDrawable(R.drawable.under_line));
            tv_dynamic.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            tv_blog.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            tv_dynamic.setTextColor(mContext.getResources().getColor(R.color.color_f93967));
            tv_blog.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tv_dynamic.setCompoundDrawablesWithIntrinsicBounds(null, null, null, mContext.getResources().getDrawable(R.drawable.under_line));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 4 comes from FriendInfoMarkActivity. Result 33 replaces only the main name.
        // Result 32 shows the new remark with the netname beneath it and refreshes the chat user
        // cache.
        if (requestCode == 4 && resultCode == 33) {
            tv_nickName.setText(data.getStringExtra("nick_name"));
        } else if (requestCode == 4 && resultCode == 32) {
            String newName = data.getStringExtra("nick_name");
            tv_old_name.setVisibility(View.VISIBLE);
            tv_nickName.setText(newName);
            tv_old_name.setText(getString(R.string.ac_contact_nick_name) + " " + friends.getNetname());
            // A null avatar URL becomes a null Uri rather than being parsed.
            RongIM.getInstance().refreshUserInfoCache(new UserInfo(friends.getUid(), newName, friends.getHardpic() == null ? null : Uri.parse(friends.getHardpic())));
        } else if (requestCode == 7 && resultCode == 9) {
            friends.setIf_my_friend("1");
            btn_send_message.setText(mContext.getResources().getString(R.string.text_message));
            BroadcastManager.getInstance(mContext).sendBroadcast("update_contact");
            UpdateDataUtils.getInstance().addFriends(friends.getUid(), friends.getNetname(), friends.getHardpic());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
