/*
 * Thin static wrappers around Android framework calls: broadcast receiver registration with
 * explicit export flags, MediaPlayer seeks in each sync mode, notification channel and audio focus
 * request building, in-memory dex class loading and widget pinning. Each method hands its
 * arguments unchanged to one platform call. The methods share no state and can be called in any
 * order.
 */
package app.ads;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.bytedance.sdk.openadsdk.oem.IPMiBroadcastReceiver;

import dalvik.system.InMemoryDexClassLoader;

import java.nio.ByteBuffer;

/**
 * Declared abstract and holding only static methods, so it is used without creating instances.
 */
public abstract class AndroidHelper {

   public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
      // RECEIVER_EXPORTED lets broadcasts sent by other apps reach the receiver, unlike
      // registerPrivateReceiver, which passes RECEIVER_NOT_EXPORTED.
      context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
   }

   public static void seekToNextSync(MediaPlayer player, long offset) {
      // The offset is in milliseconds, and SEEK_NEXT_SYNC moves to the sync frame at or after it.
      player.seekTo(offset, MediaPlayer.SEEK_NEXT_SYNC);
   }

   public static void seekToClosestSync(MediaPlayer player, long offset) {
      player.seekTo(offset, MediaPlayer.SEEK_CLOSEST_SYNC);
   }

   public static void seekToClosest(MediaPlayer player, long offset) {
      // SEEK_CLOSEST stops on the frame nearest the offset even if it is not a sync frame, which
      // is more exact than the sync modes.
      player.seekTo(offset, MediaPlayer.SEEK_CLOSEST);
   }

   public static NotificationChannel createWarningAdsChannel() {
      // Notifications must name the id "warning_ads" to post to this channel, and IMPORTANCE_LOW
      // shows them without sound.
      return new NotificationChannel("warning_ads", "Warning Ads", NotificationManager.IMPORTANCE_LOW);
   }

   public static AudioFocusRequest.Builder newAudioFocusRequestBuilder(int focusGain) {
      return new AudioFocusRequest.Builder(focusGain);
   }

   public static AudioFocusRequest.Builder builderFromRequest(AudioFocusRequest request) {
      // Starts from the settings of an existing request, so a changed copy can be built without
      // restating every field.
      return new AudioFocusRequest.Builder(request);
   }

   public static InMemoryDexClassLoader createInMemoryDexClassLoader(ByteBuffer dexBuffer, ClassLoader parent) {
      // Classes are defined from the dex bytes in the buffer, and by standard delegation the
      // parent loader is asked first for each class.
      return new InMemoryDexClassLoader(dexBuffer, parent);
   }

   public static void doNothing() {
   }

   public static void requestPinWidget(AppWidgetManager manager, ComponentName provider, PendingIntent successCallback) {
      // No extras are passed, and the success callback is sent only if the user agrees to pin the
      // widget.
      manager.requestPinAppWidget(provider, null, successCallback);
   }

   public static void registerPrivateReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
      context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
   }

   public static void registerOemReceiver(Context context, IPMiBroadcastReceiver receiver, IntentFilter filter) {
      context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
   }

   public static void abandonAudioFocus(AudioManager audioManager, AudioFocusRequest request) {
      // The request must be the same object that was used to gain focus, or the focus is not
      // released.
      audioManager.abandonAudioFocusRequest(request);
   }

   public static void seekToPreviousSync(MediaPlayer player, long offset) {
      player.seekTo(offset, MediaPlayer.SEEK_PREVIOUS_SYNC);
   }

   public static void doNothingAgain() {
   }

}
