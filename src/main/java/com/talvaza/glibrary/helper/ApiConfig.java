package com.talvaza.glibrary.helper;

public class ApiConfig
{
    /**
     * Every server the app calls is reached through this: the system property glibrary.server
     * (for example http://127.0.0.1:8080), when set, takes the place of the URL's own host.
     */
    public static String server(String url) {
        String server = System.getProperty("glibrary.server");
        return server == null ? url : url.replaceFirst("^https?://[^/]+", server);
    }

    public static String baseUrl = server("https://crm.app.example/api/");
    /**
     * Computed once at class load. Later changes to baseUrl do not reach these URLs.
     */
    public static final String versionUrl = baseUrl + "/version.php";
    public final static String addRcbUrl = baseUrl+"/gsoftrequest/add_rcb.php";
}
