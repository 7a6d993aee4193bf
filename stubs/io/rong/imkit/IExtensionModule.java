/* Stand-in for the RongCloud IM kit: a module that adds emoticon tabs to the input board. */
package io.rong.imkit;

import io.rong.imkit.emoticon.IEmoticonTab;

import java.util.List;

public interface IExtensionModule {
    List<IEmoticonTab> getEmoticonTabs();
}
