/*
 * Binds one key and value pair to the platform's two-line list item layout for a FastAdapter list.
 * The identifier comes from the key's text and the view type is a fixed resource id. One static
 * factory builds the holders that find the two text views.
 */
package com.tools.screenshot.helpers.ui.dialogs;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mikepenz.fastadapter.items.AbstractItem;
import com.mikepenz.fastadapter.utils.ViewHolderFactory;
import com.tools.screenshot.R;

import java.util.List;

/**
 * One name/value row of the details dialog.
 */
public class DetailItem extends AbstractItem<DetailItem, DetailItem.ViewHolder> {

  final CharSequence key;
  final CharSequence value;

  public DetailItem(CharSequence key, CharSequence value) {
    this.key = key;
    this.value = value;
    // String.valueOf turns a null key into the text "null". Two rows with equal keys, or with keys
    // whose strings collide in hashCode, get the same identifier.
    withIdentifier(String.valueOf(key).hashCode());
  }

  @Override public void bindView(ViewHolder viewHolder, List<Object> payloads) {
    super.bindView(viewHolder, payloads);
    viewHolder.key.setText(key);
    viewHolder.value.setText(value);
  }

  @Override public int getType() {
    return R.id.adapter_item_type_detail;
  }

  @Override public int getLayoutRes() {
    return android.R.layout.simple_list_item_2;
  }

  @Override public ViewHolderFactory<? extends ViewHolder> getFactory() {
    return VIEW_HOLDER_FACTORY;
  }

  static class ViewHolder extends RecyclerView.ViewHolder {
    final TextView key;
    final TextView value;

    ViewHolder(View itemView) {
      super(itemView);
      // text1 and text2 are the two TextViews of simple_list_item_2, the layout getLayoutRes
      // returns.
      key = (TextView) itemView.findViewById(android.R.id.text1);
      value = (TextView) itemView.findViewById(android.R.id.text2);
    }
  }

  private static final ViewHolderFactory<ViewHolder> VIEW_HOLDER_FACTORY = new ViewHolderFactory<ViewHolder>() {
    @Override public ViewHolder create(View v) {
      return new ViewHolder(v);
    }
  };
}
