/*
 * Shows Rong IM's conversation list by placing a ConversationListFragment into the
 * conversation_list_container of fragment_message. The setupActivityComponent override is empty,
 * so no presenter is injected into this fragment.
 */
package com.evvitor.niuniu.message;

import com.evvitor.niuniu.R;
import com.evvitor.niuniu.base.BaseFragment;
import com.evvitor.niuniu.base.present.BasePresenter;
import com.evvitor.niuniu.di.component.AppComponent;
import com.evvitor.niuniu.di.module.FragmentModule;

import io.rong.imkit.fragment.ConversationListFragment;

/**
 * 消息页(TalkFragment的第一页): 显示融云会话列表(单聊和群聊), 点击会话进入ConversationActivity
 */
public class MessageFragment extends BaseFragment<BasePresenter> {

    /**
     * 会话列表不需要Presenter, 不在FragmentComponent里注入
     */
    @Override
    protected void setupActivityComponent(AppComponent appComponent, FragmentModule fragmentModule) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initData() {
        super.initData();
        // After recreation, the child fragment manager can already hold the list restored from
        // saved state. Checking the container first keeps a second list from being stacked on top
        // of it.
        if (getChildFragmentManager().findFragmentById(R.id.conversation_list_container) == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.conversation_list_container, new ConversationListFragment())
                    .commit();
        }
    }
}
