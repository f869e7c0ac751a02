/*
 * Seeds sms rows for two libraries and checks that the admin's SMS History shows only GL-001's
 * messages. The checks cover the total, each row's number, message count and text, and that the
 * other library's number is absent.
 */
package com.talvaza.glibrary.amodule.sms.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.talvaza.glibrary.AppRun;
import com.talvaza.glibrary.amodule.dashborad.Dash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apistandin.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class SmsHistoryTest {

    /** A message as the member messaging screen sends it (add_master.php?type=send_msg). */
    private static void sent(ApiServer server, String libid, String org, String mobile, String message, String count) {
        // message_word is the message's character count, e.g. 25 for "Your book is due tomorrow";
        // mem_id and log_by are fixed because nothing here checks them.
        server.add("sms", "libid", libid, "org_id", org, "mem_id", "M-1", "mobile_no", mobile, "message", message,
                "no_of_msg", count, "message_word", String.valueOf(message.length()), "log_by", "1");
    }

    @Test
    public void listsTheLibrarysSentMessages() throws Exception {
        ApiServer server = AppRun.start();
        // The seeded organization's id ties the first two rows to the signed-in admin's library;
        // the third row uses another libid and org, so it must be filtered out.
        String org = server.rows("organization").get(0).get("id");
        sent(server, "GL-001", org, "9800000002", "Your book is due tomorrow", "1");
        sent(server, "GL-001", org, "9800000003", "Please return the atlas", "2");
        sent(server, "GL-002", "9", "9811111111", "Another library's message", "1");

        Activity history = AppRun.drawer(AppRun.signInAdmin(), "SMS History");
        // The total counts rows, not the no_of_msg sum: the rows hold 1 and 2 messages, a sum of
        // 3, yet the screen must show 2.
        Dash.shows(history.getWindow(), "Total: 2 SMS");
        String texts = AppRun.texts(history.getWindow().getDecorView());
        // Texts join with newlines in view order, so this pins each row as number, SMS count, then
        // message, with the rows in the order they were added.
        assertTrue(texts, texts.contains("9800000002\nSMS: 1\nYour book is due tomorrow\n9800000003\nSMS: 2\nPlease return the atlas"));
        assertEquals(-1, texts.indexOf("9811111111"));
    }
}
