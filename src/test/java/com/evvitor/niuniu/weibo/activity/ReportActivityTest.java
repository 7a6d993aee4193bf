/*
 * Checks reporting a blog and a moment. Each test seeds content by the friend, opens its details,
 * reaches the report screen and submits under a category. The report helper picks the category
 * row, submits, waits for the screen to finish and returns the single report that TestFeed
 * recorded. The tests then check its fields: bc is 1 for a blog and 2 for a moment, bcid is the
 * content id and ruid is the author.
 */
package com.evvitor.niuniu.weibo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.evvitor.niuniu.FeedTestCase;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.dynamic.DynamicDetailsActivity;
import com.evvitor.niuniu.ui.activity.MainActivity;

import java.util.List;
import java.util.Map;

import backend.TestFeed;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ReportActivityTest extends FeedTestCase {

    /** Picks the category and submits; returns the report the backend recorded. */
    private Map<String, Object> report(ReportActivity report, String category) {
        rowOf(findText(report.getWindow().getDecorView(), category)).performClick();
        click(report, R.id.btn_report);
        // The screen finishing marks a successful submit, and the toast is checked only after
        // that.
        waitFor("the report", report::isFinishing);
        assertEquals("已成功举报该违规内容", ShadowToast.getTextOfLatestToast());
        List<Map<String, Object>> reports = TestFeed.reports(server);
        // Exactly one report is expected, so a submit recorded twice, or a refused submit recorded
        // earlier, would fail here.
        assertEquals(1, reports.size());
        return reports.get(0);
    }

    @Test
    public void aBlogIsReportedOnceACategoryIsChosen() throws Exception {
        users(true);
        String bid = blog(friend, "spam blog");
        MainActivity main = login();
        click(main, R.id.txt_blog);
        WeiBoDetailsActivity details = openRow(main, "spam blog", WeiBoDetailsActivity.class);
        details.findViewById(R.id.icon_report).performClick();
        ReportActivity report = launch(ReportActivity.class, waitForStarted(ReportActivity.class));

        // With no category chosen, the submit is refused with a toast, the screen stays open and
        // nothing reaches the backend.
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
        users(true);
        String cid = moment(friend, "rude moment");
        MainActivity main = login();
        DynamicDetailsActivity details = openRow(main, "rude moment", DynamicDetailsActivity.class);
        click(details, R.id.img_more);
        // The first action of the moment's more sheet opens the report screen.
        pickAction(0);
        ReportActivity report = launch(ReportActivity.class, waitForStarted(ReportActivity.class));

        Map<String, Object> held = report(report, "人身攻击");
        assertEquals("2", held.get("bc"));
        assertEquals(cid, held.get("bcid"));
        assertEquals(friend, held.get("ruid"));
        // A moment report also carries the moment's text as txt.
        assertEquals("rude moment", held.get("txt"));
    }
}
