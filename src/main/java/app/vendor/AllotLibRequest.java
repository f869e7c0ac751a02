package app.vendor;

import app.volley.o;
import c.b.a.s;

import java.util.HashMap;
import java.util.Map;

class AllotLibRequest extends o {
    final VendorAdapter adapter;
    final String vendorId;

    AllotLibRequest(VendorAdapter adapter, int method, String url, s.b_2<String> listener, s.a_2 errorListener, String vendorId) {
        super(method, url, listener, errorListener);
        this.adapter = adapter;
        this.vendorId = vendorId;
    }

    @Override
    protected Map<String, String> q() {
        Map<String, String> map = new HashMap<>();
        map.put("id", vendorId);
        map.put("table_name", "vendor");
        map.put("lib_id", "," + adapter.selectedIds);
        map.put("libid", adapter.libId);
        map.put("log_by", adapter.userId);
        return map;
    }
}
