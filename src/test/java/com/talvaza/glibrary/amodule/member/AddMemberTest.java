package com.talvaza.glibrary.amodule.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.RadioButton;

import com.google.android.material.tabs.TabLayout;
import com.talvaza.glibrary.AppRun;
import com.talvaza.glibrary.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import apistandin.ApiServer;

/** Add Member, editing a member, and the member's profile. */
@RunWith(RobolectricTestRunner.class)
public class AddMemberTest {
    ApiServer server;
    String session;

    @Before
    public void setUp() throws Exception {
        server = AppRun.start();
        server.add("member_type", "libid", "GL-001", "member_type", "Student");
        // The session's id is kept because the form shows it as "2026-2027" but the member row
        // must store the id.
        session = server.add("session", "libid", "GL-001", "from", "2026", "to", "2027").get("id");
    }

    @Test
    public void addsAMemberWithTypeAndSessionAndTellsOfAMissingName() {
        Activity form = AppRun.drawer(AppRun.signInAdmin(), "Add Member");
        Members.pick(form.getWindow().getDecorView(), R.id.sp_memType, "Student");
        Members.pick(form.getWindow().getDecorView(), R.id.sp_session, "2026-2027");
        Members.type(form, R.id.et_uenrollNo, "M-2");
        Members.type(form, R.id.et_uCellPhone, "9822222222");
        ((RadioButton) form.findViewById(R.id.rb_female)).setChecked(true);
        ((RadioButton) form.findViewById(R.id.rb_limited)).setChecked(true);
        // Months are zero-based in the picker: 0 is January and 11 is December, saved as
        // 2027-01-01 and 2027-12-31.
        Members.date(form, R.id.tv_stDate, 2027, 0, 1);
        Members.date(form, R.id.tv_expDate, 2027, 11, 31);
        form.findViewById(R.id.btn_submit).performClick();
        AppRun.waitFor(() -> Members.screen(form).contains("Oops! Member's Name is empty"));
        // The seeded M-1 is the only member, so the refused submit must not add a row.
        assertEquals(1, server.rows("member").size());

        Members.type(form, R.id.et_uName, "Sita Rao");
        Members.type(form, R.id.et_refundable, "200");
        form.findViewById(R.id.btn_submit).performClick();
        // A successful submit moves on to the member list, where the new member makes the count 2
        // with M-1.
        Activity list = AppRun.next(form);
        Members.shows(list, "Sita Rao");
        assertEquals("All Members (2)", ((TabLayout) list.findViewById(R.id.tabs)).getTabAt(0).getText().toString());
        list.onBackPressed();
        Activity dashboard = AppRun.next(list);
        AppRun.waitFor(() -> Members.screen(dashboard).contains("Total Members: 2"));
        Map<String, String> row = Members.row(server, "member", "special_no", "M-2");
        assertEquals("Student", row.get("member_type"));
        assertEquals(session, row.get("session"));
        assertEquals("female", row.get("gender"));
        // The four fields are joined into one string so that a single assertion shows every
        // mismatch together.
        assertEquals("limited 2027-01-01 2027-12-31 200", row.get("membership_type") + " " + row.get("member_sdate")
                + " " + row.get("member_edate") + " " + row.get("fee_refundable"));
    }

    @Test
    public void editsAMemberAndTheListAndProfileShowTheChange() {
        // The extra pairs after the number overwrite or add columns on the seeded row, here type,
        // session, email and join date.
        Members.add(server, "Meena Shah", "M-7", "member_type", "Student", "session", session, "email", "meena@mail.example", "date", "2024-06-15");
        Activity list = Members.list("Meena Shah");
        Members.click(list, "Meena Shah", R.id.iv_edit);
        Activity form = AppRun.next(list);
        // The form is filled in once its session spinner shows the label, so the edit waits for
        // that before typing.
        AppRun.waitFor(() -> Members.screen(form).contains("2026-2027"));
        assertTrue(Members.screen(form).contains("Student"));
        Members.type(form, R.id.et_uName, "Meena Shah Rao");
        form.findViewById(R.id.btn_submit).performClick();

        Activity updated = AppRun.next(form);
        Members.shows(updated, "Meena Shah Rao");
        assertEquals("Meena Shah Rao", Members.row(server, "member", "special_no", "M-7").get("applicant_name"));
        // The join date is not on the edit form's path, so it must keep its seeded value after the
        // update.
        assertEquals("2024-06-15", Members.row(server, "member", "special_no", "M-7").get("date"));
        // A view id of 0 clicks the whole row, which opens the member's profile.
        Members.click(updated, "Meena Shah Rao", 0);
        String profile = Members.screen(AppRun.next(updated));
        assertTrue(profile, profile.contains("Meena Shah Rao\nM-7 ("));
        assertTrue(profile, profile.contains("Female\n") && profile.contains("meena@mail.example") && profile.contains("9811111111"));
        assertTrue(profile, profile.contains("Student\nSession\n" + session + "\n"));
    }
}
