/*
 * Tests the Login activity, which Robolectric builds fresh after AppRun.start in each test. A
 * library id is verified through the image button first, and only then do admins or members sign
 * in. The tests check the unknown-library message, the admin path to MainActivity with the saved
 * session name, a member's sign-in for a chosen branch to UserHome, field validation, Remember me
 * refilling or reusing the form, showing and hiding the password, and the registration dialog's
 * request row on the server.
 */
package com.talvaza.glibrary.window;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.text.InputType;
import android.widget.EditText;
import android.widget.Spinner;

import com.talvaza.glibrary.AppRun;
import com.talvaza.glibrary.R;
import com.talvaza.glibrary.amodule.dashborad.activity.MainActivity;
import com.talvaza.glibrary.user.memberdash.UserHome;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import apistandin.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    ApiServer server;
    Login login;

    @Before
    public void setUp() throws Exception {
        server = AppRun.start();
        login = Robolectric.buildActivity(Login.class).setup().get();
    }

    private String screenTexts() {
        return AppRun.texts(login.getWindow().getDecorView());
    }

    private void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    /**
     * Sign-in tests call this first. Without a verified library, the login button only asks for
     * the library id, as the empty-field test shows.
     */
    private void verify(String libraryId) {
        type(R.id.et_libraryId, libraryId);
        login.findViewById(R.id.iv_conf).performClick();
        // The lookup counts as handled once the activity's progressDialog no longer shows.
        AppRun.waitFor(() -> !login.progressDialog.isShowing());
    }

    private void signIn(String username, String password) {
        type(R.id.et_username, username);
        type(R.id.et_pwd, password);
        // Does not wait. Callers wait afterwards, through AppRun.next or on the text they expect.
        login.findViewById(R.id.btn_login).performClick();
    }

    @Test
    public void verifiesALibraryIdAndTellsOfAnUnknownOne() {
        // Library id 9 has no library row and shows Library not found on screen. Id 1 confirms in
        // a toast and then shows its name, City Library.
        verify("9");
        assertTrue(screenTexts().contains("Library not found"));
        verify("1");
        assertEquals("Library Id Verified", ShadowToast.getTextOfLatestToast());
        assertTrue(screenTexts().contains("City Library"));
    }

    @Test
    public void signsInAnAdminToTheDashboard() {
        verify("1");
        signIn("admin", "admin123");
        android.app.Activity dashboard = AppRun.next(login);
        assertEquals(MainActivity.class, dashboard.getClass());
        AppRun.waitFor(() -> AppRun.texts(dashboard.getWindow().getDecorView()).contains("Total Members: 1"));
        // The admin's name is saved in the appSession preferences, the same file whose userId
        // SplashTest uses to reach MainActivity.
        assertEquals("Asha Admin", login.getSharedPreferences("appSession", 0).getString("userName", ""));
    }

    @Test
    public void signsInAMemberOfTheChosenBranchToTheMemberHome() {
        verify("1");
        // Ticking member loads the branch spinner. The test waits for its 2 entries before
        // choosing position 1, then waits for orgId to be filled from that choice, so the sign-in
        // carries a branch.
        login.memberCheckBox.setChecked(true);
        Spinner branches = login.findViewById(R.id.sp_gym);
        AppRun.waitFor(() -> branches.getAdapter() != null && branches.getAdapter().getCount() == 2);
        branches.setSelection(1);
        AppRun.waitFor(() -> !login.orgId.equals(""));
        login.rememberMeCheckBox.setChecked(true);
        signIn("ravi", "ravi123");
        android.app.Activity home = AppRun.next(login);
        assertEquals(UserHome.class, home.getClass());
        AppRun.waitFor(() -> AppRun.texts(home.getWindow().getDecorView()).contains("Membership No. M-1"));

        // next time, Remember me's form signs the member in with one tap
        Login again = Robolectric.buildActivity(Login.class).setup().get();
        // The second Login is filled from what Remember me saved, so a single click starts
        // UserHome with no new verification or branch choice.
        again.loginButton.performClick();
        assertEquals(UserHome.class.getName(), AppRun.started(again));
    }

    @Test
    public void tellsOfAnEmptyFieldAndAWrongPassword() {
        // Pressing login before any verification must ask for the library id.
        login.findViewById(R.id.btn_login).performClick();
        AppRun.waitFor(() -> screenTexts().contains("Enter Library ID"));
        verify("1");
        signIn("", "x");
        AppRun.waitFor(() -> screenTexts().contains("Username is empty"));
        // The username admin exists, so only the wrong password is to blame for the message.
        signIn("admin", "wrong");
        AppRun.waitFor(() -> screenTexts().contains("Invalid username or password"));
    }

    @Test
    public void remembersTheFormForNextTime() {
        verify("1");
        login.rememberMeCheckBox.setChecked(true);
        signIn("admin", "admin123");
        AppRun.started(login);
        Login again = Robolectric.buildActivity(Login.class).setup().get();
        assertEquals("1", again.libraryIdField.getText().toString());
        assertEquals("admin", again.usernameField.getText().toString());
        // A refilled username must stay editable.
        assertTrue(again.usernameField.isEnabled());
    }

    @Test
    public void showsAndHidesThePassword() {
        login.findViewById(R.id.showimg).performClick();
        // Show sets the plain text class alone. Hide is checked by the password variation bit
        // rather than by equality, because the text class bit is set alongside it.
        assertEquals(InputType.TYPE_CLASS_TEXT, login.passwordField.getInputType());
        login.findViewById(R.id.hideimg).performClick();
        assertTrue((login.passwordField.getInputType() & InputType.TYPE_TEXT_VARIATION_PASSWORD) != 0);
    }

    @Test
    public void sendsARegistrationRequestWithTheChosenCountry() {
        login.findViewById(R.id.tv_demo).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        Spinner countries = form.findViewById(R.id.sp_rcountry);
        // Three countries load and India is preselected. Its phone code fills et_ucode as +91, yet
        // the request row below stores mobile_code as 91, without the plus.
        AppRun.waitFor(() -> countries.getAdapter() != null && countries.getAdapter().getCount() == 3);
        assertEquals("India", countries.getSelectedItem());
        AppRun.waitFor(() -> "+91".equals(((EditText) form.findViewById(R.id.et_ucode)).getText().toString()));
        ((EditText) form.findViewById(R.id.et_rName)).setText("Meera");
        ((EditText) form.findViewById(R.id.et_rMob)).setText("9811111111");
        form.findViewById(R.id.btn_ok).performClick();
        AppRun.waitFor(() -> !server.rows("request").isEmpty());
        Map<String, String> request = server.rows("request").get(0);
        assertEquals("Meera", request.get("name"));
        assertEquals("91", request.get("mobile_code"));
        // The thank-you text appears in a newer dialog, so the latest dialog is fetched again on
        // each try of the wait.
        AppRun.waitFor(() -> AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Thank You!"));
    }
}
