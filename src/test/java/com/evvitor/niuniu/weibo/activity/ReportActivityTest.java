package com.evvitor.niuniu.weibo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;


import com.evvitor.niuniu.AppTestCase;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.dynamic.DynamicDetailsActivity;
import com.evvitor.niuniu.ui.activity.MainActivity;

import java.util.List;
import java.util.Map;

import backend.TestFeed;
import okhttp3.FormBody;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ReportActivityTest extends AppTestCase {

    private String me, friend;

    private void users() throws Exception {
        me = register("13800000001", "secret1");
        friend = register("13800000002", "secret1");
        befriend(me, friend);
    }

    /** Opens the row with this text on the current tab and returns the screen it started. */
    private static <T extends android.app.Activity> T openRow(MainActivity main, String text, Class<T> screen) {
        waitFor(text, () -> textView(main.getWindow().getDecorView(), text) != null);
        rowOf(textView(main.getWindow().getDecorView(), text)).performClick();
        return launch(screen, waitForStarted(screen));
    }

    /** Picks the category and submits; returns the report the backend recorded. */
    private Map<String, Object> report(ReportActivity report, String category) {
        rowOf(textView(report.getWindow().getDecorView(), category)).performClick();
        click(report, R.id.btn_report);
        waitFor("the report", report::isFinishing);
        assertEquals("已成功举报该违规内容", ShadowToast.getTextOfLatestToast());
        List<Map<String, Object>> reports = TestFeed.reports(server);
        assertEquals(1, reports.size());
        return reports.get(0);
    }

    @Test
    public void aBlogIsReportedOnceACategoryIsChosen() throws Exception {
        users();
        String bid = post("circle/circle-service/blog/saveblog", new FormBody.Builder().add("uid", friend).add("txt", "spam blog")
                .build()).get("data").getAsString();
        MainActivity main = loginToMain("13800000001", "secret1");
        click(main, R.id.txt_blog);
        WeiBoDetailsActivity details = openRow(main, "spam blog", WeiBoDetailsActivity.class);
        details.findViewById(R.id.icon_report).performClick();
        ReportActivity report = launch(ReportActivity.class, waitForStarted(ReportActivity.class));

        click(report, R.id.btn_report);
        assertEquals("请选择举报类型", ShadowToast.getTextOfLatestToast());
        assertFalse(report.isFinishing());
        assertEquals(0, TestFeed.reports(server).size());

        Map<String, Object> held = report(report, "垃圾营销");
        assertEquals("1", held.get("bc"));
        assertEquals(bid, held.get("bcid"));
        assertEquals(friend, held.get("ruid"));
        assertEquals("垃圾营销", held.get("rtype"));
    }

    @Test
    public void aMomentIsReportedFromItsDetails() throws Exception {
        users();
        String cid = post("circle/circle-service/circle/savecircle", new FormBody.Builder().add("uid", friend).add("txt", "rude moment")
                .build()).getAsJsonObject("data").get("cid").getAsString();
        MainActivity main = loginToMain("13800000001", "secret1");
        DynamicDetailsActivity details = openRow(main, "rude moment", DynamicDetailsActivity.class);
        click(details, R.id.img_more);
        pickAction(0);
        ReportActivity report = launch(ReportActivity.class, waitForStarted(ReportActivity.class));

        Map<String, Object> held = report(report, "人身攻击");
        assertEquals("2", held.get("bc"));
        assertEquals(cid, held.get("bcid"));
        assertEquals(friend, held.get("ruid"));
        assertEquals("rude moment", held.get("txt"));
    }
}
