package ib

abstract class G_2(module: fb.u_2, private val fqName: Db.b) : p_2(
    module, gb.g_2.a_2.a, fqName.g(), fb.L_2.a
), fb.y_2 {

    final override fun <R, D> L(visitor: fb.n_2<R, D>, data: D): R =
        visitor.f(this, data)

    final override fun e(): Db.b = fqName

    override fun g(): fb.L_2 = fb.L_2.a

    override fun toString() = "package $fqName"

    /**
     * Narrows the inherited result to fb.u_2; the cast throws otherwise.
     */
    final override fun f_5(): fb.u_2 = super.f_5() as fb.u_2
}
