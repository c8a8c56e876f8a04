/*
 * Builds the start screen: a vertical RecyclerView of apps that AppListJSONParser fetches in the
 * background, a songs button, and a back key that leads to MeraBackActivity. onCreate sets up the
 * list before it starts the request, because the answer arrives later through OnAppListReceived,
 * which fills rvAppList. A null answer leaves the list without an adapter, so the screen stays up
 * but empty.
 */
package videos.lyrical.ly.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;

import videos.lyrical.ly.Adapter.AppListAdapter;
import videos.lyrical.ly.Model.AppList;
import videos.lyrical.ly.R;
import videos.lyrical.ly.util.AppListJSONParser;

/**
 * The launcher: lists the "more apps" from the server, opens the song list, and on back the exit screen.
 */
public class MeraHomepage_Activity extends AppCompatActivity implements AppListJSONParser.AppListListener {
    private RecyclerView rvAppList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homepage);
        rvAppList = (RecyclerView) findViewById(R.id.rvAppList);
        // A RecyclerView lays out no rows until it has a layout manager, so this must be set
        // before any adapter arrives.
        rvAppList.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.btnSongs).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MeraHomepage_Activity.this, MeraCollectorActivity.class);
                // MeraCollectorActivity takes its list address from the "url" extra; SongListTest
                // opens it the same way.
                intent.putExtra("url", getString(R.string.song_list_url));
                startActivity(intent);
            }
        });
        // This is started last because the callback writes to rvAppList, which must already be
        // found and configured.
        new AppListJSONParser().SelectAllApps(this);
    }

    @Override
    public void OnAppListReceived(ArrayList<AppList> alAppList) {
        // Failed answers come back as null (see HomeScreenTest), and then no adapter is set, so
        // nothing is drawn.
        if (alAppList != null) {
            rvAppList.setAdapter(new AppListAdapter(this, alAppList));
        }
    }

    @Override
    public void onBackPressed() {
        // finish() removes this instance, so the exit screen is not stacked over a live home
        // screen.
        startActivity(new Intent(this, MeraBackActivity.class));
        finish();
    }
}
