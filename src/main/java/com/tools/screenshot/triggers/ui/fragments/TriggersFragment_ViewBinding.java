/*
 * Looks up each view of TriggersFragment by id in the given root, writes it into the fragment's
 * fields, and wires the service toggle button to toggleService; unbind later clears all of it.
 * Binding happens once in the constructor on the UI thread. unbind may be called only once
 * afterwards, since it uses the cleared fragment reference to detect a second call.
 */
package com.tools.screenshot.triggers.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tools.screenshot.R;
import com.tools.screenshot.triggers.ui.views.OnOverlayClickRadioGroup;
import com.tools.screenshot.triggers.ui.views.OnShakeRadioGroup;
import com.tools.screenshot.triggers.ui.views.ShakeForceSpinner;
import com.tools.screenshot.widgets.IExpansionPanel;

/**
 * Binds the views of {@link TriggersFragment} with butterknife.
 */
public class TriggersFragment_ViewBinding implements Unbinder {
    /**
     * Bound fragment, set to null by unbind and used as the marker that bindings are gone.
     */
    private TriggersFragment fragment;
    /**
     * Kept separately so unbind can remove the click listener after the fragment fields are
     * cleared.
     */
    private View serviceToggleView;

    @UiThread
    public TriggersFragment_ViewBinding(final TriggersFragment target, View source) {
        this.fragment = target;

        // Each required lookup fails with the quoted field description if the id is absent or the
        // view has another type, so a layout mismatch surfaces here.
        target.scrollView = Utils.findRequiredViewAsType(source,
                R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
        // The toggle is looked up once and serves as both the field and the click target, hence
        // the message naming both.
        View view = Utils.findRequiredView(source,
                R.id.btn_service_toggle, "field 'serviceToggleButton' and method 'toggleService'");
        target.serviceToggleButton = Utils.castView(view, R.id.btn_service_toggle,
                "field 'serviceToggleButton'", Button.class);
        serviceToggleView = view;
        // The debouncing listener ignores further clicks until it re-enables itself, limiting
        // rapid repeated calls to toggleService.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.toggleService();
            }
        });
        target.panelButtonsCombo = Utils.findRequiredViewAsType(source,
                R.id.buttons_combo, "field 'panelButtonsCombo'", IExpansionPanel.class);
        target.panelOverlayButton = Utils.findRequiredViewAsType(source,
                R.id.overlay_button, "field 'panelOverlayButton'", IExpansionPanel.class);
        target.switchHideNotificationIcon = Utils.findRequiredViewAsType(source,
                R.id.switch_hide_notification_icon, "field 'switchHideNotificationIcon'",
                SwitchCompat.class);
        target.coordinatorLayout = Utils.findRequiredViewAsType(source,
                R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
        target.seekBarOverlaySize = Utils.findRequiredViewAsType(source,
                R.id.sb_size, "field 'seekBarOverlaySize'", SeekBar.class);
        target.seekBarOverlayOpacity = Utils.findRequiredViewAsType(source,
                R.id.sb_opacity, "field 'seekBarOverlayOpacity'", SeekBar.class);
        target.imageViewOverlay = Utils.findRequiredViewAsType(source,
                R.id.iv_overlay, "field 'imageViewOverlay'", ImageView.class);
        target.containerMain = Utils.findRequiredViewAsType(source,
                R.id.main_container, "field 'containerMain'", ViewGroup.class);
        target.onShakeRadioGroup = Utils.findRequiredViewAsType(source,
                R.id.on_shake, "field 'onShakeRadioGroup'", OnShakeRadioGroup.class);
        target.overlayClickRadioGroup = Utils.findRequiredViewAsType(source,
                R.id.radio_group_on_overlay_click,
                "field 'overlayClickRadioGroup'",
                OnOverlayClickRadioGroup.class);
        target.spinnerShakeForce = Utils.findRequiredViewAsType(source,
                R.id.spinner_shake_force,
                "field 'spinnerShakeForce'", ShakeForceSpinner.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TriggersFragment target = this.fragment;

        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.fragment = null;
            // Clears each bound field so the fragment no longer references these views.
            target.scrollView = null;
            target.serviceToggleButton = null;
            target.panelButtonsCombo = null;
            target.panelOverlayButton = null;
            target.switchHideNotificationIcon = null;
            target.coordinatorLayout = null;
            target.seekBarOverlaySize = null;
            target.seekBarOverlayOpacity = null;
            target.imageViewOverlay = null;
            target.containerMain = null;
            target.onShakeRadioGroup = null;
            target.overlayClickRadioGroup = null;
            target.spinnerShakeForce = null;
            // Removes the listener so the button stops holding the anonymous listener, which
            // captures the fragment.
            this.serviceToggleView.setOnClickListener(null);
            this.serviceToggleView = null;

        }
    }
}
