/* Stand-in for the RongCloud IM kit: the conversation list of the connected user (pinned first, then newest first).
 * Each row shows the name from the user / group info cache, the last message's summary and the unread count; a tap
 * opens RongIM.startConversation. It follows the store while it is resumed. */
package io.rong.imkit.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.InMemoryIMServer;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ContactNotificationMessage;
import io.rong.message.GroupNotificationMessage;
import io.rong.message.TextMessage;

import java.util.List;

public class ConversationListFragment extends Fragment {
    private ArrayAdapter<Conversation> adapter;
    private final InMemoryIMServer.Listener listener = userId -> {
        if (userId.equals(RongIMClient.getInstance().getCurrentUserId())) new Handler(Looper.getMainLooper()).post(this::reload);
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This stub's list shows every conversation type with no portrait beside a row, while the
        // kit's fragment takes the types to list from its activity's URI and shows each
        // conversation's portrait.
        ListView list = new ListView(getActivity());
        adapter = new ArrayAdapter<Conversation>(getActivity(), 0) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return row(getItem(position));
            }
        };
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            Conversation c = adapter.getItem(position);
            RongIM.getInstance().startConversation(getActivity(), c.getConversationType(), c.getTargetId(), c.getConversationTitle());
        });
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        InMemoryIMServer.addListener(listener);
        reload();
    }

    @Override
    public void onPause() {
        InMemoryIMServer.removeListener(listener);
        super.onPause();
    }

    private void reload() {
        if (adapter == null || !isAdded()) return;
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                adapter.clear();
                adapter.addAll(conversations);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                adapter.clear();
            }
        });
    }

    private View row(Conversation conversation) {
        Context context = getActivity();
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        LinearLayout row = new LinearLayout(context);
        row.setPadding(pad, pad, pad, pad);
        row.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(context);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setText(conversation.getConversationTitle());
        TextView summary = new TextView(context);
        summary.setSingleLine();
        summary.setEllipsize(TextUtils.TruncateAt.END);
        summary.setText(summary(context, conversation.getLatestMessage()));
        texts.addView(title);
        texts.addView(summary);
        row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        if (conversation.getUnreadMessageCount() > 0) {
            TextView unread = new TextView(context);
            unread.setTextColor(Color.WHITE);
            unread.setBackgroundColor(Color.RED);
            unread.setPadding(pad / 2, 0, pad / 2, 0);
            unread.setText(conversation.getUnreadMessageCount() > 99 ? "99+" : String.valueOf(conversation.getUnreadMessageCount()));
            row.addView(unread);
        }
        return row;
    }

    /** The line a message shows in lists: its provider's summary, else the text of the kit's own messages. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static CharSequence summary(Context context, MessageContent content) {
        if (content == null) return "";
        IContainerItemProvider.MessageProvider provider = RongContext.getInstance() == null ? null
                : RongContext.getInstance().getMessageTemplate(content.getClass());
        if (provider != null) {
            CharSequence text = provider.getContentSummary(context, content);
            return text == null ? "" : text;
        }
        if (content instanceof TextMessage) return ((TextMessage) content).getContent();
        if (content instanceof GroupNotificationMessage) return ((GroupNotificationMessage) content).getMessage();
        if (content instanceof ContactNotificationMessage) return ((ContactNotificationMessage) content).getMessage();
        return "[" + InMemoryIMServer.objectNameOf(content) + "]";
    }
}
