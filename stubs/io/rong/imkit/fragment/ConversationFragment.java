/* Stand-in for the RongCloud IM kit: one conversation's messages (oldest at the top) and a text input with a send
 * button. Each message is drawn by the provider registered for its content class (RongIM.registerMessageTemplate:
 * newView + bindView, tap -> onItemClick, long press -> onItemLongClick), else as its text. The conversation comes from
 * the fragment arguments or, failing that, the host activity's intent: "targetId" (or "TargetId"), "conversationType"
 * (Serializable) and optionally "indexMessageTime", as RongIM.startConversation sends them. While resumed it follows the
 * store and keeps the conversation read. */
package io.rong.imkit.fragment;

import android.content.Context;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.InMemoryIMServer;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.List;

public class ConversationFragment extends Fragment {
    private Conversation.ConversationType type;
    private String targetId;
    private long indexMessageTime;
    private ListView list;
    private ArrayAdapter<Message> adapter;
    private final InMemoryIMServer.Listener listener = userId -> {
        if (userId.equals(RongIMClient.getInstance().getCurrentUserId())) new Handler(Looper.getMainLooper()).post(this::reload);
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : getActivity().getIntent().getExtras();
        if (args != null) {
            type = (Conversation.ConversationType) args.getSerializable("conversationType");
            targetId = args.containsKey("targetId") ? args.getString("targetId") : args.getString("TargetId");
            indexMessageTime = args.getLong("indexMessageTime");
        }
        Context context = getActivity();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        list = new ListView(context);
        list.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
        adapter = new ArrayAdapter<Message>(context, 0) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return row(position, getItem(position), parent);
            }
        };
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        // The input bar in this stub is only a text field and a send button; the kit's input bar
        // also offers voice, emoticon and plugin panels.
        LinearLayout bar = new LinearLayout(context);
        EditText input = new EditText(context);
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(v -> {
            String text = input.getText().toString();
            if (TextUtils.isEmpty(text.trim()) || type == null) return;
            RongIM.getInstance().sendMessage(Message.obtain(targetId, type, TextMessage.obtain(text)), null, null, null);
            input.setText("");
        });
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(send);
        root.addView(bar);
        return root;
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
        String userId = RongIMClient.getInstance().getCurrentUserId();
        if (adapter == null || !isAdded() || userId == null || type == null) return;
        // This stub loads the whole conversation on every reload, where the kit's fragment loads
        // messages in pages and fetches older history as the user scrolls up.
        List<Message> messages = InMemoryIMServer.getMessages(userId, type, targetId);
        boolean first = adapter.isEmpty();
        adapter.clear();
        adapter.addAll(messages);
        InMemoryIMServer.clearUnread(userId, type, targetId);
        if (first && !messages.isEmpty()) {
            int shown = messages.size() - 1;
            for (int i = 0; i < messages.size(); i++) if (messages.get(i).getSentTime() == indexMessageTime) shown = i;
            list.setSelection(shown);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private View row(int position, Message message, ViewGroup parent) {
        Context context = getActivity();
        IContainerItemProvider.MessageProvider provider = RongContext.getInstance() == null ? null
                : RongContext.getInstance().getMessageTemplate(message.getContent().getClass());
        ProviderTag tag = provider == null ? null : provider.getClass().getAnnotation(ProviderTag.class);
        boolean text = message.getContent() instanceof TextMessage;
        boolean center = tag != null ? tag.centerInHorizontal() : !text;
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(pad, pad / 2, pad, pad / 2);
        row.setGravity(center ? Gravity.CENTER_HORIZONTAL
                : message.getMessageDirection() == Message.MessageDirection.SEND ? Gravity.END : Gravity.START);
        // This stub shows the sender only as a line of text with the name, or the user id when no
        // info is cached; the kit also draws the sender's portrait beside the message.
        if (!center && (tag == null || tag.showPortrait())) {
            UserInfo sender = RongUserInfoManager.getInstance().getUserInfo(message.getSenderUserId());
            TextView name = new TextView(context);
            name.setText(sender == null ? message.getSenderUserId() : sender.getName());
            row.addView(name);
        }
        if (provider == null) {
            TextView body = new TextView(context);
            body.setText(ConversationListFragment.summary(context, message.getContent()));
            row.addView(body);
            return row;
        }
        UIMessage ui = UIMessage.obtain(message);
        View body = provider.newView(context, row);
        provider.bindView(body, position, ui);
        body.setOnClickListener(v -> provider.onItemClick(v, position, message.getContent(), ui));
        body.setOnLongClickListener(v -> {
            provider.onItemLongClick(v, position, message.getContent(), ui);
            return true;
        });
        row.addView(body);
        return row;
    }
}
