package com.xckj.video;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.bumptech.glide.Glide;

/**
 * 代替厂商的视频播放控件 com.xckj.video.JCVideoPlayer（JieCaoVideoPlayer 1.x 的改包版，此处无法获取）：
 * setUp 后显示封面图（Glide）、标题和播放按钮；点击开始播放（内部 VideoView），播放中点击暂停/继续，
 * 播完回到封面。
 */
public class JCVideoPlayer extends FrameLayout implements View.OnClickListener {
    private final VideoView videoView;
    private final ImageView thumbImageView;
    private final TextView titleTextView;
    private final ImageView startButton;
    private String url;
    private boolean started;

    public JCVideoPlayer(Context context) {
        this(context, null);
    }

    public JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        videoView = new VideoView(context);
        videoView.setVisibility(GONE);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        thumbImageView = new ImageView(context);
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumbImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        titleTextView.setPadding(pad, pad, pad, pad);
        addView(titleTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        addView(startButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                showCover();
            }
        });
        setOnClickListener(this);
    }

    public void setUp(String url, String thumbUrl, String title) {
        this.url = url;
        videoView.stopPlayback();
        showCover();
        titleTextView.setText(title);
        if (!TextUtils.isEmpty(thumbUrl)) {
            Glide.with(getContext()).load(thumbUrl).into(thumbImageView);
        } else {
            thumbImageView.setImageDrawable(null);
        }
    }

    @Override
    public void onClick(View v) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (!started) {
            started = true;
            thumbImageView.setVisibility(GONE);
            titleTextView.setVisibility(GONE);
            startButton.setVisibility(GONE);
            videoView.setVisibility(VISIBLE);
            videoView.setVideoPath(url);
            videoView.start();
        } else if (videoView.isPlaying()) {
            videoView.pause();
            startButton.setVisibility(VISIBLE);
        } else {
            videoView.start();
            startButton.setVisibility(GONE);
        }
    }

    private void showCover() {
        started = false;
        videoView.setVisibility(GONE);
        thumbImageView.setVisibility(VISIBLE);
        titleTextView.setVisibility(VISIBLE);
        startButton.setVisibility(VISIBLE);
    }
}
