/*
 * Copies a Rect's four edges at construction, so later changes to that Rect do not affect it, and
 * compares, hashes and prints by those edges.
 */
package window.bounds

import android.graphics.Rect

class Bounds(r: Rect) {

    private val left: Int = r.left
    private val top: Int = r.top
    private val right: Int = r.right
    private val bottom: Int = r.bottom

    override fun toString(): String {
        // Edges 1, 2, 3 and 4 print as "Bounds { [1,2,3,4] }".
        return ((((Bounds::class.java.simpleName) + " { [" + left) + ','
                + top) + ',' + right) + ',' + bottom + "] }"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Only an exact class match can be equal; null or any other type is unequal.
        if (javaClass != other?.javaClass) {
            return false
        }

        other as Bounds

        if (left != other.left) {
            return false
        }
        if (top != other.top) {
            return false
        }
        if (right != other.right) {
            return false
        }
        if (bottom != other.bottom) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // For example, edges 1, 2, 3 and 4 hash to ((1*31+2)*31+3)*31+4 = 31810.
        var result = left
        result = 31 * result + top
        result = 31 * result + right
        result = 31 * result + bottom
        return result
    }
}
