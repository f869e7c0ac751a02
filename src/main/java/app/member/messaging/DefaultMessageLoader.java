package app.member.messaging;

class DefaultMessageLoader implements c.b.a.s.a_2 {
    final MemberAdapter host;
    final String recipientName;
    DefaultMessageLoader(MemberAdapter adapter, String recipientName) {
        host = adapter;
        this.recipientName = recipientName;
    }

    /**
     * On failure only the placeholder entry is added, with value "Dear <name>". The spinner gets
     * no adapter here.
     */
    @Override
    public void a(c.b.a.x error) {
        host.smsTypeIds.add("Select a Type");
        host.smsTypeNames.add("");
        host.smsTypeValues.add("Dear " + recipientName);
    }
}
