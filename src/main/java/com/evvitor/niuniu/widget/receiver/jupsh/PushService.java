/*
 * Subclasses the JPush JCommonService without adding or overriding anything.
 */
package com.evvitor.niuniu.widget.receiver.jupsh;

import cn.jpush.android.service.JCommonService;

public class PushService  extends JCommonService {

}
