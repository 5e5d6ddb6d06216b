package app.di2

import app.util.ComponentProvider

class DispatcherProvider: ComponentProvider {

    /**
     * Both getters are evaluated again on every access; nothing is cached here.
     */
    override val component: qk.b_2
        get() = qk.a_2.a()
    override val session: pk.o_2
        get() = kl.a_2.b
}
