/*
 * Checks under Robolectric that the installed package, its resources and its launcher entry agree
 * with the build configuration. Each test reads through the application Context, and the theme
 * helper resolves windowBackground. That lets both a freshly styled theme and the launched
 * activity's theme be compared against the splash drawable.
 */
package com.xr0330.ggt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
  /**
   * JUnit builds a new instance for each test, so this field is read again from each test's
   * runtime.
   */
  private final Context context = RuntimeEnvironment.getApplication();

  private static int windowBackground(Resources.Theme theme) {
    // Resolves one attribute. Index 0 in the result matches its place in the array, and 0 comes
    // back when the theme leaves it unset.
    TypedArray a = theme.obtainStyledAttributes(new int[] {android.R.attr.windowBackground});
    try {
      return a.getResourceId(0, 0);
    } finally {
      // A TypedArray has to be recycled. The finally block does this after the return value has
      // already been read.
      a.recycle();
    }
  }

  @Test
  public void installedPackageCarriesTheBuildIdentity() throws Exception {
    PackageInfo info = context.getPackageManager().getPackageInfo(BuildConfig.APPLICATION_ID, 0);
    assertEquals(BuildConfig.APPLICATION_ID, info.packageName);
    assertEquals(BuildConfig.VERSION_CODE, info.versionCode);
    assertEquals(BuildConfig.VERSION_NAME, info.versionName);
  }

  @Test
  public void resourcesResolveAtTheIdsInR() {
    assertEquals("ggt", context.getString(R.string.app_name));
    assertNotNull(context.getString(R.string.dcloud_permission_read_phone_state_message));
    assertNotNull(context.getString(R.string.dcloud_permission_write_external_storage_message));
    for (int id : new int[] {R.drawable.icon, R.drawable.push, R.drawable.push_small,
        R.drawable.splash, R.drawable.splash_for_android11}) {
      assertNotNull(context.getDrawable(id));
    }
    Resources.Theme theme = context.getResources().newTheme();
    // Passing true lets the splash style overwrite values already present in the new theme.
    theme.applyStyle(R.style.DCloudSplashTheme, true);
    assertEquals(R.drawable.splash, windowBackground(theme));
  }

  @Test
  public void launcherOpensTheEntryActivity() throws Exception {
    // Without a declared launcher activity this is null, and the next line fails with a
    // NullPointerException.
    Intent launch = context.getPackageManager().getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
    Class<? extends Activity> entry =
        Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
    // setup() takes the activity through create, start and resume, so its title and theme are
    // applied before the checks.
    Activity activity = Robolectric.buildActivity(entry, launch).setup().get();
    assertEquals("io.dcloud.PandoraEntry", activity.getClass().getName());
    assertEquals(context.getString(R.string.app_name), activity.getTitle().toString());
    assertEquals(R.drawable.splash, windowBackground(activity.getTheme()));
  }
}
