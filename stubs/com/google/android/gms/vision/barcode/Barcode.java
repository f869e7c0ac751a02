// Stand-in for Google Play services' vision Barcode (not served here; the camera is a device):
// the text of one decoded code.
package com.google.android.gms.vision.barcode;

public class Barcode {
    public String rawValue;
    public String displayValue;
}
