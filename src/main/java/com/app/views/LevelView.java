/*
 * Shows a user's level as a number, an optional description and two images inside a
 * ConstraintLayout. The constructor reads initialViewStatus and inflates one of several layouts,
 * caching whichever of the four child views that layout contains. Level data arrives in two ways:
 * showLocalLevel and setLocalLevel draw bundled mipmap images chosen by getLevelIconRes, while
 * bindLevel, setLevel and setLevelIcon load remote icon URLs through ImageLoadPresenter. Each
 * remote load callback sets the view's visibility and a loaded flag, and refreshLevelView
 * invalidates the view stored in the tag once both flags are set.
 */
package com.app.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.base.R;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.Level;

import app.presenter2.ImageLoadPresenter;

/**
 * 展示用户等级信息的自定义View
 */

public class LevelView extends ConstraintLayout {
    public TextView levelNumView;//等级数字view
    public TextView levelTextView;//等级文本view
    public ImageView backgroundView;//显示背景的view
    public ImageView iconView;//显示等级图标的view
    public Level levelData;//等级信息
    /**
     * Raw value of the initialViewStatus attribute, -1 when the attribute is absent; bindLevel
     * writes the description text only while it is -1.
     */
    public int initialStatus;//初始化时状态
    public ImageLoadPresenter imageLoader;
    /**
     * Set by the image callbacks in bindLevel; refreshLevelView acts only when this and
     * rightIconLoaded are both true.
     */
    public boolean leftIconLoaded = false;//左图标已加载
    public boolean rightIconLoaded = false;//右图标已加载
    public boolean simpleMode = false;//简洁模式

    public LevelView(Context context) {
        this(context, null);
    }

    public LevelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LevelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }


    /**
     * Inflates into this view with attachToRoot true, so the returned view is this layout and the
     * lookups search all of its children. Any status not listed, including the -1 default from
     * initAttributes, gets the fortune layout; an id missing from the chosen layout leaves its
     * field null, which the bind methods check before use.
     */
    public final void inflateLayout(int status) {
        simpleMode = false;
        int layId;
        switch (status) {
            case 1:
                layId = R.layout.layout_live_level_view;
                break;
            case 2:
                layId = R.layout.layout_normal_noble_level_view;
                break;
            case 3://家族
                layId = R.layout.layout_family_level_view;
                break;
            case 4://魅力等级
                layId = R.layout.layout_charm_level_view;
                break;
            case 0://简洁模式
                simpleMode = true;
                layId = R.layout.layout_simple_fortune_level_view;
                break;
            default:
                layId = R.layout.layout_fortune_level_view;
        }
        View view = LayoutInflater.from(getContext()).inflate(layId, this, true);
        levelNumView = (TextView) view.findViewById(R.id.tv_level_num_value);
        levelTextView = (TextView) view.findViewById(R.id.tv_level_text_value);
        backgroundView = (ImageView) view.findViewById(R.id.iv_level_background);
        iconView = (ImageView) view.findViewById(R.id.iv_level_icon);
        if (imageLoader == null) {
            imageLoader = new ImageLoadPresenter(View.NO_ID);
        }
    }

    /**
     * 用本地的数据直接显示，不需要去请求网络加载图片
     */
    public void showLocalLevel(Level level, int emptyVisibility, boolean showNullLevel) {
        // Hides when there is no level, or when the level is zero and showNullLevel is false.
        // Images come from getLevelIconRes with personal set to !simpleMode, so simple mode draws
        // the fortune set and every other layout the live set.
        if (level == null || (level.level==0 && !showNullLevel)) {
            setVisibility(emptyVisibility);
        } else {
            setVisibility(View.VISIBLE);
            if (null != levelNumView) {
                levelNumView.setText(String.valueOf(level.getLevel()));
            }
            if (null != backgroundView) {
                backgroundView.setImageResource(getLevelIconRes(!simpleMode, true, level.level));
            }
            if (null != iconView) {
                iconView.setImageResource(getLevelIconRes(!simpleMode, false, level.level));
            }

        }
    }

    public final void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // The layout must be inflated here, during construction, because every view field is
        // filled by inflateLayout; the TypedArray is recycled once the status has been read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LevelView);
        initialStatus = typedArray.getInt(R.styleable.LevelView_initialViewStatus, -1);
        inflateLayout(initialStatus);
        typedArray.recycle();
    }

    public void setLevel(String levelIconUrl) {
        setLevelIcon(levelIconUrl, GONE);
    }

    /**
     * Reuses levelData so earlier fields survive and only the level icon URL changes; it passes
     * true for shouldShowLevelZero, so a zero level does not hide the view on this path.
     */
    public void setLevelIcon(String levelIconUrl, int emptyVisibility) {
        if (levelData == null)
            levelData = new Level();
        levelData.setLevel_icon_url(levelIconUrl);
        bindLevel(levelData, emptyVisibility, true);
    }

    public void setLocalLevel(Level level) {
        showLocalLevel(level, GONE, false);
    }

    /**
     * 绑定一个等级对象
     */
    public void bindLevel(Level level, final int emptyVisibility, boolean shouldShowLevelZero) {
        // The view is hidden with emptyVisibility when all three URLs are empty or when the level
        // is zero and shouldShowLevelZero is false; otherwise it is made visible before any image
        // has loaded.
        if (level == null) {
            setVisibility(emptyVisibility);
            return;
        }
        if (TextUtils.isEmpty(level.getLeft_icon_url()) && TextUtils.isEmpty(level.getRight_icon_url()) &&TextUtils.isEmpty(level.getLevel_icon_url())) {
            setVisibility(emptyVisibility);
        } else if (level.level==0 && !shouldShowLevelZero) {
            setVisibility(emptyVisibility);
        } else {
            setVisibility(View.VISIBLE);
            if (null != levelNumView) {
                levelNumView.setText(String.valueOf(level.getLevel()));
            }
            //只有在没有初始化界面时，才设置文本
            if (null != levelTextView) {
                if (initialStatus == -1 && level.getDescribe() != null) {

                    levelTextView.setText(level.getDescribe());
                }
            }
            if (null != backgroundView) {
                backgroundView.setVisibility(View.VISIBLE);
                // The right icon URL takes priority for the background; the level icon URL is used
                // only when it is empty, and with neither the background image is removed.
                if (!TextUtils.isEmpty(level.getRight_icon_url())) {
                    imageLoader.loadImageWithCallback(level.getRight_icon_url(), backgroundView, new RequestDataCallback<Boolean>() {
                        @Override
                        public void dataCallback(Boolean result) {
                            super.dataCallback(result);
                            // This setVisibility belongs to the LevelView itself, so a failed load
                            // hides the whole view with emptyVisibility, not just the image.
                            setVisibility(result ? View.VISIBLE : emptyVisibility);
                            rightIconLoaded = true;
                            if (result)
                                refreshLevelView();
                        }
                    });
                } else {
                    if (!TextUtils.isEmpty(level.getLevel_icon_url())){
                        imageLoader.loadImageWithCallback(level.getLevel_icon_url(), backgroundView, new RequestDataCallback<Boolean>() {
                            @Override
                            public void dataCallback(Boolean result) {
                                super.dataCallback(result);
                                setVisibility(result ? View.VISIBLE : emptyVisibility);
                                // This path also sets rightIconLoaded, because it fills the same
                                // background slot as the right icon.
                                rightIconLoaded = true;
                                if (result)
                                    refreshLevelView();
                            }
                        });
                    }else {
                        backgroundView.setVisibility(GONE);
                    }

                }
            }
            if (null != iconView) {
                iconView.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(level.getLeft_icon_url())) {
                    imageLoader.loadImageWithCallback(level.getLeft_icon_url(), iconView, new RequestDataCallback<Boolean>() {
                        @Override
                        public void dataCallback(Boolean result) {
                            super.dataCallback(result);
                            setVisibility(result ? View.VISIBLE : emptyVisibility);
                            leftIconLoaded = true;
                            if (result)
                                refreshLevelView();
                        }
                    });
                } else {
                    iconView.setVisibility(GONE);
                }
            }
        }
    }

    //使用在线等级数据设置等级信息
    public void setLevel(Level level) {
        bindLevel(level,GONE,false);
    }

    //本地等级展示的本地图片（android原生的）
    public final int getLevelIconRes(boolean personal, boolean background, int level) {
        // Levels map to image sets in bands of five: 1 to 5 picks set 01, 6 to 10 set 02, and so
        // on to 46 to 50 for set 10. For example, level 23 fails the first four checks and returns
        // the 05 resource. personal chooses live images over fortune images, background chooses bg
        // over fg, and values above 50 return -1.
        if (level > 0 && level <= 5) {
            return personal ? background ? R.mipmap.icon_live_lv_bg_01 : R.mipmap.icon_live_lv_fg_01 :
                    background ? R.mipmap.icon_fortune_lv_bg_01 : R.mipmap.icon_fortune_lv_fg_01;
        }
        if (level <= 10) {
            return personal ? background ? R.mipmap.icon_live_lv_bg_02 : R.mipmap.icon_live_lv_fg_02 :
                    background ? R.mipmap.icon_fortune_lv_bg_02 : R.mipmap.icon_fortune_lv_fg_02;
        }
        if (level <= 15) {
            return personal ? background ? R.mipmap.icon_live_lv_bg_03 : R.mipmap.icon_live_lv_fg_03 :
                    background ? R.mipmap.icon_fortune_lv_bg_03 : R.mipmap.icon_fortune_lv_fg_03;
        }
        if (level <= 20) {
            return personal ? background ? R.mipmap.icon_live_lv_bg_04 : R.mipmap.icon_live_lv_fg_04 :
                    background ? R.mipmap.icon_fortune_lv_bg_04 : R.mipmap.icon_fortune_lv_fg_04;
        }
        if (level <= 25) {
            return personal ? background ? R.mipmap.icon_live_lv_bg_05 : R.mipmap.icon_live_lv_fg_05 :
                    background ? R.mipmap.icon_fortune_lv_bg_05 : R.mipmap.icon_fortune_lv_fg_05;
        }
        if (level <= 30) {
            return personal ? background ? R.mipmap.icon_live_lv_bg_06 : R.mipmap.icon_live_lv_fg_06 :
                    background ? R.mipmap.icon_fortune_lv_bg_06 : R.mipmap.icon_fortune_lv_fg_06;
        }
        if (level <= 35) {
            return personal ? background ? R.mipmap.icon_live_lv_bg_07 : R.mipmap.icon_live_lv_fg_07 :
                    background ? R.mipmap.icon_fortune_lv_bg_07 : R.mipmap.icon_fortune_lv_fg_07;
        }
        if (level <= 40) {
            return personal ? background ? R.mipmap.icon_live_lv_bg_08 : R.mipmap.icon_live_lv_fg_08 :
                    background ? R.mipmap.icon_fortune_lv_bg_08 : R.mipmap.icon_fortune_lv_fg_08;
        }
        if (level <= 45) {
            return personal ? background ? R.mipmap.icon_live_lv_bg_09 : R.mipmap.icon_live_lv_fg_09 :
                    background ? R.mipmap.icon_fortune_lv_bg_09 : R.mipmap.icon_fortune_lv_fg_09;
        }
        if (level <= 50) {
            return personal ? background ? R.mipmap.icon_live_lv_bg_10 : R.mipmap.icon_live_lv_fg_10 :
                    background ? R.mipmap.icon_fortune_lv_bg_10 : R.mipmap.icon_fortune_lv_fg_10;
        }
        return -1;
    }

    public final void refreshLevelView() {
        // The view stored as this view's tag is invalidated only after both icon flags are set;
        // with no tag nothing happens, and a tag that is not a View makes the cast throw.
        if (leftIconLoaded && rightIconLoaded) {
            if (getTag() != null) {
                View parent = (View) getTag();
                parent.invalidate();
            }
        }
    }

}
