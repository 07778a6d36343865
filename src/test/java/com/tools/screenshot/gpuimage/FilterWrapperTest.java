/*
 * Checks that each FilterType gives a wrapper whose canAdjust agrees with
 * GPUImageFilterUtils.isAdjustable, and that for each adjustable type, moving from 0 to 100
 * changes the built filter's state. Filter state is compared as text: parameters reads the
 * filter's instance fields by reflection, and for a group it adds its sub-filters' fields in
 * order. A separate case checks that adjust on INVERT throws IllegalStateException.
 */
package com.tools.screenshot.gpuimage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

@RunWith(RobolectricTestRunner.class)
public class FilterWrapperTest {

  /** The filters' own parameters (fields below GPUImageFilter), sub-filters of a group included. */
  private static String parameters(GPUImageFilter filter) throws Exception {
    StringBuilder s = new StringBuilder();
    // Walks from the runtime class up to, but not including, GPUImageFilter, so fields of the base
    // class are left out and only the subclasses' own fields count. An object that is exactly a
    // GPUImageFilter yields an empty string.
    for (Class<?> c = filter.getClass(); c != GPUImageFilter.class; c = c.getSuperclass()) {
      for (Field f : c.getDeclaredFields()) {
        if (Modifier.isStatic(f.getModifiers())) continue;
        f.setAccessible(true);
        Object v = f.get(filter);
        // A float[] is written out by its contents. Its default toString shows only the array's
        // identity, so a value changed inside the same array would look unchanged.
        s.append(f.getName()).append('=')
            .append(v instanceof float[] ? Arrays.toString((float[]) v) : String.valueOf(v));
      }
    }
    // A group's sub-filters add their fields after the group's own, so a change made only inside a
    // sub-filter still changes the snapshot.
    if (filter instanceof GPUImageFilterGroup) {
      for (GPUImageFilter sub : ((GPUImageFilterGroup) filter).getFilters()) s.append(parameters(sub));
    }
    return s.toString();
  }

  @Test public void eachTypeBuildsItsFilterAndEachAdjusterMovesItsParameter() throws Exception {
    for (FilterType type : FilterType.values()) {
      FilterWrapper wrapper = FilterWrapper.fromType(RuntimeEnvironment.getApplication(), type);
      assertEquals(type.name(), GPUImageFilterUtils.isAdjustable(type), wrapper.canAdjust());
      if (wrapper.canAdjust()) {
        // The snapshot at 0 is taken first and compared with the one at 100. Passing the type name
        // as the message identifies which type failed.
        wrapper.adjust(0);
        String low = parameters(wrapper.getFilter());
        wrapper.adjust(100);
        assertNotEquals(type.name(), low, parameters(wrapper.getFilter()));
      }
    }
  }

  @Test(expected = IllegalStateException.class) public void fixedFilterRefusesAdjust() {
    FilterWrapper.fromType(RuntimeEnvironment.getApplication(), FilterType.INVERT).adjust(50);
  }
}
