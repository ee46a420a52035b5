/*
 * Implements a one-argument Kotlin function whose body is picked when it is built: selector 0
 * fills a binding builder with seventy-five registrations, and any other selector hands the
 * argument and the captured object to the static rb.i_2.v. In the registration body every type
 * comes from hd.i_2.b. A null result throws Ba.r at once, so no later registration in that call is
 * made. Plain entries go through a binder from builder.f(), and seven tagged ones go through a
 * binder from builder.e with a string tag. The first entry passes this very instance into its
 * provider.
 */
package bd;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Two lambda bodies share this class; k picks the body, l holds the captured value.
public final class T1_2 extends Lambda implements Function1 {
    /**
     * Read once per invoke: 0 selects the registration body, and every other value, negative ones
     * included, falls to the default branch.
     */
    public final int k;
    /**
     * Must be an rb.i_2 whenever k is not 0, because the default branch casts it without a check
     * and any other type raises ClassCastException there. The registration branch never reads it
     * directly.
     */
    public final Object l;

    /**
     * Neither argument is checked here, so a bad pairing such as which = 1 with a capture that is
     * not an rb.i_2 only fails later, inside invoke.
     */
    public T1_2(int which, Object captured) {
        // Arity 1 tells the Kotlin Lambda base class that this object takes exactly one argument,
        // matching the Function1 it implements.
        super(1);
        k = which;
        l = captured;
    }

    @Override
    public final Object invoke(Object arg) {
        // For example, new T1_2(0, x).invoke(builder) runs every registration and returns
        // Unit.INSTANCE, while new T1_2(1, r).invoke(d) returns whatever rb.i_2.v(r, d) returns.
        // Each branch casts arg to the type it expects, so a mismatched argument throws
        // ClassCastException before any other work.
        switch (k) {
            case 0:
                {
                    // Registers the module's bindings on the builder.
                    ad.e_2.b builder = (ad.e_2.b) arg;
                    // Runs before any type is resolved, so this call on the builder has already
                    // happened even if a resolution below throws.
                    builder.b(t_2.a_5);
                    // Resolved once and reused as the first type of almost every registration
                    // below, so a null here stops the method before any binder is fetched.
                    hd.g_2 context = hd.i_2.b(new E_2().a);
                    // Every resolution below is guarded the same way: a null result throws Ba.r at
                    // once, so a null type never reaches a binder.
                    if (context == null) {
                        throw new Ba.r();
                    }
                    // These locals are declared once and reassigned in every block, so each holds
                    // only the current block's value until the next assignment overwrites it.
                    gd.a_2.a_3 binder;
                    gd.a_2.b tagged;
                    hd.g_2 tagType;
                    hd.g_2 bound;

                    // The binder is fetched again from builder.f() before each registration
                    // instead of being kept across them; new entries should keep the same fetch,
                    // resolve, check, register order.
                    binder = builder.f();
                    // Only this registration uses hd.g_2.b, held as an hd.b, instead of the
                    // resolved context type. It needs no null check because it is read from a
                    // field, not resolved.
                    hd.b anyType = hd.g_2.b;
                    bound = hd.i_2.b(new P_2().a);
                    if (bound == null) {
                        throw new Ba.r();
                    }
                    // The provider wraps this instance, with a first argument of 1, so the object
                    // built here receives the function that created it, including its k and l.
                    Fb.e_2 ownerProvider = new Fb.e_2(1, this);
                    // Registrations happen in source order, and each call to a is made only after
                    // its own bound type resolved to a non-null value.
                    binder.a(new dd.o_2<>(anyType, bound, ownerProvider));

                    binder = builder.f();
                    bound = hd.i_2.b(new b0_2().a);
                    if (bound == null) {
                        throw new Ba.r();
                    }
                    // From here on, each plain registration pairs context with a newly resolved
                    // type and a provider read from a static field of another class.
                    binder.a(new dd.o_2<>(context, bound, u1_2.l));

                    binder = builder.f();
                    bound = hd.i_2.b(new m0_2().a);
                    if (bound == null) {
                        throw new Ba.r();
                    }
                    binder.a(new dd.o_2<>(context, bound, F1_2.k));

                    binder = builder.f();
                    bound = hd.i_2.b(new x0_2().a);
                    if (bound == null) {
                        throw new Ba.r();
                    }
                    binder.a(new dd.o_2<>(context, bound, Q1_2.k));

                    binder = builder.f();
                    bound = hd.i_2.b(new I0_2().a);
                    if (bound == null) {
                        throw new Ba.r();
                    }
                    binder.a(new dd.o_2<>(context, bound, S1_2.k));

                    binder = builder.f();
                    bound = hd.i_2.b(new T0_2().a);
                    if (bound == null) {
                        throw new Ba.r();
                    }
                    binder.a(new dd.o_2<>(context, bound, u1_2.m));

                    binder = builder.f();
                    bound = hd.i_2.b(new Z0_2().a);
                    if (bound == null) {
                        throw new Ba.r();
                    }
                    // B1_2.m here and B1_2.l further down are two different fields of one class,
                    // each the provider of a different registration. Many classes below likewise
                    // supply one provider through .l and another through .m.
                    binder.a(new dd.o_2<>(context, bound, B1_2.m));

                    binder = builder.f();
                    bound = hd.i_2.b(new a1_2().a);
                    if (bound == null) {
                        throw new Ba.r();
                    }
                    binder.a(new dd.o_2<>(context, bound, C1_2.m));

                    binder = builder.f();
                    bound = hd.i_2.b(new u_2().a);
                    if (bound == null) {
                        throw new Ba.r();
                    }
                    binder.a(new dd.o_2<>(context, bound, D1_2.m));

                    // This block resolves two types before it registers anything, and a null for
                    // either one aborts the method.
                    binder = builder.f();
                    bound = hd.i_2.b(new v_2().a);
                    if (bound == null) {
                        throw new Ba.r();
                    }
                    // Resolved after bound, so when both would be null, the check on bound is the
                    // one that throws.
                    hd.g_2 extraType = hd.i_2.b(new w_2().a);
                    if (extraType == null) {
                        throw new Ba.r();
                    }
                    // The only registration built with dd.h_2 instead of dd.o_2: it takes a third
                    // resolved type where the others take a provider.
                    binder.a(new dd.h_2<>(context, bound, extraType));

                    // Seven tagged registrations follow. Each resolves the tag's type before the
                    // bound type, so a null tag type stops the method before builder.e is called
                    // for that tag.
                    tagType = hd.i_2.b(new x_2().a);
                    if (tagType == null) {
                        throw new Ba.r();
                    }
                    // builder.e takes the place of builder.f() for tagged entries, receiving the
                    // tag's type and a string. The seven strings used in this run all differ from
                    // one another.
                    tagged = builder.e(tagType, "cache");
                    bound = hd.i_2.b(new y_2().a);
                    if (bound == null) {
                        throw new Ba.r();
                    }
                    // The registration goes to the tagged binder returned just above, so the tag
                    // and its entry are paired only by this order of steps.
                    tagged.a(new dd.o_2<>(context, bound, b1_2.l));

                    tagType = hd.i_2.b(new z_2().a);
                    if (tagType == null) {
                        throw new Ba.r();
                    }
                    tagged = builder.e(tagType, "externalCache");
                    bound = hd.i_2.b(new A_2().a);
                    if (bound == null) {
                        throw new Ba.r();
                    }
                    tagged.a(new dd.o_2<>(context, bound, c1_2.l));

                    tagType = hd.i_2.b(new B_2().a);
                    if (tagType == null) {
                        throw new Ba.r();
                    }
                    // Same shape as the cache and externalCache blocks: a tag type, a string tag,
                    // a bound type, then a provider from the .l field of its own class.
                    tagged = builder.e(tagType, "files");
                    bound = hd.i_2.b(new C_2().a);
                    if (bound == null) {
                        throw new Ba.r();
                    }
                    tagged.a(new dd.o_2<>(context, bound, d1_2.l));

                    tagType = hd.i_2.b(new D_2().a);
                    if (tagType == null) {
                        throw new Ba.r();
                    }
                    tagged = builder.e(tagType, "obb");
                    bound = hd.i_2.b(new F_2().a);
                    if (bound == null) {
                        throw new Ba.r();
                    }
                    tagged.a(new dd.o_2<>(context, bound, e1_2.l));

                    tagType = hd.i_2.b(new G_2().a);
                    if (tagType == null) {
                        throw new Ba.r();
                    }
                    // The string tag is a literal passed unchanged to builder.e, so renaming it
                    // changes the tag under which this entry is registered.
                    tagged = builder.e(tagType, "packageCodePath");
                    bound = hd.i_2.b(new H_2().a);
                    if (bound == null) {
                        throw new Ba.r();
                    }
                    tagged.a(new dd.o_2<>(context, bound, f1_2.l));

                    tagType = hd.i_2.b(new I_2().a);
                    if (tagType == null) {
                        throw new Ba.r();
                    }
                    tagged = builder.e(tagType, "packageName");
                    bound = hd.i_2.b(new J_2().a);
                    if (bound == null) {
                        throw new Ba.r();
                    }
                    tagged.a(new dd.o_2<>(context, bound, g1_2.l));

                    tagType = hd.i_2.b(new K_2().a);
                    if (tagType == null) {
                        throw new Ba.r();
                    }
                    tagged = builder.e(tagType, "packageResourcePath");
                    bound = hd.i_2.b(new L_2().a);
                    if (bound == null) {
                        throw new Ba.r();
                    }
                    tagged.a(new dd.o_2<>(context, bound, h1_2.l));

                    // Untagged registrations through builder.f() resume here. The remaining
                    // fifty-eight blocks all follow the fetch, resolve, check, register pattern
                    // with context as the first type.
                    binder = builder.f();
                    bound = hd.i_2.b(new M_2().a);
                    if (bound == null) {
                        throw new Ba.r();
                    }
                    binder.a(new dd.o_2<>(context, bound, i1_2.l));

                    binder = builder.f();
                    bound = hd.i_2.b(new N_2().a);
                    if (bound == null) {
                        throw new Ba.r();
                    }
                    binder.a(new dd.o_2<>(context, bound, j1_2.l));

                    binder = builder.f();
                    bound = hd.i_2.b(new O_2().a);
                    if (bound == null) {
                        throw new Ba.r();
                    }
                    binder.a(new dd.o_2<>(context, bound, k1_2.l));

                    binder = builder.f();
                    bound = hd.i_2.b(new Q_2().a);
                    if (bound == null) {
                        throw new Ba.r();
                    }
                    binder.a(new dd.o_2<>(context, bound, l1_2.l));

                    binder = builder.f();
                    bound = hd.i_2.b(new S_2().a);
                    if (bound == null) {
                        throw new Ba.r();
                    }
                    binder.a(new dd.o_2<>(context, bound, m1_2.l));

                    binder = builder.f();
                    bound = hd.i_2.b(new T_2().a);
                    if (bound == null) {
                        throw new Ba.r();
                    }
                    binder.a(new dd.o_2<>(context, bound, n1_2.l));

                    binder = builder.f();
                    bound = hd.i_2.b(new U_2().a);
                    if (bound == null) {
                        throw new Ba.r();
                    }
                    binder.a(new dd.o_2<>(context, bound, o1_2.l));

                    binder = builder.f();
                    bound = hd.i_2.b(new V().a);
                    if (bound == null) {
                        throw new Ba.r();
                    }
                    binder.a(new dd.o_2<>(context, bound, p1_2.l));

                    binder = builder.f();
                    bound = hd.i_2.b(new W_2().a);
                    if (bound == null) {
                        throw new Ba.r();
                    }
                    binder.a(new dd.o_2<>(context, bound, q1_2.l));

                    binder = builder.f();
                    bound = hd.i_2.b(new X_2().a);
                    if (bound == null) {
                        throw new Ba.r();
                    }
                    binder.a(new dd.o_2<>(context, bound, r1_2.l));

                    binder = builder.f();
                    bound = hd.i_2.b(new Y_2().a);
                    if (bound == null) {
                        throw new Ba.r();
                    }
                    binder.a(new dd.o_2<>(context, bound, s1_2.l));

                    binder = builder.f();
                    bound = hd.i_2.b(new Z_2().a);
                    if (bound == null) {
                        throw new Ba.r();
                    }
                    binder.a(new dd.o_2<>(context, bound, t1_2.l));

                    binder = builder.f();
                    bound = hd.i_2.b(new a0_2().a);
                    if (bound == null) {
                        throw new Ba.r();
                    }
                    binder.a(new dd.o_2<>(context, bound, v1_2.l));

                    binder = builder.f();
                    bound = hd.i_2.b(new c0_2().a);
                    if (bound == null) {
                        throw new Ba.r();
                    }
                    binder.a(new dd.o_2<>(context, bound, w1_2.l));

                    binder = builder.f();
                    bound = hd.i_2.b(new d0_2().a);
                    if (bound == null) {
                        throw new Ba.r();
                    }
                    binder.a(new dd.o_2<>(context, bound, x1_2.l));

                    binder = builder.f();
                    bound = hd.i_2.b(new e0_2().a);
                    if (bound == null) {
                        throw new Ba.r();
                    }
                    binder.a(new dd.o_2<>(context, bound, y1_2.l));

                    binder = builder.f();
                    bound = hd.i_2.b(new f0_2().a);
                    if (bound == null) {
                        throw new Ba.r();
                    }
                    binder.a(new dd.o_2<>(context, bound, z1.l));

                    binder = builder.f();
                    bound = hd.i_2.b(new g0_2().a);
                    if (bound == null) {
                        throw new Ba.r();
                    }
                    binder.a(new dd.o_2<>(context, bound, A1_2.l));

                    binder = builder.f();
                    bound = hd.i_2.b(new h0_2().a);
                    if (bound == null) {
                        throw new Ba.r();
                    }
                    binder.a(new dd.o_2<>(context, bound, B1_2.l));

                    binder = builder.f();
                    bound = hd.i_2.b(new i0_2().a);
                    if (bound == null) {
                        throw new Ba.r();
                    }
                    binder.a(new dd.o_2<>(context, bound, C1_2.l));

                    binder = builder.f();
                    bound = hd.i_2.b(new j0_2().a);
                    if (bound == null) {
                        throw new Ba.r();
                    }
                    binder.a(new dd.o_2<>(context, bound, D1_2.l));

                    // From this block onward, the providers come from fields named k instead of l
                    // or m, but they are passed in exactly the same position.
                    binder = builder.f();
                    bound = hd.i_2.b(new k0_2().a);
                    if (bound == null) {
                        throw new Ba.r();
                    }
                    binder.a(new dd.o_2<>(context, bound, E1_2.k));

                    binder = builder.f();
                    bound = hd.i_2.b(new l0_2().a);
                    if (bound == null) {
                        throw new Ba.r();
                    }
                    binder.a(new dd.o_2<>(context, bound, G1_2.k));

                    binder = builder.f();
                    bound = hd.i_2.b(new n0_2().a);
                    if (bound == null) {
                        throw new Ba.r();
                    }
                    binder.a(new dd.o_2<>(context, bound, H1_2.k));

                    binder = builder.f();
                    bound = hd.i_2.b(new o0_2().a);
                    if (bound == null) {
                        throw new Ba.r();
                    }
                    binder.a(new dd.o_2<>(context, bound, I1_2.k));

                    binder = builder.f();
                    bound = hd.i_2.b(new p0_2().a);
                    if (bound == null) {
                        throw new Ba.r();
                    }
                    binder.a(new dd.o_2<>(context, bound, J1_2.k));

                    binder = builder.f();
                    bound = hd.i_2.b(new q0_2().a);
                    if (bound == null) {
                        throw new Ba.r();
                    }
                    binder.a(new dd.o_2<>(context, bound, K1_2.k));

                    binder = builder.f();
                    bound = hd.i_2.b(new r0_2().a);
                    if (bound == null) {
                        throw new Ba.r();
                    }
                    binder.a(new dd.o_2<>(context, bound, L1_2.k));

                    binder = builder.f();
                    bound = hd.i_2.b(new s0_2().a);
                    if (bound == null) {
                        throw new Ba.r();
                    }
                    binder.a(new dd.o_2<>(context, bound, M1_2.k));

                    binder = builder.f();
                    bound = hd.i_2.b(new t0_2().a);
                    if (bound == null) {
                        throw new Ba.r();
                    }
                    binder.a(new dd.o_2<>(context, bound, N1_2.k));

                    binder = builder.f();
                    bound = hd.i_2.b(new u0_2().a);
                    if (bound == null) {
                        throw new Ba.r();
                    }
                    binder.a(new dd.o_2<>(context, bound, O1_2.k));

                    binder = builder.f();
                    bound = hd.i_2.b(new v0_2().a);
                    if (bound == null) {
                        throw new Ba.r();
                    }
                    binder.a(new dd.o_2<>(context, bound, P1_2.k));

                    binder = builder.f();
                    bound = hd.i_2.b(new w0_2().a);
                    if (bound == null) {
                        throw new Ba.r();
                    }
                    binder.a(new dd.o_2<>(context, bound, R1_2.k));

                    // This run reuses classes whose .l fields were providers for the tagged
                    // entries above, b1_2 through h1_2, now taking their .m fields for untagged
                    // entries.
                    binder = builder.f();
                    bound = hd.i_2.b(new y0_2().a);
                    if (bound == null) {
                        throw new Ba.r();
                    }
                    binder.a(new dd.o_2<>(context, bound, b1_2.m));

                    binder = builder.f();
                    bound = hd.i_2.b(new z0_2().a);
                    if (bound == null) {
                        throw new Ba.r();
                    }
                    binder.a(new dd.o_2<>(context, bound, c1_2.m));

                    binder = builder.f();
                    bound = hd.i_2.b(new A0_2().a);
                    if (bound == null) {
                        throw new Ba.r();
                    }
                    binder.a(new dd.o_2<>(context, bound, d1_2.m));

                    binder = builder.f();
                    bound = hd.i_2.b(new B0_2().a);
                    if (bound == null) {
                        throw new Ba.r();
                    }
                    binder.a(new dd.o_2<>(context, bound, e1_2.m));

                    binder = builder.f();
                    bound = hd.i_2.b(new C0_2().a);
                    if (bound == null) {
                        throw new Ba.r();
                    }
                    binder.a(new dd.o_2<>(context, bound, f1_2.m));

                    binder = builder.f();
                    bound = hd.i_2.b(new D0_2().a);
                    if (bound == null) {
                        throw new Ba.r();
                    }
                    binder.a(new dd.o_2<>(context, bound, g1_2.m));

                    binder = builder.f();
                    bound = hd.i_2.b(new E0_2().a);
                    if (bound == null) {
                        throw new Ba.r();
                    }
                    binder.a(new dd.o_2<>(context, bound, h1_2.m));

                    binder = builder.f();
                    bound = hd.i_2.b(new F0_2().a);
                    if (bound == null) {
                        throw new Ba.r();
                    }
                    binder.a(new dd.o_2<>(context, bound, i1_2.m));

                    binder = builder.f();
                    bound = hd.i_2.b(new G0_2().a);
                    if (bound == null) {
                        throw new Ba.r();
                    }
                    binder.a(new dd.o_2<>(context, bound, j1_2.m));

                    binder = builder.f();
                    bound = hd.i_2.b(new H0_2().a);
                    if (bound == null) {
                        throw new Ba.r();
                    }
                    binder.a(new dd.o_2<>(context, bound, k1_2.m));

                    binder = builder.f();
                    bound = hd.i_2.b(new J0_2().a);
                    if (bound == null) {
                        throw new Ba.r();
                    }
                    binder.a(new dd.o_2<>(context, bound, l1_2.m));

                    binder = builder.f();
                    bound = hd.i_2.b(new K0_2().a);
                    if (bound == null) {
                        throw new Ba.r();
                    }
                    binder.a(new dd.o_2<>(context, bound, m1_2.m));

                    binder = builder.f();
                    bound = hd.i_2.b(new L0_2().a);
                    if (bound == null) {
                        throw new Ba.r();
                    }
                    binder.a(new dd.o_2<>(context, bound, n1_2.m));

                    binder = builder.f();
                    bound = hd.i_2.b(new M0_2().a);
                    if (bound == null) {
                        throw new Ba.r();
                    }
                    binder.a(new dd.o_2<>(context, bound, o1_2.m));

                    binder = builder.f();
                    bound = hd.i_2.b(new N0_2().a);
                    if (bound == null) {
                        throw new Ba.r();
                    }
                    binder.a(new dd.o_2<>(context, bound, p1_2.m));

                    binder = builder.f();
                    bound = hd.i_2.b(new O0_2().a);
                    if (bound == null) {
                        throw new Ba.r();
                    }
                    binder.a(new dd.o_2<>(context, bound, q1_2.m));

                    binder = builder.f();
                    bound = hd.i_2.b(new P0_2().a);
                    if (bound == null) {
                        throw new Ba.r();
                    }
                    binder.a(new dd.o_2<>(context, bound, r1_2.m));

                    binder = builder.f();
                    bound = hd.i_2.b(new Q0_2().a);
                    if (bound == null) {
                        throw new Ba.r();
                    }
                    binder.a(new dd.o_2<>(context, bound, s1_2.m));

                    binder = builder.f();
                    bound = hd.i_2.b(new R0_2().a);
                    if (bound == null) {
                        throw new Ba.r();
                    }
                    binder.a(new dd.o_2<>(context, bound, t1_2.m));

                    binder = builder.f();
                    bound = hd.i_2.b(new S0_2().a);
                    if (bound == null) {
                        throw new Ba.r();
                    }
                    binder.a(new dd.o_2<>(context, bound, v1_2.m));

                    binder = builder.f();
                    bound = hd.i_2.b(new U0_2().a);
                    if (bound == null) {
                        throw new Ba.r();
                    }
                    binder.a(new dd.o_2<>(context, bound, w1_2.m));

                    binder = builder.f();
                    bound = hd.i_2.b(new V0_2().a);
                    if (bound == null) {
                        throw new Ba.r();
                    }
                    binder.a(new dd.o_2<>(context, bound, x1_2.m));

                    binder = builder.f();
                    bound = hd.i_2.b(new W0_2().a);
                    if (bound == null) {
                        throw new Ba.r();
                    }
                    binder.a(new dd.o_2<>(context, bound, y1_2.m));

                    binder = builder.f();
                    bound = hd.i_2.b(new X0_2().a);
                    if (bound == null) {
                        throw new Ba.r();
                    }
                    binder.a(new dd.o_2<>(context, bound, z1.m));

                    // This is the last registration. Any entry added after it has to stay inside
                    // this case, before the return, or it would be unreachable.
                    binder = builder.f();
                    bound = hd.i_2.b(new Y0_2().a);
                    if (bound == null) {
                        throw new Ba.r();
                    }
                    binder.a(new dd.o_2<>(context, bound, A1_2.m));
                    // Unit.INSTANCE is the Kotlin value for a function with no meaningful result.
                    // The caller receives it only after all seventy-five registrations have
                    // succeeded.
                    return Unit.INSTANCE;
                }
            // Any k other than 0 lands here, so values such as 1, 2 or -1 all behave the same way.
            default:
                {
                    // The argument must be a Db.d_2; anything else throws ClassCastException
                    // before the delegation below.
                    Db.d_2 item = (Db.d_2) arg;
                    // Delegates entirely to the static rb.i_2.v, passing the captured l as the
                    // first argument and the item as the second, and returns that result
                    // unchanged.
                    return rb.i_2.v((rb.i_2) this.l, item);
                }
        }
    }
}
