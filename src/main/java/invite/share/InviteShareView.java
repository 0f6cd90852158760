/*
 * Contract through which the presenter delivers loaded invite-share data.
 */
package invite.share;

import com.app.model.protocol.InviteShareP;

import app.view2.BaseView;

public interface InviteShareView extends BaseView{
    void onInviteShareLoaded(InviteShareP shareP);
}
