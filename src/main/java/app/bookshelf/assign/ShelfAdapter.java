package app.bookshelf.assign;

import android.content.Context;

import app.area.adapter.AssignableAdapter;
import com.talvaza.glibrary.amodule.bookshelf.activity.AddBShelf;

import java.util.List;

/**
 * Lists shelves with edit, delete and assign actions, like the area and rack lists. Edit and delete
 * appear only when the session permission string allows them; delete and a finished assignment are
 * reported to the listener (an empty id and name means "reload").
 */
public class ShelfAdapter extends AssignableAdapter<Shelf> {

    public interface OnAssignListener {
        void onAssign(String shelfId, String shelfName);
    }

    OnAssignListener listener;

    public ShelfAdapter(Context context, List<Shelf> items, OnAssignListener listener) {
        super(context, items);
        this.listener = listener;
    }

    @Override
    protected String getId(Shelf item) {
        return item.getShelfId();
    }

    @Override
    protected String getName(Shelf item) {
        return item.getShelfTitle();
    }

    @Override
    protected String getAssignedNames(Shelf item) {
        return item.getAssignedGymName();
    }

    @Override
    protected String getLibIds(Shelf item) {
        return item.getShelfLibId();
    }

    @Override
    protected Class<?> getEditScreen() {
        return AddBShelf.class;
    }

    @Override
    protected String getEditKey() {
        return "brData";
    }

    @Override
    protected String getTableName() {
        return "shelf";
    }

    @Override
    protected String getPermissionName() {
        return "shelf";
    }

    @Override
    protected void onDelete(Shelf item) {
        if (listener != null) {
            listener.onAssign(item.getShelfId(), item.getShelfTitle());
        }
    }

    @Override
    protected void onAllotted() {
        if (listener != null) {
            listener.onAssign("", "");
        }
    }
}
