/* Stand-in for the RongCloud IM kit: emoji text helper. The platform font draws emoji itself, so ensure only makes
 * the text spannable. */
package io.rong.imkit.emoticon;

import android.text.SpannableStringBuilder;

public class AndroidEmoji {
    public static CharSequence ensure(String input) {
        return input == null ? null : new SpannableStringBuilder(input);
    }
}
