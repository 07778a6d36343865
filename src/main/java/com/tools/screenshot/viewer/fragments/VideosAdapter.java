package com.tools.screenshot.viewer.fragments;

import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

/** Adapter for the grid of {@link VideoItem}s. */
final class VideosAdapter extends FastItemAdapter<IItem> {
}
