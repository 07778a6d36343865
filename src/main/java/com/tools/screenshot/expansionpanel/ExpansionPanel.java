/*
 * A card that shows a clickable header with a title, a subtitle and an arrow icon, and shows or
 * hides one child view declared in XML beneath it. Construction builds a vertical container
 * holding the header. onFinishInflate then moves the XML child into that container and inflates a
 * footer of two buttons, which is added only once a button is configured. Tapping the header
 * switches between expand and collapse, and each of these changes the visibility of content and
 * footer, the icon, the card elevation and the vertical margins together. No field stores the
 * expanded state; it is read from the content view's visibility.
 */
package com.tools.screenshot.expansionpanel;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tools.screenshot.R;
import com.tools.screenshot.utils.AnimationUtils;
import com.tools.screenshot.utils.SizeUtils;
import com.tools.screenshot.utils.ViewUtils;
import com.tools.screenshot.widgets.IExpansionPanel;

import timber.log.Timber;

public class ExpansionPanel extends CardView implements IExpansionPanel {

  private View        content, footer;
  private LinearLayout container;
  private AppCompatImageView collapseIcon;
  private TextView            titleView, subtitleView;
  private Button              positiveButton, negativeButton;

  public ExpansionPanel(Context context) {
    super(context);
    setupViews();
  }

  public ExpansionPanel(Context context, AttributeSet attrs) {
    super(context, attrs);
    setupViews();
  }

  public ExpansionPanel(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs);
    setupViews();
  }

  public ExpansionPanel(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs);
    setupViews();
  }

  @Override
  public void collapse() {
    content.setVisibility(GONE);
    // The parent check keeps a footer that was never attached hidden. Once attached, the footer
    // follows the content's visibility.
    if (footer.getParent() != null) footer.setVisibility(GONE);
    updateIcon();
    // Elevation 0 and zero margins match what setupViews leaves, so a collapsed panel looks as it
    // did when first built.
    setCardElevation(0);
    setVerticalMargins(0, 0);
  }

  @Override
  public void expand() {
    content.setVisibility(VISIBLE);
    if (footer.getParent() != null) footer.setVisibility(VISIBLE);
    updateIcon();
    // An expanded panel rises to elevation 8 and gains 16 dp converted to pixels above and below.
    // setVerticalMargins casts the layout params to MarginLayoutParams, so both toggles need the
    // panel to sit in a parent that supplies such params.
    setCardElevation(8);
    int vMargin = (int) SizeUtils.convertDpToPixel(16, getContext());
    setVerticalMargins(vMargin, vMargin);
  }

  @Override
  public void setTitle(String title) {
    titleView.setText(title);
  }

  @Override
  public void setSubTitle(String subTitle) {
    subtitleView.setText(subTitle);
  }

  @Override
  public void setPositiveButton(String posButtonText, OnClickListener listener) {
    positiveButton.setText(posButtonText);
    positiveButton.setOnClickListener(listener);
    positiveButton.setVisibility(VISIBLE);
    // Attaching leaves the footer's visibility unchanged, so only expand and collapse show or hide
    // it.
    attachFooter();
  }

  @Override
  public void setNegativeButton(String negButtonText, OnClickListener listener) {
    negativeButton.setText(negButtonText);
    negativeButton.setOnClickListener(listener);
    negativeButton.setVisibility(VISIBLE);
    attachFooter();
  }

  @Override
  public void setPositiveButtonLabel(String posButtonText) {
    positiveButton.setText(posButtonText);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    // Child 0 is the container added in setupViews, so exactly one XML child gives a count of 2.
    // Any other count throws.
    if (getChildCount() != 2) {
      throw new IllegalStateException("Expansion panel supports only one child view");
    }

    // attach provided content view to our container
    final int childContent = 1;
    content = getChildAt(childContent);
    // Content starts hidden, so a freshly inflated panel is collapsed and isExpanded returns
    // false.
    content.setVisibility(GONE);
    ViewUtils.addView(container, content);

    // inflate footer and buttons
    footer = inflate(getContext(), R.layout.expansion_panel_footer, null);
    footer.setVisibility(GONE);
    positiveButton = (Button) footer.findViewById(R.id.positive_button);
    negativeButton = (Button) footer.findViewById(R.id.negative_button);
  }

  private void attachFooter() {
    // if not attached do it
    if (footer.getParent() == null) {
      ViewUtils.addView(container, footer);
    }
  }

  private void updateIcon() {
    // Before onFinishInflate, content is null and isExpanded is false, so the call from setupViews
    // shows the expand-more arrow.
    int icon = isExpanded() ? R.drawable.ic_expand_less_secondary_24dp
        : R.drawable.ic_expand_more_secondary_24dp;
    // A failure to set the image is logged through Timber instead of propagating, so the icon
    // stays as it was and toggling still works.
    try {
      collapseIcon.setImageResource(icon);
    } catch (Exception ex) {
      Timber.e(ex);
    }
  }

  private void setupViews() {
    // In the layout editor nothing is built, so container, icon and header text views stay null.
    if (!isInEditMode()) {
      // animate layout changes
      AnimationUtils.enableChangingTransition(this);

      // initialize card elevation to 0
      setCardElevation(0);

      // create container in code
      container = new LinearLayout(getContext());
      container.setOrientation(LinearLayout.VERTICAL);
      FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT);
      container.setLayoutParams(params);
      addView(container);
      int paddingLeftRight = getPaddingLeftRight();
      container.setPadding(paddingLeftRight, 0, paddingLeftRight, 0);

      // inflate header
      View header = inflate(getContext(), R.layout.expansion_panel_header, null);
      // Each tap reads the current content visibility and calls the opposite method.
      header.setOnClickListener(new OnClickListener() {
        @Override public void onClick(View v) {
          if (isExpanded()) {
            collapse();
          } else {
            expand();
          }
        }
      });
      collapseIcon = (AppCompatImageView) header.findViewById(R.id.icon_collapse);
      updateIcon();
      titleView = (TextView) header.findViewById(R.id.title);
      subtitleView = (TextView) header.findViewById(R.id.subtitle);
      // Index 0 keeps the header above the content and footer that are added to the container
      // later.
      container.addView(header, 0);
    }
  }

  private int getPaddingLeftRight() {
    return (int) SizeUtils.convertDpToPixel(24, getContext());
  }

  final boolean isExpanded() {
    // Returns false while content is null, which is before onFinishInflate, and also when content
    // is GONE or INVISIBLE.
    return content != null && content.getVisibility() == VISIBLE;
  }

  private void setVerticalMargins(int topMargin, int bottomMargin) {
    ViewGroup.MarginLayoutParams layoutParams =
        (ViewGroup.MarginLayoutParams) getLayoutParams();
    layoutParams.setMargins(0, topMargin, 0, bottomMargin);
    setLayoutParams(layoutParams);
  }
}
