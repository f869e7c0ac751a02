/*
 * POST request that allots a member type to selected libraries. getParams reads selectedGyms,
 * libSubsId and userId from the adapter when Volley builds the body, so allotGyms and
 * onCreateViewHolder must have set them first.
 */
package app.membertype.manage;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class AllotGymRequest extends StringRequest {
    final MemberTypeAdapter adapter;
    final String memberTypeId;

    AllotGymRequest(MemberTypeAdapter memberTypeAdapter, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String memberTypeId) {
        super(method, url, listener, errorListener);
        this.adapter = memberTypeAdapter;
        this.memberTypeId = memberTypeId;
    }

    @Override
    protected Map<String, String> getParams() {
        Map map = new HashMap<>();
        map.put("id", this.memberTypeId);
        map.put("table_name", "member_type");
        // selectedGyms ends with a comma, so a selection of "3" and "7" is sent as ",3,7," with
        // commas at both ends.
        map.put("lib_id", "," + this.adapter.selectedGyms);
        map.put("libid", this.adapter.libSubsId);
        map.put("log_by", this.adapter.userId);
        return map;
    }
}
