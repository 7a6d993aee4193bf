/*
 * Application start-up that stores itself and a newly built AppComponent in static fields. It then
 * initialises the local database and push, and starts the RongIM messaging client with the app's
 * custom message types and their display providers. Screens reach injection through
 * getAppComponent, which returns null until onCreate has run.
 */
package com.evvitor.niuniu.base;

import com.evvitor.library.BasicApplication;
import com.evvitor.niuniu.di.component.AppComponent;
import com.evvitor.niuniu.di.component.DaggerAppComponent;
import com.evvitor.niuniu.di.module.AppModule;
import com.evvitor.niuniu.model.db.DataBaseHelper;
import com.evvitor.niuniu.im.ContactMessageProvider;
import com.evvitor.niuniu.im.RongImAppContext;
import com.evvitor.niuniu.im.contactcard.ContactCardMessageProvider;
import com.evvitor.niuniu.im.contactcard.ContactMessage;
import com.evvitor.niuniu.im.extend.RedPacketMessage;
import com.evvitor.niuniu.im.extend.RedPacketMessageProvider;
import com.evvitor.niuniu.im.extend.RedPacketOpenMessageProvider;
import com.evvitor.niuniu.im.extend.RedPacketOpenedMessage;
import com.evvitor.niuniu.im.extend.ShareMessage;
import com.evvitor.niuniu.im.extend.ShareMessageProvider;
import com.evvitor.niuniu.im.extend.TransferAccountsMessage;
import com.evvitor.niuniu.im.extend.TransferAccountsMessageProvider;

import cn.jpush.android.api.JPushInterface;

import io.rong.imkit.RongIM;

/**
 * 应用入口: 建立全局注入组件, 初始化本地数据库、即时通讯和推送
 */
public class MyApplication extends BasicApplication {

    /**
     * Assigned in onCreate; null before then.
     */
    public static MyApplication application;

    private static AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        // Built once per process here; BaseActivity and BaseFragment read it through
        // getAppComponent as each screen is created.
        appComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
        DataBaseHelper.init(this);
        JPushInterface.init(this);
        // 即时通讯: 自定义消息类型和它们的显示模板, 再设置用户/群组信息和监听
        RongIM.init(this);
        // Registering message types needs RongIM.init to have run first.
        RongIM.registerMessageType(RedPacketMessage.class);
        RongIM.registerMessageType(RedPacketOpenedMessage.class);
        RongIM.registerMessageType(ShareMessage.class);
        RongIM.registerMessageType(TransferAccountsMessage.class);
        RongIM.registerMessageType(ContactMessage.class);
        RongIM.registerMessageTemplate(new RedPacketMessageProvider());
        RongIM.registerMessageTemplate(new RedPacketOpenMessageProvider());
        RongIM.registerMessageTemplate(new ShareMessageProvider());
        RongIM.registerMessageTemplate(new TransferAccountsMessageProvider());
        RongIM.registerMessageTemplate(new ContactCardMessageProvider());
        RongIM.registerMessageTemplate(new ContactMessageProvider());
        // Comes last, after RongIM is initialised and every custom type and template is
        // registered.
        RongImAppContext.init(this);
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }
}
