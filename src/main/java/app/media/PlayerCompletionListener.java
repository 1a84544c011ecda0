/*
 * Releases the stored MediaPlayer when playback completes, whichever player the callback passes
 * in.
 */
package app.media;

import android.media.MediaPlayer;

public final class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {

    public final MediaPlayer player;

    public PlayerCompletionListener(MediaPlayer player) {
        this.player = player;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {

        player.release();
    }
}
