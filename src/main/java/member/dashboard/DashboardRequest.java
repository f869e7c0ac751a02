package member.dashboard;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * All ids travel in the query string built by loadDashboard; getParams() returns a fresh empty map.
 */
class DashboardRequest extends StringRequest {
    final DashboardFragment dashboard;

    DashboardRequest(DashboardFragment dashboard, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.dashboard = dashboard;
    }

    @Override
    protected Map<String, String> getParams() {
        return new HashMap<>();
    }
}
