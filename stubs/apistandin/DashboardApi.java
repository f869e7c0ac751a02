// Stand-in for the PHP API's dashboard area: the SMS history (view_master.php?type=msg_history),
// read from the library's sent messages (the "sms" rows that add_master.php?type=send_msg stores).
package apistandin;

import org.json.JSONException;

import java.util.Map;

class DashboardApi implements ApiServer.Area {

    private final ApiServer server;

    DashboardApi(ApiServer server) {
        this.server = server;
    }

    @Override
    public Object answer(String name, Map<String, String> p) throws JSONException {
        if (!"view_master.php".equals(name) || !"msg_history".equals(p.get("type"))) {
            return null;
        }
        return ApiServer.array(server.ofBranch("sms", p), "id", "date_time", "mobile_no", "no_of_msg", "message");
    }
}
