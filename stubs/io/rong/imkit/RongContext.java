/* Stand-in for the RongCloud IM kit: the kit's application context (set by RongIM.init) and its registry of message
 * providers, one per MessageContent class named in the provider's @ProviderTag. */
package io.rong.imkit;

import android.content.Context;
import android.content.ContextWrapper;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.MessageContent;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RongContext extends ContextWrapper {
    private static RongContext instance;
    private final Map<Class<? extends MessageContent>, IContainerItemProvider.MessageProvider<?>> templates = new ConcurrentHashMap<>();

    private RongContext(Context base) {
        super(base);
    }

    static void init(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.getBaseContext() != app) instance = new RongContext(app);
    }

    /** Null until RongIM.init has run. */
    public static RongContext getInstance() {
        return instance;
    }

    public void registerMessageTemplate(IContainerItemProvider.MessageProvider<?> provider) {
        ProviderTag tag = provider.getClass().getAnnotation(ProviderTag.class);
        if (tag == null) throw new IllegalArgumentException(provider.getClass().getName() + " has no @ProviderTag");
        templates.put(tag.messageContent(), provider);
    }

    /** The provider registered for the content class, or null. */
    public IContainerItemProvider.MessageProvider<?> getMessageTemplate(Class<? extends MessageContent> type) {
        return templates.get(type);
    }
}
