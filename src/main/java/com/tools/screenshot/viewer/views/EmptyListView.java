/*
 * Builds a centred vertical stack of icon, message and path in code and lets a provider decide its
 * content. setProvider stores the provider and refreshes at once. update must be called again
 * whenever the provider's answers change.
 */
package com.tools.screenshot.viewer.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Icon, message and folder shown in place of an empty list; {@link #update()} asks the provider
 * whether to show and what.
 */
public class EmptyListView extends LinearLayout {

    private final ImageView icon;
    private final TextView message;
    private final TextView path;
    private EmptyViewDetailsProvider provider;

    public EmptyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        icon = new ImageView(context);
        message = new TextView(context);
        path = new TextView(context);
        message.setGravity(Gravity.CENTER);
        path.setGravity(Gravity.CENTER);
        addView(icon);
        addView(message);
        addView(path);
    }

    public void setProvider(EmptyViewDetailsProvider provider) {
        this.provider = provider;
        update();
    }

    public void update() {
        // Without a provider the view hides, so it stays hidden until setProvider is called.
        if (provider == null || !provider.showEmptyListView()) {
            setVisibility(GONE);
            return;
        }
        icon.setImageResource(provider.typeIcon());
        message.setText(provider.message());
        CharSequence folder = provider.path();
        path.setText(folder);
        // A null folder hides the path line; any non-null folder keeps it visible.
        path.setVisibility(folder == null ? GONE : VISIBLE);
        setVisibility(VISIBLE);
    }
}
