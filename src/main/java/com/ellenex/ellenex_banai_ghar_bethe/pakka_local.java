/*
 * Fetches up to 50 items of one YouTube playlist with Volley and lists them through
 * MyCustomAdapter, under a banner ad. onCreate builds the request URL, the list and the adapter,
 * then calls displayVideos, which relies on url already being set. The response callback fills
 * videoDetailsArrayList, the same list the adapter was given, then attaches and refreshes the
 * adapter; a failed request only shows a toast.
 */
package com.ellenex.ellenex_banai_ghar_bethe;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.ellenex.ellenex_banai_ghar_bethe.Adapter.MyCustomAdapter;
import com.ellenex.ellenex_banai_ghar_bethe.Model.VideoDetails;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class pakka_local extends AppCompatActivity{
    String url, API_KEY = "YOUR_YOUTUBE_API_KEY", playlistId = "UUMW_-C49t8ZioNMQNQsyZug";
    ListView listView;
    /**
     * Shared with myCustomAdapter by reference, so entries appended in onResponse reach the
     * ListView through the adapter refresh.
     */
    ArrayList<VideoDetails> videoDetailsArrayList;

    MyCustomAdapter myCustomAdapter;

    AdView adView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Initializes the Audience Network SDK before the AdView below is created and loaded.
        AudienceNetworkAds.initialize(this);
        setContentView(R.layout.activity_pakka_local);
        // maxResults=50 caps a response at 50 items, and no page token is read, so a longer
        // playlist shows only its first 50.
        url = "https://youtube.googleapis.com/youtube/v3/playlistItems?part=snippet&maxResults=50&playlistId=" + playlistId + "&access_token=" + API_KEY + "&key=" + API_KEY;
        listView = findViewById(R.id.lolistView);
        videoDetailsArrayList = new ArrayList<>();
        myCustomAdapter = new MyCustomAdapter(this, videoDetailsArrayList);
        adView = new AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container2);
        adContainer.addView(adView);
        adView.loadAd();
        displayVideos();
    }
    @Override
    protected void onDestroy() {
        // Releases the banner before the activity's own teardown; adView is always set in
        // onCreate, so it is non-null here.
        adView.destroy();
        super.onDestroy();
    }
    private void displayVideos() {
        // A new RequestQueue is made on each call; Volley delivers both callbacks on the main
        // thread, so the list and ListView can be touched directly inside them.
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray("items");
                    // Each item needs snippet.resourceId.videoId, title, description and
                    // thumbnails.high.url. One without resourceId or thumbnails.high is skipped; any
                    // other missing key throws a JSONException that ends the loop and skips the
                    // adapter step below.
                    for (int i = 0; i < jsonArray.length(); i++){
                        JSONObject snippet = jsonArray.getJSONObject(i).getJSONObject("snippet");
                        JSONObject resourceID = snippet.optJSONObject("resourceId");
                        JSONObject thumbnails = snippet.optJSONObject("thumbnails");
                        if (resourceID == null || thumbnails == null || !thumbnails.has("high")) continue;
                        JSONObject high = thumbnails.getJSONObject("high");
                        String videoId = resourceID.getString("videoId");
                        VideoDetails details = new VideoDetails();
                        details.setVideoid(videoId);
                        details.setTitle(snippet.getString("title"));
                        details.setDescription(snippet.getString("description"));
                        details.setUrl(high.getString("url"));

                        videoDetailsArrayList.add(details);
                    }
                    // The adapter is attached only after the loop finishes, so a JSONException
                    // leaves the ListView with no adapter; notifyDataSetChanged then redraws from
                    // the filled list.
                    listView.setAdapter(myCustomAdapter);
                    myCustomAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Any network or HTTP error ends here with the list still empty, and nothing in
                // this code sends the request again.
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
        // Adding to the queue starts the request; displayVideos returns at once and the list fills
        // later in onResponse.
        requestQueue.add(request);
    }
}
