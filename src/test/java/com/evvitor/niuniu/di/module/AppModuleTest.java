/*
 * Checks where the app's Retrofit client points: with the niuniu.base_url property set it uses the
 * test server's address, and once the property is cleared it uses Constants.Base_Url.
 */
package com.evvitor.niuniu.di.module;

import static org.junit.Assert.assertEquals;

import com.evvitor.niuniu.AppTestCase;
import com.evvitor.niuniu.app.Constants;
import com.evvitor.niuniu.base.MyApplication;

import org.junit.Test;

public class AppModuleTest extends AppTestCase {

    @Test
    public void baseUrlSettingReachesTheAppsRetrofit() {
        assertEquals(server.baseUrl(), MyApplication.getAppComponent().getRetrofit().baseUrl().toString());
    }

    @Test
    public void withoutTheSettingTheAppTalksToItsOwnServer() {
        System.clearProperty("niuniu.base_url");
        assertEquals(Constants.Base_Url, MyApplication.getAppComponent().getRetrofit().baseUrl().toString());
    }
}
