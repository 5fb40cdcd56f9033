/*
 * Builds twelve static extension descriptors once, in the static initializer, and
 * registerAllExtensions adds each of them to the registry it is given. Each descriptor comes from
 * a static member of the type it extends, a number, a kind from u_2 and the class of its values.
 * The list-valued ones come from g_2.b; the two single-valued ones come from g_2.c, which takes
 * two more arguments. Numbers repeat across types: 150 is used on eight different types, and m_2
 * carries 150, 151, 152 and 153.
 */
package proto.registry;

import fw.a_2;
import fw.b_2;
import fw.c_2;
import fw.f_2;
import fw.h_2;
import fw.k_2;
import fw.m_2;
import fw.p;
import fw.r_2;
import fw.t_2;

import java.util.List;

import lw.e_2;
import lw.g_2;
import lw.u_2;

public final class ExtensionRegistrar {
  public static final g_2.e_2<k_2, Integer> intExtension;

  public static final g_2.e_2<b_2, List<a_2>> messageListExtension;
  public static final g_2.e_2<c_2, List<a_2>> messageListExtensionB;
  public static final g_2.e_2<h_2, List<a_2>> messageListExtensionC;

  public static final g_2.e_2<m_2, List<a_2>> messageListExtensionD;
  public static final g_2.e_2<m_2, List<a_2>> messageListExtensionE;
  public static final g_2.e_2<m_2, List<a_2>> messageListExtensionF;

  public static final g_2.e_2<m_2, a_2.b_2.c_2> messageExtension;

  public static final g_2.e_2<f_2, List<a_2>> messageListExtensionG;

  public static final g_2.e_2<t_2, List<a_2>> messageListExtensionH;

  public static final g_2.e_2<p, List<a_2>> messageListExtensionI;

  public static final g_2.e_2<r_2, List<a_2>> messageListExtensionJ;

  static {
    // Int-valued entry on k_2 with number 151, given 0 and null as its extra arguments.
    intExtension =
        g_2.c(
            k_2.k,
            0,
            null,
            151,
            u_2.INT32,
            Integer.class);

    messageListExtension = g_2.b(
        b_2.J,
        a_2.g,
        150,
        u_2.MESSAGE,
        a_2.class);

    messageListExtensionB = g_2.b(
        c_2.i,
        a_2.g,
        150,
        u_2.MESSAGE,
        a_2.class);

    messageListExtensionC = g_2.b(
        h_2.u,
        a_2.g,
        150,
        u_2.MESSAGE,
        a_2.class);

    messageListExtensionD = g_2.b(
        m_2.u,
        a_2.g,
        150,
        u_2.MESSAGE,
        a_2.class);


    // E and F share D's type and value class and differ from it only by number, 152 and 153.
    messageListExtensionE = g_2.b(
        m_2.u,
        a_2.g,
        152,
        u_2.MESSAGE,
        a_2.class);

    messageListExtensionF = g_2.b(
        m_2.u,
        a_2.g,
        153,
        u_2.MESSAGE,
        a_2.class);

    // Single-valued entry on m_2 with number 151, which none of m_2's list entries use, and it
    // passes a_2.b_2.c_2.p as both extra arguments.
    messageExtension = g_2.c(
        m_2.u,
        a_2.b_2.c_2.p,
        a_2.b_2.c_2.p,
        151,
        u_2.MESSAGE,
        a_2.b_2.c_2.class);


    messageListExtensionG = g_2.b(
        f_2.g,
        a_2.g,
        150,
        u_2.MESSAGE,
        a_2.class);

    messageListExtensionH = g_2.b(
        t_2.l,
        a_2.g,
        150,
        u_2.MESSAGE,
        a_2.class);

    messageListExtensionI = g_2.b(
        p.t,
        a_2.g,
        150,
        u_2.MESSAGE,
        a_2.class);

    messageListExtensionJ = g_2.b(
        r_2.m,
        a_2.g,
        150,
        u_2.MESSAGE,
        a_2.class);

  }

  /**
   * Calling this first runs the static block, so every field is built before the first a call; the
   * fields are added in declaration order, each one once.
   */
  public static void registerAllExtensions(
      e_2 registry) {
    registry.a(intExtension);

    registry.a(messageListExtension);
    registry.a(messageListExtensionB);
    registry.a(messageListExtensionC);

    registry.a(messageListExtensionD);
    registry.a(messageListExtensionE);
    registry.a(messageListExtensionF);

    registry.a(messageExtension);

    registry.a(messageListExtensionG);

    registry.a(messageListExtensionH);

    registry.a(messageListExtensionI);

    registry.a(messageListExtensionJ);
  }
}
