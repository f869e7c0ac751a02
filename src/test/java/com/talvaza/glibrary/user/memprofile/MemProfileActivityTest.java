/*
 * Tests the member profile screen reached from the member drawer. It checks the seeded member's
 * details and that an empty name is refused. It checks that a name and mobile change reaches both
 * the member's server row and the userappSession preferences. It also runs the password card's
 * empty and mismatch checks before a new password is saved. setUp keeps the seeded member row, and
 * the assertions read the server's writes through it.
 */
package com.talvaza.glibrary.user.memprofile;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import com.talvaza.glibrary.AppRun;
import com.talvaza.glibrary.R;
import com.talvaza.glibrary.user.MemberRun;
import com.talvaza.glibrary.user.memberdash.UserHome;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import apistandin.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class MemProfileActivityTest {
    ApiServer server;
    MemProfileActivity profile;
    Map<String, String> ravi;

    @Before
    public void setUp() throws Exception {
        server = AppRun.start();
        ravi = server.rows("member").get(0);
        // The cast holds only while nav_my_profile starts MemProfileActivity; any other screen
        // would fail here with ClassCastException.
        profile = (MemProfileActivity) MemberRun.drawer(MemberRun.home(), R.id.nav_my_profile);
    }

    private void type(int field, String text) {
        ((EditText) profile.findViewById(field)).setText(text);
    }

    /** Clicks the button and gives the toast it leads to. */
    private String click(int button) {
        // Clearing toasts first means the wait sees only the toast this click causes; otherwise an
        // earlier toast would end the wait at once.
        ShadowToast.reset();
        profile.findViewById(button).performClick();
        AppRun.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void showsTheMembersDetailsAndSavesAChange() {
        assertEquals("Ravi Kumar", profile.nameField.getText().toString());
        assertEquals("ravi@mail.example", profile.emailField.getText().toString());
        type(R.id.et_name, "");
        assertEquals("Name is empty", click(R.id.btn_save));
        type(R.id.et_name, "Ravi K. Sharma");
        type(R.id.et_mobile, "9811111111");
        assertEquals("Profile updated successfully", click(R.id.btn_save));
        // A successful save returns the member to UserHome.
        assertEquals(UserHome.class, AppRun.next(profile).getClass());
        assertEquals("Ravi K. Sharma", ravi.get("applicant_name"));
        assertEquals("9811111111", ravi.get("mobile_number"));
        // Saving the profile leaves the stored password as it was.
        assertEquals("ravi123", ravi.get("password"));
        assertEquals("Ravi K. Sharma", profile.getSharedPreferences("userappSession", 0).getString("name", ""));
    }

    @Test
    public void changesThePasswordAfterItsChecks() {
        profile.findViewById(R.id.tv_changePassword).performClick();
        assertEquals(View.VISIBLE, profile.passwordCard.getVisibility());
        // With both password fields empty, the first check answers.
        assertEquals("Enter Password", click(R.id.btn_changepwd));
        type(R.id.et_newpwd, "ravi2026x");
        type(R.id.et_cnfpwd, "ravi2026y");
        // Two different passwords fail the match check, and nothing is saved.
        assertEquals("Password donot match", click(R.id.btn_changepwd));
        type(R.id.et_cnfpwd, "ravi2026x");
        assertEquals("Password changed successfully", click(R.id.btn_changepwd));
        assertEquals("ravi2026x", ravi.get("password"));
        // Changing the password leaves the stored name as it was.
        assertEquals("Ravi Kumar", ravi.get("applicant_name"));
        // A successful change hides the password card again.
        assertEquals(View.GONE, profile.passwordCard.getVisibility());
    }
}
