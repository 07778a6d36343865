/*
 * Binds three MediaPicker singletons, each a MediaPickerImpl with its own Arguments, told apart by
 * @Named qualifiers.
 */
package com.tools.screenshot.picker;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

/**
 * Module to configure {@link MediaPicker}-related dependencies
 */
@Module
public class PickerModule {
    /**
     * Qualifier names for injection sites; each picker is a singleton, so every injector of one
     * name shares one instance and its single listener slot.
     */
    public static final String VIDEO = "VIDEO";
    public static final String IMAGE = "IMAGE";
    public static final String AUDIO = "AUDIO";

    @Provides
    @Named(VIDEO) @Singleton
    static MediaPicker videoPicker() {
        return new MediaPickerImpl(new VideoPickerArguments());
    }

    @Provides
    @Named(IMAGE) @Singleton
    static MediaPicker imagePicker() {
        return new MediaPickerImpl(new ImagePickerArguments());
    }

    @Provides
    @Named(AUDIO) @Singleton
    static MediaPicker audioPicker() {
        return new MediaPickerImpl(new AudioPickerArguments());
    }
}
