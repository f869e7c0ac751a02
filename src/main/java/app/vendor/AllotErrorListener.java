package app.vendor;

import c.b.a.s;
import c.b.a.x;

class AllotErrorListener implements s.a_2 {
    final VendorAdapter adapter;

    AllotErrorListener(VendorAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Only closes the progress dialog. No message is shown for a failed request.
     */
    @Override
    public void a(x error) {
        adapter.progressDialog.dismiss();
    }
}
