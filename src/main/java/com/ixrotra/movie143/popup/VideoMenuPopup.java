/*
 * Shows bottom-anchored popup windows for one video: a details sheet with rename, share and delete
 * actions, and a rename sheet with a text field. Each show method inflates a fresh layout into a
 * new PopupWindow and stores both in the popupView and popupWindow fields inherited from
 * BasePopup, so a later call replaces the earlier references. Every action reports through one
 * OnItemClickListener with position 0; the clicked view tells the actions apart.
 */
package com.ixrotra.movie143.popup;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.kmbz.nnsp.R;
import com.viterbi.common.baseUi.baseAdapter.OnItemClickListener;
import com.viterbi.common.widget.popup.BasePopup;
import com.ixrotra.movie143.entitys.VideoEntity;
import com.ixrotra.movie143.utils.VTBStringUtils;

public class VideoMenuPopup extends BasePopup {

    public VideoMenuPopup(Activity activity) {
        this.activity = activity;
    }

    public void showDetailPopup(View iv_more, VideoEntity videoEntity, OnItemClickListener listener) {
        popupView = LayoutInflater.from(activity)
                .inflate(R.layout.pop_video_details, null, false);
        // Passing true makes the window focusable, which the rename sheet's EditText needs in
        // order to take keyboard input.
        popupWindow = new PopupWindow(popupView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true);
        setupPopupWindow();
        // iv_more supplies only the window token; Gravity.BOTTOM with zero offsets places the
        // sheet at the bottom of the screen rather than next to the anchor.
        popupWindow.showAtLocation(iv_more, Gravity.BOTTOM, 0, 0);

        TextView tv_title = popupView.findViewById(R.id.tv_title);
        TextView tv_size = popupView.findViewById(R.id.tv_size);
        TextView tv_time = popupView.findViewById(R.id.tv_time);
        TextView tv_rename = popupView.findViewById(R.id.tv_rename);
        TextView tv_share = popupView.findViewById(R.id.tv_share);
        TextView tv_delete = popupView.findViewById(R.id.tv_delete);
        ImageView imageView = popupView.findViewById(R.id.iv_image);
        tv_title.setText(videoEntity.getName());
        // getSize must parse as a long, or NumberFormatException is thrown before any click
        // handler is attached.
        tv_size.setText(VTBStringUtils.formatSize(Long.parseLong(videoEntity.getSize())));
        tv_time.setText(VTBStringUtils.formatTime(videoEntity.getTime()));

        // Thumbnail taken from the first frame of the video
        RequestOptions option = new RequestOptions().frame(0).centerCrop();
        Glide.with(activity).setDefaultRequestOptions(option).load(videoEntity.getPath())
                .into(imageView);

        // Rename dismisses this window before it calls the listener, whereas share and delete call
        // the listener first and dismiss afterwards.
        tv_rename.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                listener.onItemClick(v, 0, "");
            }
        });
        tv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, 0, "");
                popupWindow.dismiss();
            }
        });
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, 0, "");
                popupWindow.dismiss();
            }
        });
    }

    public void showRenamePopup(View iv_more, OnItemClickListener listener) {
        popupView = LayoutInflater.from(activity)
                .inflate(R.layout.pop_video_rename, null, false);
        popupWindow = new PopupWindow(popupView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true);
        setupPopupWindow();
        popupWindow.showAtLocation(iv_more, Gravity.BOTTOM, 0, 0);

        EditText et_name = popupView.findViewById(R.id.et_name);
        // The cancel and confirm controls are looked up as ImageViews, so the layout must declare
        // them as ImageView or a subclass.
        ImageView iv_cancel = popupView.findViewById(R.id.tv_cancel);
        ImageView iv_yes = popupView.findViewById(R.id.tv_right);

        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // Cancel reports an empty string, and confirming an empty field does too, so only
                // the view v separates the two cases.
                listener.onItemClick(v, 0, "");
            }
        });

        iv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText et_name = popupView.findViewById(R.id.et_name);
                // Trimming strips surrounding whitespace, so "  clip " becomes "clip"; the name
                // reaches the listener before the popup is dismissed.
                String name = et_name.getText().toString().trim();
                listener.onItemClick(v, 0, name);
                popupWindow.dismiss();
            }
        });
    }
}
