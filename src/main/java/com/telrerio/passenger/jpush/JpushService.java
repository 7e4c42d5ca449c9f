/*
 * Extends the JPush SDK's JCommonService unchanged, adding no members.
 */
package com.telrerio.passenger.jpush;

import cn.jpush.android.service.JCommonService;

public class JpushService extends JCommonService {
}
