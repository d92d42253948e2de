// Stand-in for the uni-app runtime's entry activity, an engine that no package registry serves.
package io.dcloud;

import android.app.Activity;

public class PandoraEntry extends Activity {
}
