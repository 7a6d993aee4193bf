/* Stand-in for the RongCloud IM kit: one tab of the emoticon board; its page is a view. */
package io.rong.imkit.emoticon;

import android.content.Context;
import android.view.View;

public interface IEmoticonTab {
    View obtainTabPager(Context context);
}
