package app.member.messaging;

class DismissSendErrorListener implements c.b.a.s.a_2 {
    final MemberAdapter host;
    DismissSendErrorListener(MemberAdapter adapter) {
        host = adapter;
    }

    /**
     * On failure only the shared progress dialog closes; nothing is shown.
     */
    @Override
    public void a(c.b.a.x error) {
        host.progressDialog.dismiss();
    }
}
