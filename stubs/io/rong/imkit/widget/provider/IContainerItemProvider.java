/* Stand-in for the RongCloud IM kit: the item provider contract. A MessageProvider renders one message content class
 * in the conversation view (newView / bindView), gives its conversation-list summary and handles taps. */
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;

import io.rong.imkit.model.UIMessage;
import io.rong.imlib.model.MessageContent;

public interface IContainerItemProvider<T> {
    View newView(Context context, ViewGroup group);

    void bindView(View view, int position, T data);

    abstract class MessageProvider<C extends MessageContent> implements IContainerItemProvider<UIMessage> {
        @Override
        @SuppressWarnings("unchecked")
        public final void bindView(View view, int position, UIMessage data) {
            bindView(view, position, (C) data.getContent(), data);
        }

        public abstract void bindView(View view, int position, C content, UIMessage message);

        public abstract Spannable getContentSummary(C content);

        public Spannable getContentSummary(Context context, C content) {
            return getContentSummary(content);
        }

        public abstract void onItemClick(View view, int position, C content, UIMessage message);

        public void onItemLongClick(View view, int position, C content, UIMessage message) {
        }
    }
}
