/*
 * Volley POST whose form body is built from the target user id and from the adapter's session
 * fields and selected library ids, as they stand when Volley asks for the parameters.
 */
package app.usermgt;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

// Request to allot libraries to a user
class AllotLibRequest extends StringRequest {
    final UserAdapter adapter;
    final String userId;

    AllotLibRequest(UserAdapter adapter, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String userId) {
        super(method, url, listener, errorListener);
        this.adapter = adapter;
        this.userId = userId;
    }

    // Form parameters sent with the request
    @Override
    protected Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        map.put("id", userId);
        map.put("table_name", "admin");
        // selectedGyms ends with a comma; ",null" pieces are removed and a comma is prefixed, so
        // "3,null,7," is sent as ",3,7,".
        map.put("lib_id", "," + adapter.selectedGyms.replaceAll(",null", ""));
        map.put("libid", adapter.libId);
        // The session user id held by the adapter, which is distinct from this request's userId
        // field naming the target user.
        map.put("log_by", adapter.userId);
        return map;
    }
}
