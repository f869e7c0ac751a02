package com.talvaza.glibrary.amodule.records.book.activity;

import c.b.a.u;
import c.b.a.x;

/**
 * Returns 50000 from both int getters, a tenth of the periodical policies' value, and ignores
 * errors.
 */
class BookRetryPolicy implements u {
    final BookRecord bookRecord;

    BookRetryPolicy(BookRecord record) {
        this.bookRecord = record;
    }

    @Override
    public int a() {
        return 50000;
    }

    @Override
    public void a(x error) {
    }

    @Override
    public int b() {
        return 50000;
    }
}
