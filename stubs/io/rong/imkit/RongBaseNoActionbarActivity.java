/* Stand-in for the RongCloud IM kit: base of the kit's screens without an action bar. */
package io.rong.imkit;

import android.support.v4.app.FragmentActivity;

public class RongBaseNoActionbarActivity extends FragmentActivity {
}
