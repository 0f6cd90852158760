/*
 * Binds the rows of a list of editable fields: each row's type, read from the EditInfoB items of
 * EditInfoPresenter, picks a layout and a branch of bindItem, which fills text and visibility from
 * the item and from the presenter's user. Most taps on editable rows report the row by calling
 * setCurrentIndex and then scrollToItem on the presenter. The audio row drives a chain of
 * startAudio, loadAudio, DownloadUtil, AudioLoadCallback and AudioTagRunnable that shares one
 * lazily created AudioPlayer, whose callbacks swap the row's icons. releaseAudio stops that player
 * and drops it, so the next start builds a new one.
 */
package editinfo;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braletia.shape.AnsenRelativeLayout;
import com.app.model.protocol.bean.EditInfoB;
import com.app.model.protocol.bean.UserTag;
import com.app.svga.SVGAImageView;
import com.app.util.DownloadUtil;
import com.app.util.MLog;
import com.pelsaro.editinfo.R;
import com.kyleduo.switchbutton.SwitchButton;
import com.luck.picture.lib.PictureVideoPlayActivity;
import com.bravatro.pelsaro.view.TagGroup;

import app.tabs.BaseRecyclerAdapter;
import app.tabs.ViewHolder;
import audio.AudioPlayer;
import app.presenter2.ImageLoadPresenter;
import app.ui2.SafeClickListener;

public class EditInfoAdapter extends BaseRecyclerAdapter {
    /**
     * Supplies the items, the current user and the selection calls (setCurrentIndex, scrollToItem)
     * that row listeners invoke.
     */
    public EditInfoPresenter dataSource;
    /**
     * Null until startAudio first runs, and again after releaseAudio; every audio tap reaches this
     * same instance through AudioLoadCallback.
     */
    public AudioPlayer audioHelper;
    public ImageLoadPresenter avatarLoader;
    public EditInfoAdapter(EditInfoPresenter dataSource) {
        super();
        this.dataSource = dataSource;
        // The default avatar mipmap is handed to the loader used by type 5 rows.
        this.avatarLoader = new ImageLoadPresenter(R.mipmap.icon_default_avatar);
    }

    @Override
    public int getLayoutRes() {
        return 0;
    }

    @Override
    public int getLayoutOverride(int viewType) {
        // Item types 1 to 8 each map to their own layout; type 0, produced for a null item, and
        // any unknown type fall back to the normal row.
        switch (viewType){
            case 3:
                return R.layout.item_editinfo_nomal;
            case 4:
                return R.layout.item_editinfo_tag;
            case 5:
                return R.layout.item_editinfo_avatar;
            case 6:
                return R.layout.item_editinfo_localfirst;
            case 1:
                return R.layout.item_editinfo_subtitle;
            case 2:
                return R.layout.item_editinfo_audio;
            case 7:
                return R.layout.item_editinfo_video;
            case 8:
                return R.layout.item_editinfo_album;
            default:
                return R.layout.item_editinfo_nomal;
        }
    }


    @Override
    public int getItemViewType(int position) {
        // A missing item yields type 0, so layout lookup still gets the normal row.
        EditInfoB item = dataSource.getItem(position);
        return item == null? 0 : item.getType();
    }

    @Override
    public void bindItem(final ViewHolder holder, final int position) {
        final EditInfoB info = dataSource.getItem(position);
        if(7 == info.getType()){
            holder.setTextColor(R.id.tv_title, 0xff3f4557)
                    .setText(R.id.tv_title, info.getTitle());
            holder.setText(R.id.tv_content, info.getContent());

            // Status -1 shows only the add icon; otherwise, once a cover video URL exists, the
            // frame and play icons show with the cover image. If the status isn't -1 and the URL
            // is empty, these views keep their previous visibility.
            if(dataSource.getUser().getCover_video_status() == -1){
                holder.setVisibility(R.id.iv_video_add, View.VISIBLE);
                holder.setVisibility(R.id.iv_video_frame, View.GONE);
                holder.setVisibility(R.id.iv_video_start, View.GONE);
            }else if(!TextUtils.isEmpty(dataSource.getUser().getCover_video_url())){
                holder.setVisibility(R.id.iv_video_add, View.GONE);
                holder.setVisibility(R.id.iv_video_frame, View.VISIBLE);
                holder.setVisibility(R.id.iv_video_start, View.VISIBLE);
                holder.setImageUrl(R.id.iv_video_frame, dataSource.getUser()
                        .getCover_video_image_url());
            }
            holder.getView(R.id.iv_video_frame)
                    .setOnClickListener(new SafeClickListener() {
                        @Override
                        public void onSafeClick(View v) {
                            // Only status 0 with a URL opens the external preview player; any
                            // other status selects the row instead.
                            if(dataSource.getUser().getCover_video_status() == 0){
                                if(!TextUtils.isEmpty(dataSource.getUser().getCover_video_url())) {
                                    Intent intent = new Intent(context, PictureVideoPlayActivity.class);
                                    intent.putExtra("videoPath", dataSource.getUser().getCover_video_url());
                                    intent.putExtra("isExternalPreviewVideo", true);
                                    context.startActivity(intent);
                                }
                            }else{
                                dataSource.scrollToItem(position);
                            }
                        }
            });
        }else if(2 == info.getType()){
            holder.setTextColor(R.id.tv_title, 0xff333333)
                    .setText(R.id.tv_title, info.getTitle());
            // A stored audio URL shows the animation view and the formatted duration; without one,
            // the row shows the record icon and prompt.
            if(!TextUtils.isEmpty(dataSource.getUser().getAudio_url())){
                holder.getImageView(R.id.iv_title)
                        .setImageResource(R.mipmap.icon_editinfo_start);
                holder.setVisibility(R.id.svga, View.VISIBLE);
                holder.setVisibility(R.id.view_position, View.GONE);
                holder.setText(R.id.tv_content, formatAudioDuration());

            }else{
                holder.getImageView(R.id.iv_title)
                        .setImageResource(R.mipmap.icon_editinfo_audio_record);
                holder.setVisibility(R.id.svga, View.GONE);
                holder.setVisibility(R.id.view_position, View.VISIBLE);
                holder.setText(R.id.tv_content, "录制语音");
            }
            // The red subtitle appears only when sub_title is non-empty.
            holder.setVisibility(R.id.tv_red_title, !TextUtils.isEmpty(info.getSub_title()) ?  View.VISIBLE : View.GONE)
                    .setText(R.id.tv_red_title, info.getSub_title())
                    .getView(R.id.ll_audio)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //语音
                            if(!TextUtils.isEmpty(dataSource.getUser().getAudio_url())){
                                // A recorded clip plays on tap; with no clip, only an editable row
                                // is selected.
                                startAudio(holder);
                            }else if(info.isEnableEdit()){
                                dataSource.setCurrentIndex(position);
                                dataSource.scrollToItem(position);
                            }
                        }
                    });
        }else if(1 == info.getType()){
            holder.setText(R.id.tv_title, info.getTitle())
                    ;
            // Subtitle rows render content as HTML in the red title, which is hidden when content
            // is empty.
            holder.setVisibility(R.id.tv_red_title, !TextUtils.isEmpty(info.getContent()) ?  View.VISIBLE : View.GONE)
                    .setHtmlText(R.id.tv_red_title, info.getContent());
        }else if(5 == info.getType()){
            //头像
            holder.setVisibility(R.id.tv_red_title, !TextUtils.isEmpty(info.getDefaultValue()) ?  View.VISIBLE : View.GONE)
                    .setHtmlText(R.id.tv_red_title, info.getDefaultValue());
            //头像图片
            avatarLoader.loadImageCached(info.getContent(),  holder.getImageView(R.id.iv_avatar));
            holder.setText(R.id.tv_title, info.getTitle());
            MLog.i("status", "" + dataSource.getUser().getAvatar_status());
            // The avatar image needs its own listener because the row-wide click below ignores
            // type 5; it selects the row without checking isEnableEdit.
            holder.setOnClickListener(R.id.iv_avatar, new SafeClickListener() {
                @Override
                public void onSafeClick(View v) {
                    dataSource.setCurrentIndex(position);
                    dataSource.scrollToItem(position);
                }
            });
        }else if(6 == info.getType()){
            holder.setText(R.id.tv_title, info.getTitle());

            SwitchButton switchButton = (SwitchButton) holder.getView(R.id.sb_open_localfirst);
            // Sets the switch from the stored "1"/"0" content without firing the listener, so
            // binding is not treated as a user toggle.
            switchButton.setCheckedImmediatelyNoEvent(TextUtils.equals("1", info.getContent()));
            switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton view, boolean isChecked) {
                    // Writes the new state back into the item as "1" or "0" before selecting the
                    // row.
                    info.setContent(isChecked ? "1" : "0");
                    dataSource.setCurrentIndex(position);
                    dataSource.scrollToItem(position);
                }
            });

        } else if(3 == info.getType()){
            holder.setText(R.id.tv_title, info.getTitle())
                    ;
            // An empty value shows a placeholder, with a separate text for the monologue key.
            if(TextUtils.isEmpty(info.getContent())){
                if(TextUtils.equals( info.getKey(),"monologue")){
                    holder.setText(R.id.tv_content, getString2(R.string.setting_monologue));
                }else{
                    holder.setText(R.id.tv_content, getString2(R.string.has_not_setted));
                }
            }else {
                holder.setText(R.id.tv_content, info.getContent());
            }
            // The content view's selected state follows isHasValue, independent of whether the
            // content text is empty.
            holder.setSelected(R.id.tv_content, info.isHasValue());

            holder.setVisibility(R.id.iv_arrow, info.isEnableEdit() ? View.VISIBLE : View.GONE)
                    .setVisibility(R.id.view_top_gap, info.isTopTap() ? View.VISIBLE : View.GONE)
                    .setVisibility(R.id.view_bottom, info.isBottomLine() ? View.VISIBLE: View.GONE)
            ;
            AnsenRelativeLayout rl = (AnsenRelativeLayout) holder.getView(R.id.view_item_root);
            // Editable rows get the default pressed colour; read-only rows press to the white
            // colour.
            if(info.isEnableEdit()){
                rl.setPressedSolidColor(context.getResources().getColor(R.color.default_pressed_solid_color));
            }else{
                rl.setPressedSolidColor(context.getResources().getColor(R.color.white_normal));
            }
            rl.lv();

        }else if(4 == info.getType()){
            TagGroup tagGroup = holder.itemView.findViewById(R.id.tag_grop);
            // Colours come from the tag data's strings via Color.parseColor, which throws
            // IllegalArgumentException on a malformed value.
            applyTagColors(tagGroup, info.getTagData());
            // The text shows the tag count; for example, content "Tags" with 3 tags gives
            // "Tags(3)".
            holder.setText(R.id.tv_content, info.getContent() + "("+info.getTagData().getList().size()+")")
            .setVisibility(R.id.tv_content, View.VISIBLE);
            tagGroup.setTags(info.getTagData().getList());
            holder.setVisibility(R.id.tag_grop, View.VISIBLE);
            holder.setVisible(R.id.iv_arrow, info.isEnableEdit());
            holder.setVisibility(R.id.view_bottom, info.isBottomLine() ? View.VISIBLE: View.GONE);
            AnsenRelativeLayout rl = (AnsenRelativeLayout) holder.getView(R.id.view_item_root);
            if(info.isEnableEdit()){
                rl.setPressedSolidColor(context.getResources().getColor(R.color.default_pressed_solid_color));
            }else{
                rl.setPressedSolidColor(context.getResources().getColor(R.color.white_normal));
            }
            rl.lv();

        }else if(8 == info.getType()){
            RecyclerView albumRecycler = (RecyclerView) holder.getView(R.id.recyclerview);
            // Each bind installs a fresh four-column grid and a new AlbumEditAdapter over the same
            // presenter.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4, RecyclerView.VERTICAL, false);
            albumRecycler.setLayoutManager(gridLayoutManager);
            albumRecycler.setAdapter(new AlbumEditAdapter(dataSource));

            holder.setText(R.id.tv_title, info.getTitle())
                    ;
            holder.setVisibility(R.id.tv_red_title, !TextUtils.isEmpty(info.getContent()) ?  View.VISIBLE : View.GONE)
                    .setHtmlText(R.id.tv_red_title, info.getContent());
        }

        // Row-wide tap: avatar rows return early since only their image selects them; other rows
        // are selected only when editable.
        holder.itemView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                if(5 == info.getType()){
                    return;
                }
                if(info.isEnableEdit()){
                    dataSource.setCurrentIndex(position);
                    dataSource.scrollToItem(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the presenter's items, the same list that getItemViewType and bindItem read by
        // position.
        return dataSource.getItems().size();
    }

    public int getHeaderCount() {
        return 0;
    }


    /**
     * Restores the start icon and the static audio image after a pause or completion.
     */
    public void showAudioStopped(final ViewHolder holder){
        holder.getImageView(R.id.iv_title).setImageResource(R.mipmap.icon_editinfo_start);
        ((SVGAImageView)holder.getView(R.id.svga))
                .setImageResource(R.mipmap.icon_editinfo_audio);
    }

    public final void startAudio(final ViewHolder holder) {
        // No URL means there is nothing to download or play.
        if(TextUtils.isEmpty(dataSource.getUser().getAudio_url()))
            return;

        if(audioHelper == null){
            // The callback keeps the holder passed on the first call, so later icon updates go to
            // that holder even when another binding calls startAudio.
            AudioPlayer.PlayerCallback callback = new AudioPlayer.PlayerCallback() {
                @Override
                public void onPause() {
                    showAudioStopped(holder);
                }

                @Override
                public void onPlay() {
                    holder.getImageView(R.id.iv_title).setImageResource(R.mipmap.icon_editinfo_pause);
                }

                @Override
                public void onProgress(int intCurrentPostion) {

                }

                @Override
                public void onComplete() {
                    showAudioStopped(holder);
                }

                @Override
                public void onError(String errorMsg) {

                }
            };

            audioHelper = new AudioPlayer(callback);

        }
        // Every tap goes through loadAudio; the choice between play and stop is made in
        // AudioTagRunnable once the file path arrives.
        loadAudio(dataSource.getUser().getAudio_url(), audioHelper, holder);
    }

    public final String formatAudioDuration() {
        // Values up to 60 print with the double prime, so 45 gives "45″"; values up to 3600 split
        // by 60, so 75 gives 75/60 = 1 and 75 % 60 = 15, or "1′15″"; anything larger gives an
        // empty string.
        int audio_duration = dataSource.getUser().getAudio_duration();
        if(audio_duration <= 60){
            return audio_duration + "\u2033";
        }else if(audio_duration <= 3600){
            return audio_duration/60 + "\u2032" + audio_duration % 60 + "\u2033";
        }else{
            return "";
        }
    }

    public void releaseAudio() {
        // Stops and drops the player so the next startAudio builds a new one, with a callback
        // bound to the holder it is given.
        if(audioHelper != null){
            audioHelper.stop();
            audioHelper = null;
        }
    }

    public final void applyTagColors(TagGroup tagGroupView, UserTag model) {
        // If either is null, the tag view's colours stay unchanged.
        if (tagGroupView == null || model == null) {
            return;
        }

        int textColor = Color.parseColor(model.getText_color());
        int backColor = Color.parseColor(model.getBack_color());

        tagGroupView.setTextColor(textColor);
        // The background colour also serves as the border and pressed colour, so each tag shows
        // one solid fill.
        tagGroupView.setBorderColor(backColor);
        tagGroupView.setBackgroundColor(backColor);
        tagGroupView.setPressedBackgroundColor(backColor);
    }

    public final void loadAudio(String url, final AudioPlayer audioHelper, final ViewHolder holder) {
        MLog.i("tester",url + "-----------");
        // The download result reaches AudioLoadCallback, which posts the play/stop toggle to the
        // row's animation view.
        DownloadUtil.load(url , new AudioLoadCallback(this,holder,audioHelper) );
    }
}
