/*
 * Shows an exit screen that asks the user to confirm leaving and lists other apps fetched from a
 * server in a grid. onCreate clears the three shared back lists in Utils, hides the grid when
 * offline and sends the fetch. The success listener fills the lists in parallel and binds the
 * grid, and tapping an item opens its link with an ACTION_VIEW intent. The yes button closes the
 * screen, and no opens the home activity first.
 */
package videos.lyrical.ly.Activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import videos.lyrical.ly.R;
import videos.lyrical.ly.VolleySingleton;
import videos.lyrical.ly.util.Utils;

public class MeraBackActivity extends Activity implements AdapterView.OnItemClickListener {

    GridView list;
    LinearLayout exit,dialog,adslayout,trend;
    TextView yes,no;

    /**
     * Left empty, so the back key does nothing here; the screen closes only through the yes or no
     * buttons.
     */
    @Override
    public void onBackPressed() {
    }


    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back);
        trend = (LinearLayout)findViewById(R.id.trend) ;
        // The Utils lists are shared static state; clearing them before the fetch keeps entries
        // from an earlier visit from being listed twice.
        Utils.listIcon_back.clear();
        Utils.listName_back.clear();
        Utils.listUrl_back.clear();
        dialog = (LinearLayout)findViewById(R.id.dialog) ;
        exit = (LinearLayout)findViewById(R.id.exit) ;
        adslayout = (LinearLayout)findViewById(R.id.adslayout) ;
        list = (GridView) findViewById(R.id.gvAppList);

        // When offline the grid and ad area are hidden, but the request below is still sent.
        if(!isOnline()) {
            list.setVisibility(View.INVISIBLE);
            adslayout.setVisibility(View.GONE);
        }

        SearchCall();
        yes = (TextView)findViewById(R.id.yes);
        no = (TextView)findViewById(R.id.no);

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the home screen before finishing, so the user lands there instead of
                // leaving.
                startActivity(new Intent(MeraBackActivity.this,MeraHomepage_Activity.class));

                finish();
            }
        });
    }
    /**
     * A connection that is still being set up counts as online.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }
    // Fetches the list of apps from the server
    public void SearchCall() {
        RequestQueue requestQueue = VolleySingleton.getInstance(this).getRequestQueue();
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "http://apps.example/localat/Server%20File.json", SearchCallsucsessListner(), SearchCallerrorListner());
        // 5000 ms timeout, one retry and backoff multiplier 1, so the retry waits up to 10000 ms
        // (5000 + 5000*1).
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1f));
        requestQueue.add(stringRequest);
    }

    private Response.Listener<String> SearchCallsucsessListner() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("category responce.", "=" + response);
                try {
                    // Expects an object whose data array holds app_name, app_link and app_icon
                    // strings; a missing key throws JSONException, which ends the loop with
                    // earlier items kept and skips showMoreApps.
                    JSONObject response_object = new JSONObject(response);
                    JSONArray jArray = response_object.getJSONArray("data");
                    System.out.println("jArray APP--"+jArray);
                    for (int i = 0; i < jArray.length(); i++) {
                        JSONObject obj = jArray.getJSONObject(i);

                        String appName = obj.getString("app_name");
                        String appLink = obj.getString("app_link");
                        String appIcon = obj.getString("app_icon");

                        System.out.println("photo_url -"+appName);
                        System.out.println("photo_url -"+appLink);
                        System.out.println("photo_url -"+appIcon);

                        // The three lists are appended together, so index i names the same app in
                        // each; onItemClick relies on that.
                        Utils.listIcon_back.add(appIcon);
                        Utils.listName_back.add(appName);
                        Utils.listUrl_back.add(appLink);
                    }
                    showMoreApps();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs after the try even when parsing failed, so the grid shows whatever was
                // parsed; it also replaces the adapter and click listener that showMoreApps set.
                MeraBackActivityListAdapter adapter = new MeraBackActivityListAdapter(MeraBackActivity.this, Utils.listIcon_back, Utils.listName_back);
                list.setAdapter(adapter);

                list.setOnItemClickListener(MeraBackActivity.this);
            }
        };
    }
    /**
     * Binds the grid to the Utils lists without the _back suffix and opens the tapped entry's URL;
     * when called from onResponse, both bindings are replaced right afterwards.
     */
    private void showMoreApps() {
        GridView gv = (GridView) findViewById(R.id.gvAppList);
        gv.setAdapter(new MeraAppList_Adapter(this, Utils.listUrl, Utils.listIcon, Utils.listName));
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

                Uri uri = Uri.parse(Utils.listUrl.get(position));
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(MeraBackActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
            }
        });
    }
    private Response.ErrorListener SearchCallerrorListner() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Only logs, so the grid is never given an adapter and stays empty.
                Log.e("category error from ", "" + error);
            }
        };
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

        // The position indexes listUrl_back, which lines up with the adapter built from
        // listIcon_back and listName_back.
        Uri uri = Uri.parse(Utils.listUrl_back.get(position));
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(MeraBackActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }
}
