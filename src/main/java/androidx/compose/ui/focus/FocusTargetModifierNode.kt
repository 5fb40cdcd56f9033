/*
 * Keeps a focus state in k and walks up the ancestor modifier nodes, moving from one layout node
 * to its parent, choosing nodes by their kind-set bits. K gathers focus properties from nodes
 * flagged 0xc00, M hands nodes flagged 0x1400 to the focus owner, and e resolves a local value
 * from nodes flagged 0x20. J picks a path by state, and m snapshots k, runs L, then calls c1.f_2.b
 * if k changed. Every walk requires a.j to be true, so these methods must only run while a.j
 * holds.
 */
package androidx.compose.ui.focus

import bx.l_2
import c1.e_2
import c1.m_2
import c1.n_2
import c1.o_2
import c1.v_2
import t1.a1_2
import t1.b0_2
import t1.i_2
import t1.n0_2
import t1.z0_2
import z0.f_2

class FocusTargetModifierNode :
    f_2.c_2(),
    z0_2,
    s1.f_2 {
    /**
     * Starts as Inactive; J, L and m all branch on it.
     */
    var k = v_2.Inactive

    override fun J() {
        when (k) {
            // Active and Captured both go to the owner's l(true); k is not changed here.
            v_2.Active, v_2.Captured -> i_2.f(this).focusOwner.l(true)
            v_2.ActiveParent -> {
                // M runs while the state is still ActiveParent; only after that is k reset.
                M()
                k = v_2.Inactive
            }
            v_2.Inactive -> M()
        }
    }

    // Applies the focus properties of the ancestors, up to the nearest focus target (kind bit 0x400).
    fun K(): n_2 {
        val properties = n_2()
        // Throws IllegalStateException when a.j is false.
        check(a.j)
        // The walk starts at a.d; after each layout node it resumes at the parent layout's B.d.
        var node: f_2.c_2? = a.d
        var layoutNode: b0_2? = i_2.e(this)
        while (layoutNode != null) {
            // A layout node whose aggregate mask e.c has none of the 0xc00 bits is skipped without
            // visiting its nodes.
            if ((layoutNode.B.e.c and 0xc00) != 0) {
                while (node != null) {
                    val kindSet = node.b
                    if ((kindSet and 0xc00) != 0) {
                        if ((kindSet and 0x400) != 0) {
                            // Only nodes between this one and the first 0x400 node contribute.
                            return properties
                        }
                        // A node with 0xc00 bits but without 0x400 must be an o_2, and c writes
                        // into the shared properties object.
                        check(node is o_2)
                        node.c(properties)
                    }
                    node = node.d
                }
            }
            layoutNode = layoutNode.A()
            node = layoutNode?.B?.d
        }
        // With no 0x400 ancestor, every matching node up to the root has contributed.
        return properties
    }

    fun L() {
        // Nothing to re-check unless this target is focused.
        if (k != v_2.Active && k != v_2.Captured) return
        lateinit var focusProperties: m_2
        // focusProperties is lateinit, so reading it below throws unless this block has run.
        a1_2.a(this) { focusProperties = K() }
        if (!focusProperties.b()) {
            i_2.f(this).focusOwner.l(true)
        }
    }

    // Hands every ancestor focus event node, other than focus targets, to the focus owner.
    fun M() {
        check(a.j)
        var node: f_2.c_2? = a.d
        var layoutNode: b0_2? = i_2.e(this)
        while (layoutNode != null) {
            if ((layoutNode.B.e.c and 0x1400) != 0) {
                while (node != null) {
                    val kindSet = node.b
                    // A kind set of 0x1000 passes this test, but 0x1400 fails because it carries
                    // 0x400.
                    if ((kindSet and 0x1400) != 0 && (kindSet and 0x400) == 0) {
                        check(node is e_2)
                        i_2.f(this).focusOwner.g(node)
                    }
                    node = node.d
                }
            }
            layoutNode = layoutNode.A()
            node = layoutNode?.B?.d
        }
    }

    // Looks the value up in the nearest ancestor that provides it, else uses the default.
    override fun e(local: s1.i_2): Any? {
        val attached = a.j
        // Throws IllegalArgumentException when a.j is false.
        require(attached)
        check(attached)
        var node: f_2.c_2? = a.d
        var layoutNode: b0_2? = i_2.e(this)
        while (layoutNode != null) {
            if ((layoutNode.B.e.c and 0x20) != 0) {
                while (node != null) {
                    // Because the walk goes upward, the nearest s1.f_2 holding local wins.
                    if ((node.b and 0x20) != 0 && node is s1.f_2) {
                        if (node.i().F(local)) {
                            return node.i().G(local)
                        }
                    }
                    node = node.d
                }
            }
            layoutNode = layoutNode.A()
            node = layoutNode?.B?.d
        }
        // The default is recomputed on every call that finds no provider.
        return local.a.invoke()
    }

    override fun i(): l_2 = s1.b_2.a

    override fun m() {
        // Snapshot taken so that a change made by L can be detected.
        val previousFocusState = k

        // If any ancestor properties changed and we no longer can be focused,
        // L() de-activates us.
        L()

        if (previousFocusState != k) {
            c1.f_2.b(this)
        }
    }

    /**
     * Only one element instance exists, and equality is by identity; c returns the node unchanged.
     */
    object FocusTargetModifierElement : n0_2<FocusTargetModifierNode>() {
        override fun a(): FocusTargetModifierNode = FocusTargetModifierNode()

        override fun c(node: FocusTargetModifierNode) = node
        override fun hashCode(): Int = 1739042953
        override fun equals(other: Any?) = other === this
    }
}
