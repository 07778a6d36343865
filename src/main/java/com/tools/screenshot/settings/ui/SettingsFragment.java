/*
 * Hosts the settings screen, where a radio group of tabs decides which child fragment fills the
 * settings container. Both presenters are created with the fragment and injected in onCreate. That
 * way onCreateView can read canRecord to hide the video tab, and each tab change can ask the tabs
 * presenter for a new fragment. The settings presenter only carries an ad manager, which is
 * released in onDestroy.
 */
package com.tools.screenshot.settings.ui;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.tools.screenshot.R;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.settings.DaggerSettingsComponent;
import com.tools.screenshot.settings.SettingsComponent;

/**
 * The settings screen of the home drawer, with a tab each for the screenshot, video and app
 * settings.
 */
public class SettingsFragment extends Fragment implements RadioGroup.OnCheckedChangeListener {

    private final SettingsPresenter presenter = new SettingsPresenter();
    private final TabsPresenter tabsPresenter = new TabsPresenter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final SettingsComponent component = DaggerSettingsComponent.builder()
                .applicationModule(new ApplicationModule(getActivity()))
                .build();
        component.inject(presenter);
        component.inject(tabsPresenter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_settings, container, false);
        // Example: with canRecord false the video tab is GONE, so a tap can never pass its id to
        // createTab.
        view.findViewById(R.id.tab_video).setVisibility(tabsPresenter.canRecord ? View.VISIBLE : View.GONE);
        final RadioGroup tabs = (RadioGroup) view.findViewById(R.id.settings_tabs);
        // The listener is set before the check below, so that first check fires onCheckedChanged
        // and installs the screenshot tab.
        tabs.setOnCheckedChangeListener(this);
        // After a restore the child fragment manager has already put the shown tab back.
        if (savedInstanceState == null) {
            tabs.check(R.id.tab_screenshot);
        }
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity().setTitle(R.string.settings);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Replacing rather than adding keeps a single tab fragment in the container; each check
        // builds a new fragment instance.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.settings_container, tabsPresenter.createTab(checkedId))
                .commit();
    }

    @Override
    public void onDestroy() {
        // The ad manager is injected as nullable, so it is released only when one was provided.
        if (presenter.adsManager != null) {
            presenter.adsManager.destroy();
        }
        super.onDestroy();
    }
}
