/*
 * Wraps a SimpleExoPlayer bound to a PlayerView: it picks an HLS or extractor media source from a
 * URL, drives play and pause, and steps through an optional playlist. The constructor builds the
 * player with adaptive track selection and a data source factory that playStream reuses later,
 * then registers this object as the player's event listener. onPlayerStateChanged is the hub: it
 * toggles keep-screen-on and the progress bar, advances the playlist when a track ends, fires
 * callbacks, and on its first call attaches a video-size listener that writes the orientation into
 * a shared static. The constructor must run before any other method, and destroyPlayer ends the
 * player's use.
 */
package yt.DeepHost.EXO_Player.external;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoListener;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;

import yt.DeepHost.EXO_Player.layout.OnRotateIcon;
import yt.DeepHost.EXO_Player.layout.OnSpeedIcon;
import yt.DeepHost.EXO_Player.unit.CallBacks;
import yt.DeepHost.EXO_Player.unit.OnVideo_Play;

public class ExoPlayerManager implements Player.EventListener {

        /**
         * Created once in the constructor; every control method below acts on this instance.
         */
        public SimpleExoPlayer mPlayer;
        /**
         * Built in the constructor and reused by playStream for both HLS and extractor sources.
         */
        DefaultDataSourceFactory dataSourceFactory;

        private static final String TAG = "ExoPlayerManager";
        /**
         * Static, so all managers share it; it feeds both adaptive track selection and the data
         * source factory's transfer measurements.
         */
        private static final DefaultBandwidthMeter BANDWIDTH_METER = new DefaultBandwidthMeter();
        /**
         * Stays empty until playStream or setUriString sets it; playerPlaySwitch checks it before
         * toggling.
         */
        String uriString  = "";
        CallBacks.playerCallBack listener;
        PlayerView mPlayerView;
        OnVideo_Play onVideo_play;
        ArrayList<String> mPlayList = null;
        /**
         * Position of the current entry in mPlayList, advanced by onPlayerStateChanged when a
         * track ends.
         */
        Integer playlistIndex = 0;
        Activity activity;
        ProgressBar progressBar;
        /**
         * Null until the first state change; once set, it also stops the size listener being added
         * a second time.
         */
        VideoListener videoListener;
       public ExoPlayerManager(Context context, Activity activity,
                               PlayerView playerView,
                               final isReple callbacks,boolean useController,
                               boolean controler,
                               String re,
                               String strrc,
                               String started,
                               String Skipped,
                               String ended,
                               String sppeped,
                               ProgressBar progressbar,
                               OnRotateIcon onRotateIcon,
                               OnSpeedIcon onSpeedIcon){
           this.activity = activity;
            TrackSelection.Factory videoTrackSelectionFactory =
                    new AdaptiveTrackSelection.Factory(BANDWIDTH_METER);
            TrackSelector trackSelector =
                    new DefaultTrackSelector(videoTrackSelectionFactory);


            // The adaptive selector lets the player choose video tracks from the bandwidth
            // measured by BANDWIDTH_METER.
            mPlayer = ExoPlayerFactory.newSimpleInstance(context,trackSelector);
            mPlayerView = playerView;
            playerView.setUseController(useController);
            mPlayerView.requestFocus();
            mPlayerView.setPlayer(mPlayer);


              progressBar=progressbar;
            // uriString still holds its initial empty value here, so this first source is built
            // before any playStream call.
            Uri uri = Uri.parse(uriString);
            dataSourceFactory = new DefaultDataSourceFactory(context, Util.getUserAgent(context, "androidwave"), BANDWIDTH_METER);
            MediaSource videoSource = new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
            mPlayer.prepare(videoSource);

            // Registered last, after mPlayerView, activity and progressBar are set, because
            // onPlayerStateChanged reads all of them.
            mPlayer.addListener(this);

        }

    public void setPlayerListener(CallBacks.playerCallBack listener){
        this.listener = listener;
    }

       /**
        * Picks HLS when the URL contains "m3u8" or "M3U8" anywhere, so a URL ending in
        * "live.m3u8?token=1" goes to HlsMediaSource, while a mixed-case "M3u8" falls through to
        * the extractor source.
        */
       public void playStream(String uriString) {
        this.uriString = uriString;

        MediaSource ms ;
        Uri uri = Uri.parse(uriString);


        if (this.uriString.contains("m3u8") || this.uriString.contains("M3U8")){
            ms = new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
            mPlayer.prepare(ms);
        }
        else {
            ms =
                    new ExtractorMediaSource(uri,
                            dataSourceFactory, new DefaultExtractorsFactory(), null, null);

            mPlayer.prepare(ms);
        }

        // When the shared ExoPlayer.video_stop flag is set, the new source is prepared but
        // playWhenReady is left unchanged.
        if (!ExoPlayer.video_stop){
            mPlayer.setPlayWhenReady(true);
        }
    }


    public void setOnVideo_play(OnVideo_Play video_play){
           this.onVideo_play = video_play;
    }
        public void setPlayerVolume(float volume) {
            mPlayer.setVolume(volume);
        }

       public void setUriString(String url){
            uriString = url;
       }

        /**
         * curr_Index must be a valid index into mPlayList, or get throws; the listener given here
         * is also the one the end-of-track handler notifies.
         */
        public void setPlaylist(ArrayList<String> mPlayList, Integer curr_Index,CallBacks.playerCallBack listener) {

            this.mPlayList = mPlayList;
            this.playlistIndex = curr_Index;
            this.listener = listener;
            playStream(this.mPlayList.get(curr_Index));

        }

    /**
     * Flips playWhenReady, so two calls in a row restore the original state.
     */
    public void playerPlaySwitch() {
        if (uriString != ""){
            mPlayer.setPlayWhenReady(!mPlayer.getPlayWhenReady());
        }

    }

    /**
     * stopPlayer(true) pauses and stopPlayer(false) resumes; the position is kept either way.
     */
    public void stopPlayer(boolean stopPlayer) {
         mPlayer.setPlayWhenReady(!stopPlayer);
    }

    /**
     * The player is released and no new one is created, so this manager must not be used
     * afterwards.
     */
    public void destroyPlayer(){

       mPlayer.stop();
       mPlayer.release();
    }

    public void SeekTo(long p){
        mPlayer.seekTo(p);
    }

    /**
     * Replaces the current source and starts playback without checking ExoPlayer.video_stop,
     * unlike playStream.
     */
    public void Prepare(MediaSource mediaSource){
        mPlayer.prepare(mediaSource);
        mPlayer.setPlayWhenReady(true);
    }

    public void resume(){
        this.mPlayer.setPlayWhenReady(true);
    }

    public void Pause(){
        this.mPlayer.setPlayWhenReady(false);
        this.mPlayer.getPlaybackState();
    }

    public void Resume(){
        this.mPlayer.setPlayWhenReady(true);
        this.mPlayer.getPlaybackState();
    }

    public void addListener(){
           mPlayer.addListener(this);
    }

    /**
     * Reports playWhenReady, so it returns true even while the player is still buffering.
     */
    public Boolean isPlayerPlaying(){
       return mPlayer.getPlayWhenReady();
    }

     /**
      * Reads the whole response on the calling thread and keeps every line, including blank and
      * "#" directive lines; it returns null for a null URL or any exception, and an empty list for
      * an empty response.
      */
     public ArrayList<String> readURLs(String M3U_Url){

         if (M3U_Url == null)
             return null;


         ArrayList<String> simpleUrlLines = new ArrayList<String>();

         try {
             URL url = new URL(M3U_Url);
             try (BufferedReader simpleUrlLinesBf = new BufferedReader(new InputStreamReader(url.openStream()))) {

             String newLine;
             while ((newLine = simpleUrlLinesBf.readLine()) != null) {
                 simpleUrlLines.add(newLine);
             }
             }
         }
         catch (Exception e) {
             e.printStackTrace();
             return  null;
         }

       return simpleUrlLines;
     }


    /**
     * A leading "0:" hour is trimmed, then the sign is applied. For example, 3725 gives
     * "1:02:05", 125 gives "02:05", and -125 gives "-02:05".
     */
    public String formatDuration(long durationInSeconds) {
        long second = Math.abs(durationInSeconds)%60;
        long minute = Math.abs(durationInSeconds)/60%60;
        // Hours are not wrapped into days, so 90000 gives "25:00:00".
        long hour = Math.abs(durationInSeconds)/60/60;
        String time = String.format("%d:%02d:%02d", hour, minute, second);
        // Only a zero hour produces this prefix; 36000 gives "10:00:00" and keeps its hour.
        if (time.startsWith("0:")) {
            time = time.substring(2);
        }
        if (durationInSeconds < 0) {
            time = "-" + time;
        }
      return time;
    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
         // Screen-on is kept only while playWhenReady is true and the state is BUFFERING or READY;
         // the window flag and the view flag are always changed together.
         if (playbackState == Player.STATE_IDLE || playbackState == Player.STATE_ENDED || !playWhenReady) {
             activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); // clear screen on
             mPlayerView.setKeepScreenOn(false);
         } else {
             mPlayerView.setKeepScreenOn(true); // screen on while playing video
             activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
         }

         // The progress bar shows only during BUFFERING and is hidden in every other state.
         if (playbackState == Player.STATE_BUFFERING) {
             if (progressBar!=null)
                 progressBar.setVisibility(View.VISIBLE);
         }
         else {
             if (progressBar!=null)
                 progressBar.setVisibility(View.GONE);
         }

         Log.i(TAG, "onPlayerStateChanged: ");
         // With three entries, index 2 gives 2+1 == 3, so playback pauses at the last entry; at
         // index 0, the index moves to 1, the listener is told 1, and that URL is streamed.
         if( playbackState == Player.STATE_ENDED ) {
             if (mPlayList!=null) {
                 if (playlistIndex+1 == mPlayList.size()){
                     mPlayer.setPlayWhenReady(false);
                 }
                 else if (playlistIndex+1 < mPlayList.size()) {
                     Log.e(TAG,"Song Changed...");
                     playlistIndex += 1;
                     listener.onItemClickOnItem(playlistIndex);
                     playStream(mPlayList.get(playlistIndex));
                 }

             }
         }



         // Fires on every ended state, including right after the playlist moved to its next entry.
         if( playbackState == Player.STATE_ENDED ) {
             if (listener != null)
                 listener.onPlayingEnd();
         }

         // Fires each time the state becomes READY, which also happens after seeks and
         // rebuffering, not only at first start.
         if(playbackState == Player.STATE_READY) {

             if (onVideo_play!=null) {
                 onVideo_play.onVideo_Play();
             }



         }



         if (videoListener == null) mPlayer.addVideoListener(videoListener = new VideoListener() {
             @Override
             public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
                 // A square video, where width equals height, counts as portrait (2).
                 if (width > height) {
                     ExoPlayer.SCREEN_TYPE = 1; // landscape
                 }else {
                     ExoPlayer.SCREEN_TYPE = 2; // portrait
                 }
             }

             @Override
             public void onRenderedFirstFrame() {
                 
             }
         });

    }


    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    /**
     * No callback in this class reports errors; the player drops to STATE_IDLE, and the state
     * handler then clears keep-screen-on.
     */
    @Override
    public void onPlayerError(ExoPlaybackException error) {

    }

    @Override
    public void onPositionDiscontinuity(int reason) {

    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    public void onSeekProcessed() {

    }


}
