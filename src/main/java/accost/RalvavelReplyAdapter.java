package accost;

import app.reply.ReplyAdapter;

/**
 * The accost reply list of the edit page (the reply list adapter).
 */
public class RalvavelReplyAdapter extends ReplyAdapter {

    /**
     * All row behaviour comes from ReplyAdapter; this class only adds stopPlay.
     */
    public RalvavelReplyAdapter(RalvavelReplyPresenter presenter) {
        super(presenter);
    }

    /**
     * Stops the voice reply that is playing.
     */
    public void stopPlay() {
        releaseAudio();
    }
}
