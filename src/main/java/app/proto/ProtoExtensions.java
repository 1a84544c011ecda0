/*
 * Builds a set of static constants once, in the static initializer, each through a call to h_2.f
 * or h_2.g. Each call takes a static member of the constant's first type parameter, an a_2 value
 * (or 0 for fieldLimit), a number, a y_2 tag and a Class. The list-typed constants come from h_2.f
 * and the two single-valued ones from h_2.g. Eight list constants share number 150 but each has a
 * different first argument.
 */
package app.proto;

import ak0.h_2;
import ak0.y_2;

import java.util.List;

import uj0.a_2;
import uj0.b_2;
import uj0.c_2;
import uj0.f_2;
import uj0.k_2;
import uj0.m_2;
import uj0.p_2;
import uj0.r_2;
import uj0.t_2;

public final class ProtoExtensions {
    public static final h_2.f_2<k_2, Integer> fieldLimit;
    public static final h_2.f_2<b_2, List<a_2>> profileExtension;
    public static final h_2.f_2<c_2, List<a_2>> accountExtension;
    public static final h_2.f_2<uj0.h_2, List<a_2>> zoneExtension;
    public static final h_2.f_2<m_2, List<a_2>> stockExtension;
    public static final h_2.f_2<m_2, List<a_2>> stockDetailExtension;
    public static final h_2.f_2<m_2, List<a_2>> stockSummaryExtension;
    public static final h_2.f_2<m_2, a_2.b_2.c_2> stockStatusExtension;
    public static final h_2.f_2<f_2, List<a_2>> ratingExtension;
    public static final h_2.f_2<t_2, List<a_2>> siteExtension;
    public static final h_2.f_2<p_2, List<a_2>> userExtension;
    public static final h_2.f_2<r_2, List<a_2>> routeExtension;

    static {
        // fieldLimit is the only constant tagged y_2.INT32 and typed Integer. It passes 0 and null
        // where the others pass a_2 values.
        fieldLimit = h_2.g(k_2.q_2, 0, null, 151, y_2.INT32, Integer.class);
        profileExtension = h_2.f(b_2.Y, a_2.g, 150, y_2.MESSAGE, a_2.class);
        accountExtension = h_2.f(c_2.n, a_2.g, 150, y_2.MESSAGE, a_2.class);
        zoneExtension = h_2.f(uj0.h_2.E, a_2.g, 150, y_2.MESSAGE, a_2.class);
        m_2 stockDefault = m_2.E;
        a_2 elementDefault = a_2.g;
        // The four constants on m_2.E each take their own number: 150, 152 and 153 for the lists
        // and 151 for stockStatusExtension, so no number repeats on that first argument.
        stockExtension = h_2.f(stockDefault, elementDefault, 150, y_2.MESSAGE, a_2.class);
        stockDetailExtension = h_2.f(stockDefault, elementDefault, 152, y_2.MESSAGE, a_2.class);
        stockSummaryExtension = h_2.f(stockDefault, elementDefault, 153, y_2.MESSAGE, a_2.class);
        stockStatusExtension = h_2.g(stockDefault, a_2.b_2.c_2.y, a_2.b_2.c_2.y, 151, y_2.MESSAGE, a_2.b_2.c_2.class);
        ratingExtension = h_2.f(f_2.g, elementDefault, 150, y_2.MESSAGE, a_2.class);
        siteExtension = h_2.f(t_2.r, elementDefault, 150, y_2.MESSAGE, a_2.class);
        userExtension = h_2.f(p_2.Q, elementDefault, 150, y_2.MESSAGE, a_2.class);
        routeExtension = h_2.f(r_2.s, elementDefault, 150, y_2.MESSAGE, a_2.class);
    }
}
