/*
 * Drives the member list's per-row SMS and ID card actions under Robolectric, against the server
 * that AppRun.start returns, then checks both what the screens show and the rows the server
 * stored. The SMS test runs from a stored message template, through the SMS dialog's send button,
 * to the stored sms row and on to the admin's SMS History screen. The ID card test adds a member
 * and reads the card dialog's text.
 */
package com.talvaza.glibrary.amodule.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.talvaza.glibrary.AppRun;
import com.talvaza.glibrary.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import apistandin.ApiServer;

/** A member's SMS and ID card, from the member list's row. */
@RunWith(RobolectricTestRunner.class)
public class MessagingTest {
    ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.start();
    }

    @Test
    public void sendsAnSmsFromATemplate() {
        // The template's content becomes the body of the message. The expected text wraps it in a
        // greeting with the member's name and a closing line.
        server.add("msg_template", "libid", "GL-001", "type", "Due reminder", "content", "Please return your books.");
        Activity list = Members.list("Ravi Kumar");
        Members.click(list, "Ravi Kumar", R.id.iv_sms);
        Dialog sms = Members.dialog();
        Members.pick(sms.getWindow().getDecorView(), R.id.sp_smsType, "Due reminder");
        String message = ((TextView) sms.findViewById(R.id.et_message)).getText().toString();
        assertEquals("Dear Ravi Kumar, Please return your books.\n\nCity Library Main", message);
        sms.findViewById(R.id.btn_send).performClick();

        // Sending finishes after the click returns, so the test polls for the toast before it
        // reads the server's sms rows.
        AppRun.waitFor(() -> "Message Sent".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, String> sent = server.rows("sms").get(0);
        assertEquals(message, sent.get("message"));
        assertEquals("9800000002", sent.get("mobile_no"));
        // mem_id holds the member row's server id, looked up through its special_no M-1, not the
        // member number itself.
        assertEquals(Members.row(server, "member", "special_no", "M-1").get("id"), sent.get("mem_id"));
        // One message was sent, so no_of_msg is 1.
        assertEquals("1", sent.get("no_of_msg"));
        Activity history = AppRun.drawer(AppRun.signInAdmin(), "SMS History");
        // The history list fills in after the screen opens, so its text is polled until the
        // message's opening appears.
        AppRun.waitFor(() -> AppRun.texts(history.getWindow().getDecorView()).contains("Dear Ravi Kumar, Please return your books."));
    }

    @Test
    public void theIdCardShowsTheMembersDetails() {
        Members.add(server, "Meena Shah", "M-7", "member_type", "Student");
        Activity list = Members.list("Meena Shah");
        Members.click(list, "Meena Shah", R.id.iv_idcard);
        String card = AppRun.texts(Members.dialog().getWindow().getDecorView());
        // The message argument prints the whole card if the check fails. The four details must
        // appear in this order, one per line.
        assertTrue(card, card.contains("Meena Shah\nMember No: M-7\nType: Student\nMobile: 9811111111"));
    }
}
