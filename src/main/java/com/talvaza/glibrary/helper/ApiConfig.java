package com.talvaza.glibrary.helper;

public class ApiConfig
{
    public static String baseUrl = "https://crm.app.example/api/";
    /**
     * Computed once at class load. Later changes to baseUrl do not reach these URLs.
     */
    public static final String versionUrl = baseUrl + "/version.php";
    public final static String addRcbUrl = baseUrl+"/gsoftrequest/add_rcb.php";
}
