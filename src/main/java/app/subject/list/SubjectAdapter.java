package app.subject.list;

import android.content.Context;

import app.area.adapter.AssignableAdapter;
import com.talvaza.glibrary.amodule.subject.activity.AddSubject;

import java.util.List;

/**
 * Lists subjects with edit, delete and assign actions, like the area and rack lists. Edit and delete
 * appear only when the session permission string allows them; delete and a finished assignment are
 * reported to the listener (an empty id and name means "reload").
 */
public class SubjectAdapter extends AssignableAdapter<Subject> {

    public interface OnGymSelectedListener {
        void onSelected(String subId, String subName);
    }

    OnGymSelectedListener listener;

    public SubjectAdapter(Context context, List<Subject> items, OnGymSelectedListener listener) {
        super(context, items);
        this.listener = listener;
    }

    @Override
    protected String getId(Subject item) {
        return item.getId();
    }

    @Override
    protected String getName(Subject item) {
        return item.getName();
    }

    @Override
    protected String getAssignedNames(Subject item) {
        return item.getGymName();
    }

    @Override
    protected String getLibIds(Subject item) {
        return item.getCode();
    }

    @Override
    protected Class<?> getEditScreen() {
        return AddSubject.class;
    }

    @Override
    protected String getEditKey() {
        return "subData";
    }

    @Override
    protected String getTableName() {
        return "libsubject";
    }

    @Override
    protected String getPermissionName() {
        return "subject";
    }

    @Override
    protected void onDelete(Subject item) {
        if (listener != null) {
            listener.onSelected(item.getId(), item.getName());
        }
    }

    @Override
    protected void onAllotted() {
        if (listener != null) {
            listener.onSelected("", "");
        }
    }
}
