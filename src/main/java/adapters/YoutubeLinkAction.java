/*
 * An AdEventReporter whose next action opens YoutubeActivity from the context of the given
 * HowToUseAdapter, carrying the stored video id.
 */
package adapters;

import android.content.Intent;

import com.lanmefen.lockscreendrawing.lockscreendraw.activity.YoutubeActivity;

import ads.AdEventReporter;

public final class YoutubeLinkAction extends AdEventReporter {

    public final String videoId;

    public final HowToUseAdapter adapter;
    public YoutubeLinkAction(HowToUseAdapter adapter,String videoId) {
        this.adapter = adapter;
        this.videoId = videoId;
    }

    @Override
    public final void onNextAction() {
            Intent intent = new Intent(adapter.context, YoutubeActivity.class);
            // The receiving activity has to read the id under the exact extra key "video_id".
            intent.putExtra("video_id", videoId);
            adapter.context.startActivity(intent);
    }
}
