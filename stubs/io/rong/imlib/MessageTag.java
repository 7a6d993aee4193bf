/* Stand-in for the RongCloud IM SDK (imlib): the annotation naming a message type ("RC:TxtMsg") and how it is stored. */
package io.rong.imlib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MessageTag {
    /** Neither stored nor counted. */
    int NONE = 0;
    /** Stored in the conversation. */
    int ISPERSISTED = 1;
    /** Stored and counted toward the unread totals. */
    int ISCOUNTED = 3;

    String value();

    int flag() default ISCOUNTED;
}
