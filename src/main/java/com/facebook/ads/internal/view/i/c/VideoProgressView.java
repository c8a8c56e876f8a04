/*
 * Draws a thin horizontal bar that follows a video player's position. Once a player is attached
 * through a, four listeners on its event bus drive the bar: playbackListener and progressListener
 * animate it forward, stopListener cancels the running animation, and seekListener snaps it to
 * zero. These paths share the lastProgress counter and the single progressAnimator, and b or
 * release detach the player.
 */
package com.facebook.ads.internal.view.i.c;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ScaleDrawable;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.facebook.ads.internal.o.f;
import com.facebook.ads.internal.view.i.a_2;
import com.facebook.ads.internal.view.i.b.c;
import com.facebook.ads.internal.view.i.b.d;
import com.facebook.ads.internal.view.i.b.i;
import com.facebook.ads.internal.view.i.b.j;
import com.facebook.ads.internal.view.i.b.k;
import com.facebook.ads.internal.view.i.b.l;
import com.facebook.ads.internal.view.i.b.o;
import com.facebook.ads.internal.view.i.b.p;
import com.facebook.ads.internal.w.b.x;

import java.util.concurrent.atomic.AtomicInteger;

public class VideoProgressView extends RelativeLayout implements com.facebook.ads.internal.view.i.a.b {
   /**
    * Height used by the one-argument constructor: 6 multiplied by x.b, truncated to an int.
    */
   private static final int DEFAULT_HEIGHT = (int)(x.b * 6.0F);
   /**
    * Null until a is called and again after b or release; every listener checks it before reading
    * from it.
    */
   @Nullable
   private a_2 player;
   /**
    * Re-reads duration and position from the player on each event and passes them to
    * updateProgress.
    */
   private final f playbackListener = new p() {
      public void a(o event) {
         if(VideoProgressView.this.player != null) {
            VideoProgressView.this.updateProgress(VideoProgressView.this.player.getDuration(), VideoProgressView.this.player.getCurrentPositionInMillis());
         }

      }
   };

   private ProgressBar progressBar;
   private ObjectAnimator progressAnimator;
   /**
    * Only stops the current animation; the bar keeps the value it had reached and lastProgress is
    * unchanged.
    */
   private final f stopListener = new j() {
      public void a(i event) {
         VideoProgressView.this.cancelAnimation();
      }
   };
   /**
    * Same update path as playbackListener, registered for a second event type.
    */
   private final f progressListener = new l() {
      public void a(k event) {
         if(VideoProgressView.this.player != null) {
            VideoProgressView.this.updateProgress(VideoProgressView.this.player.getDuration(), VideoProgressView.this.player.getCurrentPositionInMillis());
         }

      }
   };
   private final f seekListener = new d() {
      public void a(c event) {
         if(VideoProgressView.this.player != null) {
            VideoProgressView.this.resetProgress();
         }

      }
   };
   /**
    * Last position in ms that started an animation; starting at -1 lets a first position of 0 pass
    * the check in updateProgress.
    */
   private AtomicInteger lastProgress;

   public VideoProgressView(Context context) {
      this(context, DEFAULT_HEIGHT, -12549889);
   }

   public VideoProgressView(Context context, int height, int color) {
      super(context);
      this.lastProgress = new AtomicInteger(-1);
      this.progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
      this.progressBar.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, height));
      this.setProgressBarColor(color);
      // Progress is held in ten-thousandths of the duration, the scale updateProgress computes.
      this.progressBar.setMax(10000);
      this.addView(this.progressBar);
   }

   // Animates the bar (scaled to 0..10000) towards the position 250 ms ahead.
   private void updateProgress(int totalTimeInMillis, int currentPosition) {
      // The running animation is stopped even when the checks below then start no new one.
      this.cancelAnimation();
      // Animates only when the position has passed the last animated one and is still before the
      // end, so a repeated position, or one at or after the duration, leaves the bar where it
      // stopped.
      if(this.lastProgress.get() < currentPosition && totalTimeInMillis > currentPosition) {
         // With duration 60000 ms and position 59900 ms, start is 59900*10000/60000 = 9983 after
         // integer division, end is min(60150, 60000)*10000/60000 = 10000, and the duration below
         // is min(250, 100) = 100 ms, so the animation never runs past the clip's end.
         int startProgress = currentPosition * 10000 / totalTimeInMillis;
         int endProgress = Math.min(currentPosition + 250, totalTimeInMillis) * 10000 / totalTimeInMillis;
         this.progressAnimator = ObjectAnimator.ofInt(this.progressBar, "progress", startProgress, endProgress);
         this.progressAnimator.setDuration(Math.min(250, totalTimeInMillis - currentPosition));
         this.progressAnimator.setInterpolator(new LinearInterpolator());
         this.progressAnimator.start();
         // Recorded only after an animation starts, so skipped events do not move the threshold.
         this.lastProgress.set(currentPosition);
      }

   }

   private void cancelAnimation() {
      if(this.progressAnimator != null) {
         this.progressAnimator.cancel();
         // Clearing the target drops the animator's hold on the bar.
         this.progressAnimator.setTarget(null);
         this.progressAnimator = null;
         this.progressBar.clearAnimation();
      }

   }

   private void resetProgress() {
      this.cancelAnimation();
      // A zero-length 0-to-0 animation puts the bar at 0 at once; with lastProgress at 0, the next
      // update needs a position above 0 to animate.
      this.progressAnimator = ObjectAnimator.ofInt(this.progressBar, "progress", 0, 0);
      this.progressAnimator.setDuration(0L);
      this.progressAnimator.setInterpolator(new LinearInterpolator());
      this.progressAnimator.start();
      this.lastProgress.set(0);
   }

   /**
    * Drops the bar and player references; the event-bus listeners are removed by b, not here.
    */
   public void release() {
      this.cancelAnimation();
      this.progressBar = null;
      this.player = null;
   }

   /**
    * Stores the player, then registers all four listeners on its event bus.
    */
   public void a(a_2 player) {
      this.player = player;
      player.getEventBus().a(this.stopListener, this.progressListener, this.playbackListener, this.seekListener);
   }

   /**
    * Removes the same four listeners, then clears the field so the guarded listeners do nothing
    * afterwards.
    */
   public void b(a_2 player) {
      player.getEventBus().b(this.playbackListener, this.progressListener, this.stopListener, this.seekListener);
      this.player = null;
   }

   public void setProgressBarColor(int color) {
      ColorDrawable background = new ColorDrawable(Color.TRANSPARENT);
      ColorDrawable secondaryProgress = new ColorDrawable(Color.TRANSPARENT);
      // START gravity with width scale 1 makes the fill grow from the start edge as ProgressBar
      // raises its level; the -1 height scale leaves height unscaled.
      ScaleDrawable progress = new ScaleDrawable(new ColorDrawable(color), Gravity.START, 1.0F, -1.0F);
      LayerDrawable layers = new LayerDrawable(new Drawable[]{background, secondaryProgress, progress});
      // ProgressBar finds its layers by these ids, so without them the fill would not follow
      // progress.
      layers.setId(0, android.R.id.background);
      layers.setId(1, android.R.id.secondaryProgress);
      layers.setId(2, android.R.id.progress);
      this.progressBar.setProgressDrawable(layers);
   }
}
