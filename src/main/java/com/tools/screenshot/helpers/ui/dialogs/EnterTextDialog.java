package com.tools.screenshot.helpers.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.tools.screenshot.R;
import com.tools.screenshot.utils.StringUtils;

/**
 * Asks for one line of text, starting from the given text. OK with an empty text is refused: the
 * field shows an error and the dialog stays open.
 */
public class EnterTextDialog {

  /**
   * Gets either the entered (non-empty) text or the cancellation, once per shown dialog.
   */
  public interface TextListener {
    void onEntered(@NonNull Context context, @NonNull String text);

    void onCancelled();
  }

  public void show(@NonNull final Activity activity, @NonNull final TextListener listener,
    @Nullable final String text) {
    final EditText editText = new EditText(activity);
    editText.setSingleLine(true);
    editText.setText(text);
    editText.setSelectAllOnFocus(true);

    final AlertDialog dialog = new AlertDialog.Builder(activity)
      .setView(editText)
      .setPositiveButton(android.R.string.ok, null)
      .setNegativeButton(android.R.string.cancel, (d, which) -> listener.onCancelled())
      .setOnCancelListener(d -> listener.onCancelled())
      .create();
    dialog.show();
    // Set after show, so that an empty text does not dismiss the dialog.
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
      // Trimmed, so whitespace-only text counts as empty and the listener gets "a" for " a ".
      final String entered = editText.getText().toString().trim();
      if (StringUtils.isEmpty(entered)) {
        editText.setError(activity.getString(R.string.name_cannot_be_empty));
      } else {
        // Dismiss is not a cancel, so onCancelled does not also fire. The dialog is already closed
        // when onEntered runs.
        dialog.dismiss();
        listener.onEntered(activity, entered);
      }
    });
  }
}
