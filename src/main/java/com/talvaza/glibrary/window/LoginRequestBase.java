package com.talvaza.glibrary.window;

class LoginRequestBase extends c.b.a.a.o {
    final Login login;

    LoginRequestBase(Login login, int i, String s, c.b.a.s.b_2<String> stringListener, c.b.a.s.a_2 errorListener) {
        super(i, s, stringListener, errorListener);
        this.login = login;
    }
}
