package com.tools.screenshot.activities;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.tools.screenshot.R;

import butterknife.BindView;
import butterknife.ButterKnife;

/** A back-navigable activity whose content is an app bar above one fragment (R.id.fragment). */
public abstract class AppbarFragmentActivity extends BackNavigableActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appbar_fragment);
        ButterKnife.bind(this);
    }
}
