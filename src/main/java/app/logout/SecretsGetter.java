/*
 * Each invoke call switches on the stored selector, calls one static SecretsHolder accessor and
 * returns its result as an untyped Object. No value is cached here, so every call reaches
 * SecretsHolder again.
 */
package app.logout;

import com.lannotix.core.utils.SecretsHolder;

import kotlin.jvm.functions.Function0;

/** Supplies one of the values held by {@link SecretsHolder}, picked by {@code selector}. */
public final class SecretsGetter implements Function0 {
    /**
     * Declared to return Object, so callers must cast the result to the type the chosen accessor
     * returns.
     */
    @Override
    public Object invoke() {
        // Selectors 0 to 28 each map to a distinct accessor; nothing checks the range.
        switch (this.selector) {
            case 0:
                return SecretsHolder.h4();
            case 1:
                return SecretsHolder.z1();
            case 2:
                return SecretsHolder.j();
            case 3:
                return SecretsHolder.F1();
            case 4:
                return SecretsHolder.a();
            case 5:
                return SecretsHolder.I3();
            case 6:
                return SecretsHolder.h();
            case 7:
                return SecretsHolder.i1();
            case 8:
                return SecretsHolder.h0();
            case 9:
                return SecretsHolder.T3();
            case 10:
                return SecretsHolder.d3();
            case 11:
                return SecretsHolder.n1();
            case 12:
                return SecretsHolder.p4();
            case 13:
                return SecretsHolder.t3();
            case 14:
                return SecretsHolder.d4();
            case 15:
                return SecretsHolder.D2();
            case 16:
                return SecretsHolder.x();
            case 17:
                return SecretsHolder.O2();
            case 18:
                return SecretsHolder.X3();
            case 19:
                return SecretsHolder.U3();
            case 20:
                return SecretsHolder.E0();
            case 21:
                return SecretsHolder.Z2();
            case 22:
                return SecretsHolder.x1();
            case 23:
                return SecretsHolder.i0();
            case 24:
                return SecretsHolder.V();
            case 25:
                return SecretsHolder.C4();
            case 26:
                return SecretsHolder.I0();
            case 27:
                return SecretsHolder.J();
            case 28:
                return SecretsHolder.g0();
            // Any selector above 28 or below 0 ends here, so for example 29, 100 and -1 all return
            // the result of H3.
            default:
                return SecretsHolder.H3();
        }
    }

    /**
     * Fixed at construction, so an instance always reads the same accessor; each value needs its
     * own instance.
     */
    public final int selector;

    public SecretsGetter(int selector) {
        this.selector = selector;
    }

}
