// Stand-in for Flutter's FlutterActivity (Flutter is not served here): a plain Activity, so that
// com.talvaza.glibrary.MainActivity compiles. Nothing in the app opens it.
package io.flutter.embedding.android;

import android.app.Activity;

public class FlutterActivity extends Activity {
}
