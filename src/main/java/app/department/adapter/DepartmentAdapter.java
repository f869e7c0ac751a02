package app.department.adapter;

import android.content.Context;

import app.area.adapter.AssignableAdapter;
import com.talvaza.glibrary.amodule.department.activity.AddDepartment;

import java.util.List;

/**
 * Lists departments with edit, delete and assign actions, like the area and rack lists. Edit and delete
 * appear only when the session permission string allows them; delete and a finished assignment are
 * reported to the listener (an empty id and name means "reload").
 */
public class DepartmentAdapter extends AssignableAdapter<Department> {

    public interface DepartmentSelectionListener {
        void onDepartmentSelected(String departmentId, String departmentName);
    }

    DepartmentSelectionListener listener;

    public DepartmentAdapter(Context context, List<Department> items, DepartmentSelectionListener listener) {
        super(context, items);
        this.listener = listener;
    }

    @Override
    protected String getId(Department item) {
        return item.getId();
    }

    @Override
    protected String getName(Department item) {
        return item.getDepartmentName();
    }

    @Override
    protected String getAssignedNames(Department item) {
        return item.getGymNames();
    }

    @Override
    protected String getLibIds(Department item) {
        return item.getGymIds();
    }

    @Override
    protected Class<?> getEditScreen() {
        return AddDepartment.class;
    }

    @Override
    protected String getEditKey() {
        return "departData";
    }

    @Override
    protected String getTableName() {
        return "department";
    }

    @Override
    protected String getPermissionName() {
        return "department";
    }

    @Override
    protected void onDelete(Department item) {
        if (listener != null) {
            listener.onDepartmentSelected(item.getId(), item.getDepartmentName());
        }
    }

    @Override
    protected void onAllotted() {
        if (listener != null) {
            listener.onDepartmentSelected("", "");
        }
    }
}
