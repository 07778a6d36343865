/*
 * Manages a sort options menu and maps its six entries to comparators: name, size and time, each
 * ascending or descending. Callers set a ComparatorProvider for the three ascending comparators;
 * the descending ones are built by reversing them. inflate() must run before setChecked(), because
 * it stores the menu that setChecked() searches. handleMenuItemClick() turns a tapped entry into a
 * comparator and logs the choice to analytics. destroy() drops the stored menu again.
 */
package com.tools.screenshot.helpers;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.tools.screenshot.R;
import com.tools.screenshot.analytics.Analytics;

import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

import timber.log.Timber;

public class SortMenuPresenter<T> {

    /**
     * Set only by a successful inflate() and cleared by destroy(); setChecked does nothing while
     * it is null.
     */
    @Nullable
    private Menu menu;

    /**
     * Null until setProvider is called; setChecked and handleMenuItemClick log and bail out while
     * it is null.
     */
    @Nullable
    private ComparatorProvider<T> comparatorProvider;

    private final Analytics analytics;

    SortMenuPresenter(Analytics analytics) {
        this.analytics = analytics;
    }

    public void setProvider(@Nullable ComparatorProvider<T> provider) {
        comparatorProvider = provider;
    }

    /**
     * Any null argument makes this return after logging, without storing the menu. Each of the six
     * titles is formatted as the criterion text followed by the direction in parentheses.
     */
    public void inflate(Context context, MenuInflater menuInflater, Menu menu) {
        if (context == null || menuInflater == null || menu == null) {
            Timber.e("context or menu inflater or menu is null");
            return;
        }

        menuInflater.inflate(R.menu.sort, menu);

        this.menu = menu;

        menu.findItem(R.id.name_asc).setTitle(String.format(Locale.getDefault(), "%s (%s)",
                context.getString(R.string.name), context.getString(R.string.ascending)));
        menu.findItem(R.id.name_desc).setTitle(String.format(Locale.getDefault(), "%s (%s)",
                context.getString(R.string.name), context.getString(R.string.descending)));
        menu.findItem(R.id.size_asc).setTitle(String.format(Locale.getDefault(), "%s (%s)",
                context.getString(R.string.size), context.getString(R.string.ascending)));
        menu.findItem(R.id.size_desc).setTitle(String.format(Locale.getDefault(), "%s (%s)",
                context.getString(R.string.size), context.getString(R.string.descending)));
        menu.findItem(R.id.time_asc).setTitle(String.format(Locale.getDefault(), "%s (%s)",
                context.getString(R.string.time), context.getString(R.string.ascending)));
        menu.findItem(R.id.time_desc).setTitle(String.format(Locale.getDefault(), "%s (%s)",
                context.getString(R.string.time), context.getString(R.string.descending)));
    }

    /**
     * Marks the entry whose comparator equals the given one. Because the descending comparators
     * are recreated on each call, matching relies on the provider returning equal comparators
     * across calls. Reversed ones then match through the comparators they wrap. An unmatched
     * comparator leaves the check marks as they were.
     */
    public void setChecked(@Nullable Comparator<T> comparator) {
        if (comparator == null || menu == null || comparatorProvider == null) {
            Timber.e("comparator or menu or provider is null");
            return;
        }

        // Looks up the submenu under R.id.sort in the stored menu, so the inflated layout must
        // contain that item.
        Menu sort = menu.findItem(R.id.sort).getSubMenu();
        if (sortBySizeDescending().equals(comparator)) {
            sort.findItem(R.id.size_desc).setChecked(true);
        } else if (comparatorProvider.sortBySize().equals(comparator)) {
            sort.findItem(R.id.size_asc).setChecked(true);
        } else if (comparatorProvider.sortByTime().equals(comparator)) {
            sort.findItem(R.id.time_asc).setChecked(true);
        } else if (sortByTimeDescending().equals(comparator)) {
            sort.findItem(R.id.time_desc).setChecked(true);
        } else if (sortByNameDescending().equals(comparator)) {
            sort.findItem(R.id.name_desc).setChecked(true);
        } else if (comparatorProvider.sortByName().equals(comparator)) {
            sort.findItem(R.id.name_asc).setChecked(true);
        }
    }

    @Nullable
    public Comparator<T> handleMenuItemClick(MenuItem item) {
        // Stays null when no provider is set or the item id is none of the six sort entries, so a
        // null return tells the caller the click was not a sort choice.
        Comparator<T> comparator = null;

        // Without a provider, even sort items are neither checked nor logged.
        if (comparatorProvider == null) {
            Timber.e("provider is null");
        } else {
            int id = item.getItemId();
            // Each matching branch checks the item, logs a select event named after the entry,
            // then picks the comparator. For example, size_desc yields the provider's size
            // comparator reversed.
            if (id == R.id.name_asc) {
                item.setChecked(true);
                analytics.logSelectEvent("menu_item", "name_asc");
                comparator = comparatorProvider.sortByName();
            } else if (id == R.id.name_desc) {
                item.setChecked(true);
                analytics.logSelectEvent("menu_item", "name_desc");
                comparator = sortByNameDescending();
            } else if (id == R.id.size_asc) {
                item.setChecked(true);
                analytics.logSelectEvent("menu_item", "size_asc");
                comparator = comparatorProvider.sortBySize();
            } else if (id == R.id.size_desc) {
                item.setChecked(true);
                analytics.logSelectEvent("menu_item", "size_desc");
                comparator = sortBySizeDescending();
            } else if (id == R.id.time_asc) {
                item.setChecked(true);
                analytics.logSelectEvent("menu_item", "time_asc");
                comparator = comparatorProvider.sortByTime();
            } else if (id == R.id.time_desc) {
                item.setChecked(true);
                analytics.logSelectEvent("menu_item", "time_desc");
                comparator = sortByTimeDescending();
            }
        }

        return comparator;
    }

    /**
     * After this, setChecked logs and returns until inflate() stores a menu again.
     */
    public void destroy() {
        if (menu != null) {
            menu = null;
        }
    }

    /**
     * Dereferences comparatorProvider without a null check, so this and the two helpers below are
     * only reached after callers have checked that the provider is set.
     */
    private Comparator<T> sortByNameDescending() {
        return Collections.reverseOrder(comparatorProvider.sortByName());
    }

    private Comparator<T> sortBySizeDescending() {
        return Collections.reverseOrder(comparatorProvider.sortBySize());
    }

    private Comparator<T> sortByTimeDescending() {
        return Collections.reverseOrder(comparatorProvider.sortByTime());
    }

    /**
     * Implementations supply the ascending comparators; descending order is always derived here by
     * reversing them.
     */
    public interface ComparatorProvider<T> {

        Comparator<T> sortByName();

        Comparator<T> sortBySize();

        Comparator<T> sortByTime();

    }

}
