package com.dueeeke.videoplayer.player;

import android.content.Context;

/**
 * Stand-in for DKVideoPlayer's PlayerFactory: makes the player engine a VideoView uses.
 */
public abstract class PlayerFactory<P extends AbstractPlayer> {
    public abstract P createPlayer(Context context);
}
