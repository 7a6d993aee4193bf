/*
 * Hosts a two-page ViewPager (a MessageFragment and a ConnectingFragment) and keeps a pair of tab
 * labels and indicator views, which it finds in the hosting activity's layout, in step with the
 * selected page. Page swipes, taps on either label and a "jump_contact" broadcast all go through
 * changeViewPager, which sets the pager item and restyles the labels. initData needs the
 * activity's views to exist already, because it looks them up with getActivity().findViewById. The
 * broadcast action it registers is removed again in onDestroy.
 */
package com.evvitor.niuniu.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.evvitor.niuniu.R;
import com.evvitor.niuniu.base.BaseFragment;
import com.evvitor.niuniu.base.adapter.BaseFragmentAdapter;
import com.evvitor.niuniu.contact.fragment.ConnectingFragment;
import com.evvitor.niuniu.di.component.AppComponent;
import com.evvitor.niuniu.di.component.DaggerFragmentComponent;
import com.evvitor.niuniu.di.module.FragmentModule;
import com.evvitor.niuniu.ui.present.MainPresent;
import com.evvitor.niuniu.widget.receiver.BroadcastManager;

import java.util.ArrayList;
import java.util.List;

public class TalkFragment extends BaseFragment<MainPresent> implements ViewPager.OnPageChangeListener, View.OnClickListener {

    /**
     * Tab chrome belonging to the hosting activity, not to this fragment's layout; vw_subheading
     * is the indicator shown for page 0 and vw_title the one shown for page 1.
     */
    View vw_subheading;
    View vw_title;
    TextView text_subheading;
    TextView text_personal;
    /**
     * Kept index-aligned: entry i of stringList is the title for entry i of fragmentList.
     */
    List<Fragment> fragmentList = new ArrayList<>();
    List<String> stringList = new ArrayList<>();
    @BindView(R.id.vp_message)
    ViewPager vp_message;

    @Override
    protected void setupActivityComponent(AppComponent appComponent, FragmentModule module) {
        DaggerFragmentComponent.builder().
                fragmentModule(module)
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_message;
    }

    @Override
    protected void initData() {
        super.initData();
        // These ids must exist in the hosting activity's layout, since the click listeners below
        // are set on the looked-up views directly.
        vw_subheading = getActivity().findViewById(R.id.vw_subheading);
        vw_title = getActivity().findViewById(R.id.vw_title);
        text_subheading = (TextView) getActivity().findViewById(R.id.text_subheading);
        text_personal = (TextView) getActivity().findViewById(R.id.text_personal);
        text_subheading.setOnClickListener(this);
        text_personal.setOnClickListener(this);
        // addFragment must run after the label and indicator fields are set, because its closing
        // changeViewPager(0) call restyles them.
        addFragment();
        addListener();
    }

    private void addFragment() {
        fragmentList.add(new MessageFragment());
        fragmentList.add(new ConnectingFragment());
        // Tab titles for the two pages, in the same order as the fragments above.
        stringList.add("消息");
        stringList.add("人脉");
        // The child fragment manager ties the pages' lifecycle to this fragment rather than to the
        // activity.
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getChildFragmentManager(), stringList, fragmentList);
        vp_message.setAdapter(adapter);
        vp_message.addOnPageChangeListener(this);
        // A limit of 2 covers both pages, so neither page is torn down while the other is shown.
        vp_message.setOffscreenPageLimit(2);
        // Applies the page-0 label colours and indicator explicitly at setup.
        changeViewPager(0);
    }

    /**
     * 加载广播接收器
     */
    private void addListener() {
        // Any sender of the "jump_contact" action switches this screen to page 1; the registration
        // is keyed by the action name, which onDestroy uses to remove it.
        BroadcastManager.getInstance(mContext).addAction("jump_contact", new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                changeViewPager(1);
            }
        });
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        // Swipes land here, so the label styling follows the page the user scrolled to.
        changeViewPager(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Any position other than 0 gets page-1 styling. For example, position 1 turns text_personal
     * to color_f93967 and text_subheading to color_333333, shows vw_title and hides vw_subheading.
     * INVISIBLE rather than GONE keeps each indicator's space in the layout.
     */
    private void changeViewPager(int position) {
        vp_message.setCurrentItem(position);
        if (position == 0) {
            text_subheading.setTextColor(mContext.getResources().getColor(R.color.color_f93967));
            text_personal.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            vw_subheading.setVisibility(View.VISIBLE);
            vw_title.setVisibility(View.INVISIBLE);
        } else {
            text_subheading.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            text_personal.setTextColor(mContext.getResources().getColor(R.color.color_f93967));
            vw_subheading.setVisibility(View.INVISIBLE);
            vw_title.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        // Ids other than the two labels fall through with no effect.
        switch (view.getId()) {
            case R.id.text_subheading:
                changeViewPager(0);
                break;
            case R.id.text_personal:
                changeViewPager(1);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the receiver registered under the same "jump_contact" key in addListener.
        BroadcastManager.getInstance(mContext).destroy("jump_contact");
    }

}
