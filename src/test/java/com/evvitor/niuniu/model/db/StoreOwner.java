package com.evvitor.niuniu.model.db;

import com.evvitor.niuniu.app.PreferenceHelper;
import com.evvitor.niuniu.model.ImModel;
import com.google.gson.Gson;

/**
 * Test helper: the logged-in user, saved the way the login screen saves the server's answer, and
 * an app restart of the store (the session's cached entities are dropped, rows come from the file).
 */
final class StoreOwner {

    private StoreOwner() {
    }

    static void loginAs(String userId) {
        ImModel account = new Gson().fromJson("{\"id\":\"" + userId + "\",\"name\":\"user" + userId
                + "\",\"hardpic\":\"\",\"phone\":\"1380000" + userId + "\",\"im_token\":\"token" + userId + "\"}",
                ImModel.class);
        PreferenceHelper.saveImInfo(account);
    }

    static DataBaseHelper reopen() {
        DataBaseHelper db = DataBaseHelper.getInstance();
        db.closeDB();
        db.openDB();
        return db;
    }
}
