/*
 * Fetches the app list from a remote JSON endpoint and hands it back to the caller's context,
 * which must implement AppListListener. SelectAllApps builds the URL from the api_main secure
 * value plus /26, queues a GET on the shared Volley queue and returns at once; Volley later calls
 * onResponse or onErrorResponse. A successful response also stores the privacy and account links
 * in Common before the list is parsed. Failures while building the request, missing fields, parse
 * errors and network errors each deliver null to the listener.
 */
package videos.lyrical.ly.util;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.u.securekeys.SecureEnvironment;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import videos.lyrical.ly.Model.AppList;
import videos.lyrical.ly.VolleySingleton;

public class AppListJSONParser {

    public interface AppListListener {

        /**
         * Receives the parsed list, or null when the request or the parsing fails.
         */
        public void OnAppListReceived(ArrayList<AppList> alAppList);
    }
    AppListListener objAppListListener;

    public void SelectAllApps(final Context context) {
        try {
            RequestQueue queue = VolleySingleton.getInstance(context).getRequestQueue();
            String url = SecureEnvironment.getString("api_main") + "/26";

            JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET, url, new JSONObject(),
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                Log.e("reponse", response.toString());
                                if (response != null) {
                                    // These keys are required: if one is missing, getString throws
                                    // JSONException, the list is skipped and the catch below sends
                                    // null.
                                    Common.privacyPolicy = response.getString("privacy_link");
                                    Common.accountLink = response.getString("ac_link");
                                    JSONArray jaData = response.getJSONArray("data");
                                    if (jaData != null) {
                                        objAppListListener = (AppListListener) context;
                                        objAppListListener.OnAppListReceived(SetAppListPropertiesFromJSONArray(jaData));
                                    }
                                } else {
                                    objAppListListener = (AppListListener) context;
                                    objAppListListener.OnAppListReceived(null);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                objAppListListener = (AppListListener) context;
                                objAppListListener.OnAppListReceived(null);
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e("Error", "Error: " + error.getMessage());
                    objAppListListener = (AppListListener) context;
                    objAppListListener.OnAppListReceived(null);
                }
            });
            queue.add(jsonObjReq);
        } catch (Exception e) {
            e.printStackTrace();
            objAppListListener = (AppListListener) context;
            objAppListListener.OnAppListReceived(null);
        }
    }

    /**
     * Maps each element's application_name, application_link and icon_link into an AppList. A
     * missing key in any element discards the whole list and returns null, which the caller passes
     * straight to the listener. An empty array yields an empty list.
     */
    private ArrayList<AppList> SetAppListPropertiesFromJSONArray(JSONArray jaData) {
        ArrayList<AppList> alAppList = new ArrayList<>();
        try {
            for (int i = 0; i < jaData.length(); i++) {
                AppList objAppList = new AppList();
                objAppList.setAppName(jaData.getJSONObject(i).getString("application_name"));
                objAppList.setAppUrl(jaData.getJSONObject(i).getString("application_link"));
                objAppList.setAppImage(jaData.getJSONObject(i).getString("icon_link"));
                alAppList.add(objAppList);
            }
        } catch (Exception e) {
            return null;
        }
        return alAppList;
    }
}
