package app.jalrafen.adapter;

import c.b.a.s;
import c.b.a.x;

/**
 * On failure only the progress dialog closes. No message is shown.
 */
class AllotErrorListener implements s.a_2 {
    final RackAdapter rackAdapter;

    AllotErrorListener(RackAdapter rackAdapter) {
        this.rackAdapter = rackAdapter;
    }

    @Override
    public void a(x error) {
        rackAdapter.progressDialog.dismiss();
    }
}
