/*
 * Declares an Android activity that adds nothing to FlutterActivity, inheriting all its behavior.
 */
package com.talvaza.glibrary;

import io.flutter.embedding.android.FlutterActivity;

public final class MainActivity extends FlutterActivity {}
