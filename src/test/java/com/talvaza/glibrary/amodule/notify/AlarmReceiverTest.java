/*
 * Checks the due-date reminder that the admin dashboard schedules. Signing in sets a repeating
 * alarm, and firing that alarm posts a notification that counts the library's members with a book
 * due today. The seeded issue rows each differ from a counted loan in one field, so the expected
 * count of 1 shows which loans the reminder skips. The test also checks that the day is recorded
 * in the appSession preferences.
 */
package com.talvaza.glibrary.amodule.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;

import com.talvaza.glibrary.AppRun;
import com.talvaza.glibrary.amodule.dashborad.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

import java.time.LocalDate;

import apistandin.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {

    @Test
    public void theDashboardsAlarmRemindsOfTheMembersWithABookDueToday() throws Exception {
        ApiServer server = AppRun.start();
        String ravi = server.rows("member").get(0).get("id");
        String today = LocalDate.now().toString();
        // A second member, Sita, holds the loans that must not be counted.
        String member = server.add("member", "libid", "GL-001", "special_no", "M-2", "applicant_name", "Sita").get("id");
        // Two issued loans for the same member, both due today, still count as one member.
        server.add("issue", "libid", "GL-001", "member_id", ravi, "status", "issued", "due_date", today);
        server.add("issue", "libid", "GL-001", "member_id", ravi, "status", "issued", "due_date", today);
        // These rows are returned, due tomorrow, or from another library. Each one differs from a
        // counted loan in one field, so none of them may add to the count.
        server.add("issue", "libid", "GL-001", "member_id", member, "status", "returned", "due_date", today);
        server.add("issue", "libid", "GL-001", "member_id", member, "status", "issued", "due_date", LocalDate.now().plusDays(1).toString());
        server.add("issue", "libid", "GL-002", "member_id", member, "status", "issued", "due_date", today);
        MainActivity dashboard = AppRun.signInAdmin();

        ShadowAlarmManager alarms = shadowOf(dashboard.getSystemService(AlarmManager.class));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // The alarm repeats every four hours.
        assertEquals(4 * AlarmManager.INTERVAL_HOUR, alarm.getIntervalMs());
        alarms.fireAlarm(alarm);
        ShadowNotificationManager notifications = shadowOf(dashboard.getSystemService(NotificationManager.class));
        // The notification appears after the alarm fires, so the test polls for id 555.
        AppRun.waitFor(() -> notifications.getNotification(555) != null);
        assertEquals("Today 1 Member have Due Dates",
                notifications.getNotification(555).extras.getString(Notification.EXTRA_TITLE));
        // Nothing is posted under id 5.
        assertNull(notifications.getNotification(5));
        // After the alarm, the Notified key holds today's date in the ISO form that
        // LocalDate.toString gives.
        assertEquals(today, dashboard.getSharedPreferences("appSession", 0).getString("Notified", ""));
    }
}
