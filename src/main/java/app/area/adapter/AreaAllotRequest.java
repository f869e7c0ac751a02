/*
 * Sends the area allot call as a form-encoded POST, with the table name fixed to "area"; the body
 * uses the id given at construction plus libIds, libSubsId and userId read from the adapter.
 */
package app.area.adapter;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class AreaAllotRequest extends StringRequest {

    final AreaAdapter adapter;
    final String areaId;

    AreaAllotRequest(AreaAdapter adapter, int method, String baseUrl, Response.Listener<String> listener,
                    Response.ErrorListener errorListener, String triId) {
        super(method, baseUrl, listener, errorListener);
        this.adapter = adapter;
        this.areaId = triId;
    }

    // POST body parameters
    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", areaId);
        params.put("table_name", "area");
        // libIds already ends with a comma, so the leading comma wraps every id: "4,9," is sent as
        // ",4,9,".
        params.put("lib_id", "," + adapter.libIds);
        params.put("libid", adapter.libSubsId);
        params.put("log_by", adapter.userId);
        return params;
    }
}
