/*
 * Plays the video whose address comes in the "videourl" extra in the layout's VideoView, and
 * starts playback as soon as the activity is created.
 */
package videos.lyrical.ly.Activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.VideoView;

import videos.lyrical.ly.R;

/**
 * Plays the "videourl" extra that Adapterdetail puts.
 */
public class MeraVideoloadActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videoload);
        VideoView videoView = (VideoView) findViewById(R.id.videoview);
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("videourl")));
        videoView.start();
    }
}
