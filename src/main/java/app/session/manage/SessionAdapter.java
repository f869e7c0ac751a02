package app.session.manage;

import android.content.Context;

import app.area.adapter.AssignableAdapter;
import com.talvaza.glibrary.amodule.session.activity.AddSession;

import java.util.List;

/**
 * Lists sessions with edit, delete and assign actions, like the area and rack lists. Edit and delete
 * appear only when the session permission string allows them; delete and a finished assignment are
 * reported to the listener (an empty id and start year means "reload").
 */
public class SessionAdapter extends AssignableAdapter<Session> {

    public interface OnSessionActionListener {
        void onSessionAction(String base, String startYear, String endYear);
    }

    OnSessionActionListener listener;

    public SessionAdapter(Context context, List<Session> items, OnSessionActionListener listener) {
        super(context, items);
        this.listener = listener;
    }

    @Override
    protected String getId(Session item) {
        return item.getSessionId();
    }

    @Override
    protected String getName(Session item) {
        return item.getStartYear() + " - " + item.getEndYear();
    }

    @Override
    protected String getAssignedNames(Session item) {
        return item.getLibraryName();
    }

    @Override
    protected String getLibIds(Session item) {
        return item.getLibraryId();
    }

    @Override
    protected Class<?> getEditScreen() {
        return AddSession.class;
    }

    @Override
    protected String getEditKey() {
        return "sessiondata";
    }

    @Override
    protected String getTableName() {
        return "session";
    }

    @Override
    protected String getPermissionName() {
        return "session";
    }

    @Override
    protected void onDelete(Session item) {
        if (listener != null) {
            listener.onSessionAction(item.getSessionId(), item.getStartYear(), item.getEndYear());
        }
    }

    @Override
    protected void onAllotted() {
        if (listener != null) {
            listener.onSessionAction("", "", "");
        }
    }
}
