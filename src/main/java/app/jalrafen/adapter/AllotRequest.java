/*
 * Volley POST request that sends a rack allotment as form fields. It reads the selected library
 * ids, subscription id and user id from the adapter when Volley asks for the body, so those fields
 * must be set before the request runs.
 */
package app.jalrafen.adapter;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class AllotRequest extends StringRequest {
    final RackAdapter rackAdapter;
    final String rackId;

    AllotRequest(RackAdapter rackAdapter, int method, String url, Response.Listener<String> successListener, Response.ErrorListener errorListener, String rackId) {
        super(method, url, successListener, errorListener);
        this.rackId = rackId;
        this.rackAdapter = rackAdapter;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("id", rackId);
        params.put("table_name", "book_rack");
        // selectedLibIds already ends with a comma, so a leading comma is added here. For example,
        // ids "3" and "7" joined as "3,7," go out as ",3,7,".
        params.put("lib_id", "," + rackAdapter.selectedLibIds);
        params.put("libid", rackAdapter.libSubsId);
        params.put("log_by", rackAdapter.userId);
        return params;
    }
}
