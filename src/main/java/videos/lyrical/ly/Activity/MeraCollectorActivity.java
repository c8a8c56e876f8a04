/*
 * Lists titled items fetched as a JSON array from the URL passed in the launching intent, and
 * shows interstitial ads. onCreate starts an AdMob interstitial load, then attaches an empty
 * RecyclerView adapter and sends the request, whose response becomes Pojo items handed to the
 * adapter. Each onResume loads a new Facebook interstitial and, until one has been dismissed,
 * schedules it to show 4 seconds later; onPause cancels that pending show.
 */
package videos.lyrical.ly.Activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonArrayRequest;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import videos.lyrical.ly.Adapter.Adapterdetail;
import videos.lyrical.ly.Model.Pojo;
import videos.lyrical.ly.R;
import videos.lyrical.ly.VolleySingleton;

public class MeraCollectorActivity extends AppCompatActivity {
    private RecyclerView recyclerView;
    private Adapterdetail adapterdetail;
    String TAG = getClass().getSimpleName();
    String url;
    /**
     * Created with the activity on the main thread; runs the delayed interstitial show, and
     * onPause and the dismiss callback remove pending posts.
     */
    Handler handler = new Handler();

    /**
     * Collects parsed items; never cleared, so each setalldata call appends to it.
     */
    private ArrayList<Pojo> listiem= new ArrayList<Pojo>();

    private com.google.android.gms.ads.InterstitialAd mInterstitialAdMob;
    private com.facebook.ads.InterstitialAd interstitialAdFB;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_songcollection);
        initAdmobFullAd();
        loadAdmobAd();
        oninitial();
    }

    public void oninitial() {
        // Requires a url string extra; it is the address requested below.
        url = getIntent().getExtras().getString("url");
        Log.e(TAG, url);


        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // An empty adapter is attached first so the list exists before the response arrives.
        adapterdetail = new Adapterdetail(this);
        recyclerView.setAdapter(adapterdetail);

        VolleyRequet();

    }

    public void VolleyRequet() {
        // Offline, only a toast is shown and the list stays empty; there is no retry.
        if (isNetworkAvailable(MeraCollectorActivity.this)) {
            JsonArrayRequest request = new JsonArrayRequest(url,
                    new Response.Listener<JSONArray>() {
                        @Override
                        public void onResponse(JSONArray response) {
                            Log.e(TAG + "response", response.toString());
                            setalldata(response);
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Errors are only logged, leaving the list empty.
                    VolleyLog.d(TAG, "Error: " + error.getMessage());
                }
            });

            VolleySingleton.getInstance(MeraCollectorActivity.this).addToRequestQueue(request, url);
        } else {
            Toast.makeText(MeraCollectorActivity.this, "Please check the internet connectivity", Toast.LENGTH_SHORT).show();
        }
    }

    public void setalldata(JSONArray response) {

        // Copies title and url from each element into a Pojo.
        for (int i = 0; i < response.length(); i++) {
            try {
                JSONObject jsonObject = response.getJSONObject(i);
                Pojo st = new Pojo();
                st.setProductname(jsonObject.getString("title"));
                st.setStoredata(jsonObject.getString("url"));
                listiem.add(st);
            } catch (JSONException e) {
                e.printStackTrace();
                Log.e("setalldata", "" + e);
                // On the first malformed element the method returns before updating the adapter,
                // so nothing from this response is shown, though earlier items stay in listiem.
                return;
            }
        }
        adapterdetail.setProductList(listiem);
        recyclerView.setLayoutManager(new LinearLayoutManager(MeraCollectorActivity.this));
        recyclerView.setAdapter(adapterdetail);
    }
    public boolean isNetworkAvailable(Context ctx) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Counts only a network that is already connected, not one still connecting.
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }
    private void initAdmobFullAd() {
        mInterstitialAdMob = new com.google.android.gms.ads.InterstitialAd(this);
        // The ad unit id comes from a string resource and has to be set before loadAd.
        mInterstitialAdMob.setAdUnitId(getResources().getString(R.string.Admob_Intertial));
    }

    private void loadAdmobAd() {
        mInterstitialAdMob.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
    }

    public void showAdmobInterstitial() {
        // Shows only an ad that has finished loading; otherwise nothing happens.
        if (mInterstitialAdMob != null && mInterstitialAdMob.isLoaded()) {
            mInterstitialAdMob.show();
        }
    }

    private void loadFBInterstitialAd() {

        // A new ad object is created on each onResume and replaces the field, so onDestroy
        // destroys only the latest one.
        interstitialAdFB =new com.facebook.ads.InterstitialAd(this, getResources().getString(R.string.Facebook_Intertial));
        interstitialAdFB.setAdListener(new com.facebook.ads.InterstitialAdListener() {
            @Override
            public void onInterstitialDismissed(Ad ad) {
                interstitialAdFB.loadAd();
                handler.removeCallbacks(runnable);
                flag = true;
            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }
        });

        // Loading is asynchronous; the runnable posted in onResume shows the ad only if it has
        // loaded by then.
        interstitialAdFB.loadAd();
    }

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            showFBInterstitial();
        }
    };

    private void showFBInterstitial() {
        // If the ad has not loaded when the delay ends, nothing is shown for this resume.
        if(interstitialAdFB!=null && interstitialAdFB.isAdLoaded()){
            interstitialAdFB.show();
        }

    }
    /**
     * False until the first interstitial is dismissed, then true for the rest of this activity's
     * life.
     */
    private boolean flag = false;
    @Override
    protected void onResume() {
        super.onResume();
        loadFBInterstitialAd();
        if(!flag) {
            // 4000 ms after resume the runnable tries to show the interstitial.
            handler.postDelayed(runnable, 4000);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removing the pending post keeps the ad from showing while the activity is in the
        // background.
        handler.removeCallbacks(runnable);
    }

    @Override
    protected void onDestroy() {
        if(interstitialAdFB!=null){
            // Frees the most recent Facebook ad before the activity is destroyed.
            interstitialAdFB.destroy();
        }
        super.onDestroy();
    }
}
