/*
 * Turns a button into a popup menu for choosing audio: a click shows the menu, and the chosen item
 * is passed on to the registered Listener. The view tag holds the chosen audio path.
 * onAudioFileAdded sets it, and the play item and getSelectedAudioFile read it, so the menu offers
 * play only after a path has been stored.
 */
package com.tools.screenshot.editing.ui.views;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.PopupMenu;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;

import com.tools.screenshot.R;
import com.tools.screenshot.utils.StringUtils;

/**
 * A self contained button to add audio capabilities to a view.
 */
public class AddAudioButton extends AppCompatButton
        implements PopupMenu.OnMenuItemClickListener, View.OnClickListener {

    public AddAudioButton(Context context) {
        super(context);
        setUpPopupMenu();
    }

    public AddAudioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUpPopupMenu();
    }

    public AddAudioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setUpPopupMenu();
    }

    /**
     * Callbacks for the three menu items. The host does the picking or playback itself and reports
     * a chosen path back through onAudioFileAdded.
     */
    public interface Listener {
        void pickAacAudio();
        void pickVideo();
        void play(@NonNull String audioPath);
    }

    @Nullable private Listener listener;
    private PopupMenu popupMenu;

    @Override
    public void onClick(View view) {
        String tag = (String) getTag();
        // Visibility is worked out again on every click, so play appears as soon as a path has
        // been stored in the tag.
        popupMenu.getMenu().findItem(R.id.play).setVisible(!StringUtils.isEmpty(tag));
        popupMenu.show();
    }

    public void setListener(@Nullable Listener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // With no listener, or an item id not matched below, the method returns false and the menu
        // treats the click as unhandled.
        if (listener != null) {
            int itemId = menuItem.getItemId();
            if (itemId == R.id.from_aac) {
                listener.pickAacAudio();
                return true;
            } else if (itemId == R.id.from_another_video) {
                listener.pickVideo();
                return true;
            } else if (itemId == R.id.play) {
                listener.play((String) getTag());
                return true;
            }
        }
        return false;
    }

    public void onAudioFileAdded(String audioFilePath) {
        // The text shows the path to the user, and the tag keeps it for later play and
        // getSelectedAudioFile calls.
        setText(audioFilePath);
        setTag(audioFilePath);
    }

    public String getSelectedAudioFile() {
        return (String) getTag();
    }

    private void setUpPopupMenu() {
        // Every constructor calls this, so popupMenu is set before any click can reach onClick.
        popupMenu = new PopupMenu(getContext(), this);
        popupMenu.inflate(R.menu.pick_audio_options);
        popupMenu.setOnMenuItemClickListener(this);
        setOnClickListener(this);
    }
}
