/*
 * Declares a recorder whose resources can be released, plus a Listener with a success and a
 * failure callback for each of prepare, start, pause, resume and stop, and a general onError.
 */
package com.tools.screenshot.recorder;

/** A recorder whose resources can be released. */
interface Recorder {

    /** Release the recorder. */
    void release();


    interface Listener {
        void onPrepared();

        void onPrepareFailed(Throwable t);

        void onStarted();

        void onStartFailed(Throwable t);

        void onPaused();

        void onPauseFailed(Throwable t);

        void onResumed();

        void onResumeFailed(Throwable t);

        void onStopped();

        void onStopFailed(Throwable t);

        void onError(Throwable e);
    }


}
