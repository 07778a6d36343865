package com.tools.screenshot.viewer.fragments;

import android.content.AsyncTaskLoader;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the source's objects in the background and turns each one into a list item. Loading
 * starts only on forceLoad.
 */
public class ImagesLoader<T, I> extends AsyncTaskLoader<List<I>> {

    /**
     * Supplies the objects to list and the item shown for each of them.
     */
    public interface ImageListSource<T, I> {
        List<T> getItems();

        I createItem(T t);
    }

    private final ImageListSource<T, I> source;

    public ImagesLoader(Context context, ImageListSource<T, I> source) {
        super(context);
        this.source = source;
    }

    @Override
    public List<I> loadInBackground() {
        // The result keeps the source's order, one item per object, and an empty source gives an
        // empty list. getItems and createItem both run on the loader's background thread.
        List<I> items = new ArrayList<>();
        for (T t : source.getItems()) {
            items.add(source.createItem(t));
        }
        return items;
    }
}
