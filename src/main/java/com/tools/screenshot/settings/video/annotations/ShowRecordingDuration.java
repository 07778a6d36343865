/*
 * Runtime-retained qualifier distinguishing one injected binding from others sharing its type.
 */
package com.tools.screenshot.settings.video.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ShowRecordingDuration {
}
