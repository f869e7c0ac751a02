/*
 * Volley string request for the allot call. Its POST body is built from the vendor id and the
 * adapter's current fields at the moment Volley asks for parameters.
 */
package app.vendor;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class AllotLibRequest extends StringRequest {
    final VendorAdapter adapter;
    final String vendorId;

    AllotLibRequest(VendorAdapter adapter, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String vendorId) {
        super(method, url, listener, errorListener);
        this.adapter = adapter;
        this.vendorId = vendorId;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        map.put("id", vendorId);
        map.put("table_name", "vendor");
        // selectedIds already ends with a comma, so adding a leading comma wraps every id; e.g.
        // "4,9," is sent as ",4,9,".
        map.put("lib_id", "," + adapter.selectedIds);
        map.put("libid", adapter.libId);
        map.put("log_by", adapter.userId);
        return map;
    }
}
