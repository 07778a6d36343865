package com.tools.screenshot.widgets;

import android.view.View;

/**
 * A collapsible panel with a title, a subtitle and a footer of two buttons, as the triggers screen
 * drives it.
 */
public interface IExpansionPanel {
  void collapse();

  void expand();

  void setTitle(String title);

  void setSubTitle(String subTitle);

  /**
   * Changes only the label. setPositiveButton sets the label and the click listener together.
   */
  void setPositiveButtonLabel(String posButtonText);

  void setPositiveButton(String posButtonText, View.OnClickListener listener);

  void setNegativeButton(String negButtonText, View.OnClickListener listener);
}
